/*
 * Runs the two stages of sending a chat message from the chat activity, and the constructor used
 * decides the stage. The request stage (variant 1) gets user info and either sends the chat
 * request at once when no image is attached, or shows a loading message and asks AiApi for an OSS
 * token. For the token request it passes a new upload-stage instance. The upload stage (variant 0)
 * gets that OssParam and uploads activity.imageUri through the shared TypedWrapper.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import app.aitools.AiApi
import app.aitools.TypedWrapper
import app.dispatch2.TaggedHolder
import com.dallezo.yixiao.aimagictools.ui.activity.AIChatActivity
import com.ql.recovery.bean.AIModel
import com.ql.recovery.bean.OssParam
import com.ql.recovery.bean.UserInfo
import kotlin.jvm.internal.Lambda

class ImageUploadCallback : Lambda<Any>, Function1<Any?, Any> {
    private val variant: Int
    private val activity: AIChatActivity
    private val model: AIModel
    private val selectedIndex: androidx.compose.runtime.g1
    private val context: Context?

    constructor(
        activity: AIChatActivity,
        context: Context?,
        selectedIndex: androidx.compose.runtime.g1,
        model: AIModel
    ) : super(1) {
        this.variant = 0
        this.activity = activity
        this.context = context
        this.selectedIndex = selectedIndex
        this.model = model
    }

    constructor(
        activity: AIChatActivity,
        model: AIModel,
        selectedIndex: androidx.compose.runtime.g1,
        context: Context?
    ) : super(1) {
        // This parameter order (model before selectedIndex) picks the request stage, and the other
        // order picks the upload stage, so swapping the arguments switches the behaviour.
        this.variant = 1
        this.activity = activity
        this.model = model
        this.selectedIndex = selectedIndex
        this.context = context
    }

    override operator fun invoke(p1: Any?): Any {
        when (this.variant) {
            0 -> {
                val ossParam: OssParam?
                ossParam = p1 as OssParam?
                val activity: AIChatActivity = this.activity
                if (ossParam == null) {
                    activity.showError("上传图片失败")
                } else {
                    // 懒加载上传器单例
                    if (TypedWrapper.instance == null) {
                        // The second null check inside the lock stops two threads that both saw
                        // null from each creating an instance.
                        synchronized(TypedWrapper::class) {
                            if (TypedWrapper.instance == null) TypedWrapper.instance = TypedWrapper(0)
                        }
                    }
                    // The selected index is read from selectedIndex at call time, not at
                    // construction. A null context throws here because of the non-null assertion.
                    TypedWrapper.instance!!.uploadImage(
                        this.context!!,
                        (this.selectedIndex.value as Number).toInt(),
                            ossParam, activity.imageUri, 
                        TaggedHolder(activity, this.model, this.selectedIndex, 6)
                    )
                }
                return Unit
            }

            else -> {
                val userInfo: UserInfo?
                userInfo = p1 as UserInfo
                val activity2: AIChatActivity = this.activity
                // Uri.EMPTY means no image is attached, so the request goes out at once with a
                // null string argument instead of an uploaded image.
                if ((activity2.imageUri) == Uri.EMPTY) {
                    activity2.viewModel.sendChatRequest(
                        (this.selectedIndex.value as Number).toInt(),
                        this.model,
                        activity2.inputText,
                        null as String?,
                        activity2.isDeepThinkEnabled(), AIChatAction(activity2, 5 ) 
                    )
                    activity2.setLoginDialogVisible(true)
                    // inputText is cleared only after it has been passed to sendChatRequest, so
                    // the request still carries the typed text.
                    activity2.inputText="" 
                } else {
                    activity2.showLoading("处理中...")
                    // The new instance takes context before selectedIndex, so it is the upload
                    // stage, and the token result comes back through the variant 0 branch.
                    AiApi.getOssToken(
                        ImageUploadCallback(
                           activity2,
                            this.context,
                                this.selectedIndex, this.model
                        )
                    )
                }
                return Unit
            }
        }
    }
}
