/*
 * Wraps several list and selection operations behind one function that returns a value, with the
 * operation chosen by kind. Each branch casts target to the type it needs, so a target that does
 * not match its kind throws ClassCastException. Kinds 0 to 3 mutate a list or state, or start an
 * activity, and then return Unit. Any other kind returns the value read at index.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.runtime.MutableIntState
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import V.e
import X0.b
import X0.d

/**
 * 图片列表相关操作的 lambda 表达式
 *
 * 模式说明：
 * 0: 从 AIImageActivity.selectedImages 移除指定项，并保证末尾有空占位
 * 1: 切换 AIImageTemplateActivity 的选中下标
 * 2: 点击 FeedbackActivity 最后一项时打开相册选图
 * 3: 从列表中移除指定项
 * 4: 按下标取值并返回
 */
class ImageListAction(
    private val index: Int,
    private val target: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Behaves the same as the primary constructor but takes target first.
     */
    constructor(target: Any?, index: Int, kind: Int) : this(index, target, kind)

    override fun invoke(): Any? {
        when (kind) {
            // AIImageActivity.selectedImages.removeAt
            0 -> {
                val activity = target as AIImageActivity
                // removeAt throws for an out-of-range index before the check below runs.
                activity.selectedImages.removeAt(index)
                if (Z3.o_2.T0(activity.selectedImages) != Uri.EMPTY) {
                    activity.selectedImages.add(Uri.EMPTY)
                }
            }
            // 再次点击已选中的项时取消选中
            1 -> {
                val selectedIndexState = target as MutableIntState
                // For example, state 3 with index 3 gives -1, while state 3 with index 1 gives 1.
                if (selectedIndexState.intValue == index) selectedIndexState.intValue = -1 else selectedIndexState.intValue = index
            }
            // 点击最后一项时打开相册选图
            2 -> {
                val activity = target as FeedbackActivity
                // For example, with four entries only index 3 opens the picker and other indices
                // do nothing. The pick result returns to the activity under request code 4097.
                if (activity.imageUris.size - 1 == index) {
                    val pickImageIntent = Intent()
                    pickImageIntent.action = Intent.ACTION_PICK
                    pickImageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                    activity.startActivityForResult(pickImageIntent, 4097)
                }
            }
            // 从列表中移除指定项
            3 -> {
                val list = target as MutableList<*>
                // Removes by position; an index outside the list throws IndexOutOfBoundsException.
                list.removeAt(index)
            }
            // 按下标取值
            else -> {
                val holder = target as V.n_2
                val source = holder.e as X0.I_2
                return source.b.d(index)
            }
        }
        return Unit
    }
}
