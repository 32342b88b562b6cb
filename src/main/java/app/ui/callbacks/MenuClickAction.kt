/*
 * Dispatches clicks for three screens through one class, with kind set by the constructor used.
 * Kind 0 either opens the image picker or checks the chosen image and template before starting
 * video generation. Kind 1 uploads an image with a callback that carries the model id, prompt and
 * scene. Kind 2 reads the menu entry at index and routes on its type string to an activity, the
 * login dialog, an external help page or a delete dialog. The field names match kind 0's use, so
 * the other kinds store different values in them.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dallezo.yixiao.aimagictools.ui.activity.AIDancingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIPhotoEffectActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AboutUsActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AgreementActivity
import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import com.dallezo.yixiao.aimagictools.ui.activity.SubscribeActivity
import com.dallezo.yixiao.aimagictools.ui.activity.msg.MsgListActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.DeleteDialog
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.Resource
import com.ql.recovery.bean.SceneData
import app.util.CommonUtils
import app.ai.handlers.DispatchLambda as EffectCallback
import session.UserSession
import components.VideoGenerator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.t

// Click handler shared by several screens; [kind] selects the behaviour.
class MenuClickAction private constructor(
    private val kind: Int,
    private val index: Int,
    private val uri: Any?,
    private val context: Any?,
    private val scene: Any?,
    private val imageUri: Any?,
    private val modelId: Any?,
    private val activity: Any?
) : () -> Any? {

    /**
     * Kind 2 mapping: activity goes to uri, menuItems to context, loginStatus to scene,
     * showLoginDialog to imageUri, unreadCount to modelId and viewModel to activity.
     */
    constructor(
        index: Int,
        activity: Activity?,
        menuItems: State<*>,
        loginStatus: State<*>,
        showLoginDialog: MutableState<Boolean>,
        unreadCount: androidx.compose.runtime.d0_2,
        viewModel: MainViewModel
    ) : this(2, index, activity, menuItems, loginStatus, showLoginDialog, unreadCount, viewModel)

    /**
     * Kind 0 puts the picker flag showPicker into the imageUri slot; the picked Uri lives in uri.
     */
    constructor(
        index: Int,
        uri: Uri,
        context: Context,
        scene: SceneData,
        modelId: String,
        activity: AIDancingActivity,
        showPicker: MutableState<Boolean>
    ) : this(0, index, uri, context, scene, showPicker, modelId, activity)

    /**
     * Kind 1 puts the prompt into the imageUri slot and the image Uri into uri.
     */
    constructor(
        activity: AIPhotoEffectActivity,
        context: Context,
        index: Int,
        imageUri: Uri,
        modelId: String,
        prompt: String,
        scene: SceneData
    ) : this(1, index, imageUri, context, scene, prompt, modelId, activity)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Index 0 only raises the picker flag; every other index treats the click as a
                // request to generate.
                if (index == 0) {
                    (imageUri as MutableState<Boolean>).value = true
                } else {
                    val pickedUri = this.uri as Uri
                    // A Uri equal to Uri.EMPTY means no image was picked, so a toast is shown and
                    // nothing starts.
                    val isEmpty = pickedUri == Uri.EMPTY
                    val hostContext = this.context as Context
                    if (isEmpty) {
                        CommonUtils.showToast(hostContext, "请上传图片")
                    } else {
                        val sceneData = this.scene as SceneData
                        val provider = sceneData.provider
                        // Generation starts when the scene's provider equals the one provider
                        // named here, or when the model id is not blank; otherwise a toast is
                        // shown instead.
                        if (!provider.isNullOrEmpty() && sceneData.provider == "kie" || !(modelId as String).isBlank()) {
                            val dancingActivity = this.activity as AIDancingActivity
                            VideoGenerator.start(dancingActivity, hostContext, pickedUri, modelId as String, sceneData)
                        } else {
                            CommonUtils.showToast(hostContext, "模版不能为空")
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val photoModelId = modelId as String
                val photoActivity = this.activity as AIPhotoEffectActivity
                val prompt = imageUri as String
                val sceneData = this.scene as SceneData
                // The callback is handed to uploadImage cast to (String) -> Unit, so the cast
                // fails at runtime unless DispatchLambda has that function type.
                val callback = EffectCallback(photoActivity, photoModelId, prompt, sceneData, 6)
                val pickedUri = this.uri as Uri
                photoActivity.uploadImage(this.context as Context, index, pickedUri, callback as (String) -> Unit)
                return Unit
            }
            else -> {
                val intent = Intent()
                // The index must be within the menu list and the element must be a Resource, or
                // this line throws before anything opens.
                val type = (((this.context as State<*>).value as List<*>)[index] as Resource).type
                val loginStatus = this.scene as State<*>
                val showLoginDialog = imageUri as MutableState<Boolean>
                // The host activity may be null; most entries below then do nothing.
                val hostActivity = this.uri as Activity?
                when (type) {
                    "SUBSCRIBE" -> if (hostActivity != null) {
                        intent.setClass(hostActivity, SubscribeActivity::class.java)
                        hostActivity.startActivity(intent)
                    }
                    "MSG" -> if (hostActivity != null) {
                        // A login status of 0 raises the login dialog instead of opening the
                        // message list.
                        if ((loginStatus.value as Number).toInt() == 0) {
                            showLoginDialog.value = true
                        } else {
                            (modelId as androidx.compose.runtime.N0_2).t(0)
                            intent.setClass(hostActivity, MsgListActivity::class.java)
                            hostActivity.startActivity(intent)
                        }
                    }
                    "ABOUT" -> if (hostActivity != null) {
                        intent.setClass(hostActivity, AboutUsActivity::class.java)
                        hostActivity.startActivity(intent)
                    }
                    "TERMS" -> if (hostActivity != null) {
                        intent.setClass(hostActivity, AgreementActivity::class.java)
                        // Terms and privacy open the same AgreementActivity and differ only in the
                        // "index" extra, 2 for terms and 1 for privacy.
                        intent.putExtra("index", 2)
                        hostActivity.startActivity(intent)
                    }
                    "PRIVACY" -> if (hostActivity != null) {
                        intent.setClass(hostActivity, AgreementActivity::class.java)
                        intent.putExtra("index", 1)
                        hostActivity.startActivity(intent)
                    }
                    "FEEDBACK" -> if (hostActivity != null) {
                        intent.setClass(hostActivity, FeedbackActivity::class.java)
                        hostActivity.startActivity(intent)
                    }
                    "CUSTOMER" -> if ((loginStatus.value as Number).toInt() == 0) {
                        showLoginDialog.value = true
                    } else {
                        // The user name is URI-encoded before it is appended, while the user id is
                        // appended as is.
                        val customerUri = Uri.parse(
                            "https://www.helpdesk.example/customer/index?source=\u65e0\u5fe7\u7ffb\u8bd1\u5b98&platform=Android&name="
                                    + Uri.encode(UserSession.userName.value) + "&uid="
                                    + UserSession.userId()
                        )
                        val viewIntent = Intent(Intent.ACTION_VIEW, customerUri)
                        // The view intent starts only when resolveActivity finds a handler, so
                        // with no handler the click does nothing.
                        if (viewIntent.resolveActivity(hostActivity!!.packageManager) != null) {
                            hostActivity.startActivity(viewIntent)
                        }
                    }
                    "DELETE" -> if ((loginStatus.value as Number).toInt() == 0) {
                        showLoginDialog.value = true
                    } else if (hostActivity != null) {
                        val viewModel = this.activity as MainViewModel
                        // The delete dialog gets a ModelDeleteAction built with selector 18, the
                        // view model and the host activity.
                        DeleteDialog(hostActivity, ModelDeleteAction(18, viewModel, hostActivity)).show()
                    }
                }
                // A type string that matches no branch falls through and just returns Unit.
                return Unit
            }
        }
    }
}
