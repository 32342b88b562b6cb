/*
 * Performs one of several click actions chosen by an integer kind, with index, host, data and
 * target holding whatever that action needs. The secondary constructors either fix kind at 5, 7 or
 * 8 or take it from the caller, and they place their arguments into those slots. The actions open
 * detail or creation screens with scene lists serialized to JSON by Gson, raise MutableState
 * flags, toggle audio playback, or validate input before starting image generation. Each slot is
 * cast when it is used, so a caller must pair a kind with arguments of the types that its branch
 * expects, or invoke throws.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import app.render.GenerateImageAction
import app.util.CommonUtils as MainScreenHelper
import d.h_2 as ActivityLauncher
import state.MutableSceneList
import app.ui.lambda.playUrl
import modes.AITaskType
import app.ui.ComposeHelper
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINovelActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectTemplateActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ImageDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoDetailActivity
import com.ql.recovery.bean.KuHuTimbre
import com.ql.recovery.bean.SceneData
import kotlin.jvm.functions.Function0

class SceneNavigationAction private constructor(
    private val kind: Int,
    private val index: Int,
    private val host: Any?,
    private val data: Any?,
    private val target: Any?,
) : Function0<Unit> {
    /**
     * Kind 5: data and target are the flags raised for index 0 and index 1 respectively.
     */
    constructor(
        index: Int,
        activity: AIVideoStartEndActivity,
        firstState: MutableState<Boolean>,
        secondState: MutableState<Boolean>,
    ) : this(5, index, activity, firstState, secondState)

    constructor(index: Int, host: Any?, data: Any?, target: State<*>, kind: Int) :
        this(kind, index, host, data, target)

    /**
     * Matches branches that cast host to Context and data to MutableSceneList, such as kinds 0, 2
     * and 4.
     */
    constructor(context: Context, list: MutableSceneList, index: Int, target: Any?, kind: Int) :
        this(kind, index, context, list, target)

    /**
     * Kind 8 falls into the else branch, with host as the option list, data as the callback and
     * target as the selected state.
     */
    constructor(
        list: List<String>,
        index: Int,
        onSelected: (String) -> Unit,
        selected: MutableState<String>,
    ) : this(8, index, list, onSelected, selected)

    /**
     * Kind 7: host is the context, and target is the VideoDetailActivity that starts the chosen
     * screen.
     */
    constructor(list: MutableSceneList, index: Int, context: Context, activity: VideoDetailActivity) :
        this(7, index, context, list, activity)

    override fun invoke() {
        when (kind) {
            0 -> {
                // Kinds 0 and 4 build the same intent and differ only in which activity starts it.
                // The receiving screen gets the whole list plus the tapped position.
                val intent = android.content.Intent(
                    host as android.content.Context,
                    VideoDetailActivity::class.java,
                )
                intent.putExtra("video_list", GsonHolder.GSON.toJson(data as MutableSceneList))
                intent.putExtra("position", index)
                (target as AIDancingTemplateActivity).startActivity(intent)
            }
            1 -> {
                // Index 0 only raises the target flag; every other index goes through the network
                // check and input validation below.
                if (index == 0) {
                    (target as MutableState<Boolean>).value = true
                } else {
                    val connectivityManager =
                        (host as android.content.Context).getSystemService(
                            android.content.Context.CONNECTIVITY_SERVICE,
                        ) as android.net.ConnectivityManager
                    val network = connectivityManager.getActiveNetwork()
                    val capabilities =
                        if (network != null) {
                            connectivityManager.getNetworkCapabilities(network)
                        } else {
                            null
                        }
                    // 12 = internet capability, 16 = validated
                    val isNetworkAvailable =
                        capabilities?.hasCapability(12) == true &&
                            capabilities.hasCapability(16)
                    // Checks run in this order: prompt, then single-image upload, then multi-image
                    // selection. The first failure shows a toast and returns, so generation starts
                    // only when all of them pass.
                    if (isNetworkAvailable) {
                        val activity = data as AIImageActivity
                        if ((activity.prompt as MutableState<String>).value.isBlank()) {
                            MainScreenHelper.showToast(host, "请输入创意描述")
                            return
                        }
                        if (activity.getSelectedMode() == AITaskType.ImageToImageSingle &&
                            activity.imageUri.value == Uri.EMPTY
                        ) {
                            MainScreenHelper.showToast(host, "请上传图片")
                            return
                        }
                        if (activity.getSelectedMode() == AITaskType.ImageToImageMulti &&
                            activity.selectedImages.isEmpty()
                        ) {
                            MainScreenHelper.showToast(host, "请上传图片")
                            return
                        }
                        // Set before the call, so tabKey already holds img_gen whenever
                        // checkNetworkAndRun goes on to run the GenerateImageAction.
                        ComposeHelper.tabKey = "img_gen"
                        activity.checkNetworkAndRun(GenerateImageAction(activity, host, index))
                    } else {
                        MainScreenHelper.showToast(host, "网络不可用，请检查网络连接")
                    }
                }
            }
            2 -> {
                val intent = android.content.Intent(
                    host as android.content.Context,
                    ImageDetailActivity::class.java,
                )
                // Unlike kinds 0 and 4, this branch passes the list under image_list and hands the
                // intent to target's launch instead of calling startActivity.
                intent.putExtra("image_list", GsonHolder.GSON.toJson(data as MutableSceneList))
                intent.putExtra("position", index)
                (target as ActivityLauncher).launch(intent)
            }
            3 -> {
                val currentUrl = data as MutableState<String>
                val timbres = target as State<List<KuHuTimbre>>
                val player = host as ExoPlayer
                // Toggles playback for the timbre at index. Tapping the item whose recordUrl is
                // current clears the URL and stops the player; tapping any other item makes its
                // recordUrl current and plays it.
                if (currentUrl.value == timbres.value[index].recordUrl) {
                    currentUrl.value = ""
                    player.stop()
                } else {
                    currentUrl.value = timbres.value[index].recordUrl
                    player.playUrl(currentUrl.value)
                }
            }
            4 -> {
                val intent = android.content.Intent(
                    host as android.content.Context,
                    VideoDetailActivity::class.java,
                )
                intent.putExtra("video_list", GsonHolder.GSON.toJson(data as MutableSceneList))
                intent.putExtra("position", index)
                (target as AIPhotoEffectTemplateActivity).startActivity(intent)
            }
            5 -> {
                val activity = host as AIVideoStartEndActivity
                // Only indexes 0 and 1 act here, each raising its own flag and turning loading on;
                // any other index does nothing.
                if (index == 0) {
                    (data as MutableState<Boolean>).value = true
                    activity.setLoading(true)
                } else if (index == 1) {
                    (target as MutableState<Boolean>).value = true
                    activity.setLoading(true)
                }
            }
            6 -> {
                val activity = host as AIVideoTextActivity
                // Same pattern as kind 5 but keyed on indexes 1 and 2, so index 0 does nothing
                // here.
                if (index == 1) {
                    (data as MutableState<Boolean>).value = true
                    activity.setLoading(true)
                } else if (index == 2) {
                    (target as MutableState<Boolean>).value = true
                    activity.setLoading(true)
                }
            }
            7 -> {
                val sceneList = data as MutableSceneList
                val scene = sceneList[index] as SceneData
                // Routing depends only on this classify label, and a label that matches none of
                // the branches starts nothing.
                val classify = scene.classify
                if (classify == "小说推文成片") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AINovelActivity::class.java,
                    )
                    // The novel screen receives only this scene, under scene. Every other branch
                    // passes the full list with scene_position, the same keys SceneListLoader
                    // reads to restore the selection.
                    intent.putExtra("scene", GsonHolder.GSON.toJson(scene))
                    (target as VideoDetailActivity).startActivity(intent)
                } else if (classify == "照片跳舞") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AIDancingActivity::class.java,
                    )
                    intent.putExtra("scene_list", GsonHolder.GSON.toJson(sceneList))
                    intent.putExtra("scene_position", index)
                    (target as VideoDetailActivity).startActivity(intent)
                } else if (classify == "AI创意特效") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AIPhotoEffectActivity::class.java,
                    )
                    intent.putExtra("scene_list", GsonHolder.GSON.toJson(sceneList))
                    intent.putExtra("scene_position", index)
                    (target as VideoDetailActivity).startActivity(intent)
                } else if (classify == "首尾帧生视频") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AIVideoStartEndActivity::class.java,
                    )
                    intent.putExtra("scene_list", GsonHolder.GSON.toJson(sceneList))
                    intent.putExtra("scene_position", index)
                    (target as VideoDetailActivity).startActivity(intent)
                } else if (classify == "参考生视频") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AIVideoMultipleActivity::class.java,
                    )
                    intent.putExtra("scene_list", GsonHolder.GSON.toJson(sceneList))
                    intent.putExtra("scene_position", index)
                    (target as VideoDetailActivity).startActivity(intent)
                } else if (classify == "图生视频") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AIVideoActivity::class.java,
                    )
                    intent.putExtra("scene_list", GsonHolder.GSON.toJson(sceneList))
                    intent.putExtra("scene_position", index)
                    (target as VideoDetailActivity).startActivity(intent)
                } else if (classify == "文生视频") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AIVideoTextActivity::class.java,
                    )
                    intent.putExtra("scene_list", GsonHolder.GSON.toJson(sceneList))
                    intent.putExtra("scene_position", index)
                    (target as VideoDetailActivity).startActivity(intent)
                } else if (classify == "123 数字人") {
                    val intent = android.content.Intent(
                        host as android.content.Context,
                        AINumberActivity::class.java,
                    )
                    intent.putExtra("scene_list", GsonHolder.GSON.toJson(sceneList))
                    intent.putExtra("scene_position", index)
                    (target as VideoDetailActivity).startActivity(intent)
                }
            }
            else -> {
                // The selection state is written before the callback runs, so a callback that
                // reads that state sees the new value.
                val list = host as List<String>
                (target as MutableState<String>).value = list[index]
                (data as (String) -> Unit).invoke(list[index])
            }
        }
    }
}
