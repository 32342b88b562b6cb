package app.ui.callbacks

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.SceneData

/*
 * Compiled-form bridges of the sections ItemContentLambda calls with a composer: TopSection is the
 * screen's hot cases (CreateHotCases, with the scene callback), ImageSection its image upload card
 * (ImageUploadCard / ImageUploadArea, with the uri and the image callback).
 */

@Suppress("UNCHECKED_CAST")
fun AIDancingActivity.TopSection(onSceneSelected: (Any?, Any?) -> Any?, composer: Composer, changed: Int) =
    ((@Composable { CreateHotCases(onSceneSelected as (String, SceneData) -> Unit) }) as (Composer, Int) -> Unit)(composer, changed)

@Suppress("UNCHECKED_CAST")
fun AIPhotoEffectActivity.TopSection(onSceneSelected: (Any?) -> Any?, composer: Composer, changed: Int) =
    ((@Composable { CreateHotCases(onSceneSelected as (SceneData) -> Unit) }) as (Composer, Int) -> Unit)(composer, changed)

@Suppress("UNCHECKED_CAST")
fun BaseActivity.ImageSection(uri: Uri, onImageChanged: (Any?) -> Any?, composer: Composer, changed: Int) {
    val activity = this
    val content: @Composable () -> Unit = {
        when (activity) {
            is AIDancingActivity -> activity.ImageUploadCard(uri, onImageChanged as (Uri) -> Unit)
            is AIPhotoEffectActivity -> activity.ImageUploadArea(uri, onImageChanged as (Uri) -> Unit)
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
