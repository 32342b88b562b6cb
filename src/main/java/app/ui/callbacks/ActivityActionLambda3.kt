/*
 * Runs a click action for one of four activities, with the branch fixed by which public
 * constructor built it: AIVideoActivity gives variant 0, AIVideoMultipleActivity gives 1,
 * AIVideoTextActivity gives 2 and AccountSettingActivity gives 3. Each constructor packs its extra
 * values into the untyped first, second and third fields. invoke casts them back by variant, so
 * the slot order in each delegation must match those casts. The video variants raise one of three
 * Boolean flags and show the mask, the text variant starts a network-checked user-info request,
 * and the account variant acts on the chosen resource's type.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AccountSettingActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.ql.recovery.bean.Resource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.ComposeHelper
import modes.AITaskType
import kotlin.jvm.internal.Lambda
import app.aitools.AiApi
import com.ql.recovery.bean.UserInfo

/**
 * The primary constructor is private, so variant and the types held in first, second and third are
 * set together by the public constructors; a mismatched pair would fail with ClassCastException in
 * invoke.
 */
class ActivityActionLambda3 private constructor(
    private val variant: Int,
    private val argument: Int,
    private val activity: BaseActivity,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : Lambda<Unit>(0), () -> Unit {
    constructor(
        argument: Int,
        activity: AIVideoActivity,
        flagOne: MutableState<Boolean>,
        flagTwo: MutableState<Boolean>,
        flagThree: MutableState<Boolean>,
    ) : this(0, argument, activity, flagOne, flagTwo, flagThree)

    constructor(
        argument: Int,
        activity: AIVideoMultipleActivity,
        flagOne: MutableState<Boolean>,
        flagTwo: MutableState<Boolean>,
        flagThree: MutableState<Boolean>,
    ) : this(1, argument, activity, flagOne, flagTwo, flagThree)

    /**
     * Here flagOne and flagTwo go to first and second, and the resources state goes to third,
     * which is where the else branch of invoke reads them.
     */
    constructor(
        argument: Int,
        activity: AccountSettingActivity,
        resources: State<List<Resource>>,
        flagOne: MutableState<Boolean>,
        flagTwo: MutableState<Boolean>,
    ) : this(3, argument, activity, flagOne, flagTwo, resources)

    /**
     * Here first holds text, second holds text1 and third holds text2, and argument is passed on
     * later as the index.
     */
    constructor(
        activity: AIVideoTextActivity,
        text: String,
        argument: Int,
        text1: String,
        text2: String,
    ) : this(2, argument, activity, text, text1, text2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val argument = argument
        val activity = activity
        when (variant) {
            0 -> {
                val file = AITaskType.TextToImage
                val activity = activity as AIVideoActivity
                // argument picks the flag: 0 raises first, 1 raises second, 2 raises third, and
                // each is followed by setMaskVisible(true). For example, argument 1 sets the
                // second flag and shows the mask, while 3 or a negative value does nothing.
                if (argument != 0) {
                    if (argument != 1) {
                        if (argument == 2) {
                            AIVideoActivity.DEFAULT_STATE
                            (third as MutableState<Boolean>).value = true
                            activity.setMaskVisible(true)
                        }
                    } else {
                        AIVideoActivity.DEFAULT_STATE
                        AITaskType.TextToImage
                        (second as MutableState<Boolean>).value = true
                        activity.setMaskVisible(true)
                    }
                } else {
                    AIVideoActivity.DEFAULT_STATE
                    AITaskType.TextToImage
                    (first as MutableState<Boolean>).value = true
                    activity.setMaskVisible(true)
                }
            }
            1 -> {
                val file = AITaskType.TextToImage
                val activity = activity as AIVideoMultipleActivity
                // Same flag selection as variant 0, against AIVideoMultipleActivity.
                if (argument != 0) {
                    if (argument != 1) {
                        if (argument == 2) {
                            AIVideoMultipleActivity.DEFAULT_FLAG
                            (third as MutableState<Boolean>).value = true
                            activity.setMaskVisible(true)
                        }
                    } else {
                        AITaskType.TextToImage
                        AIVideoMultipleActivity.DEFAULT_FLAG
                        (second as MutableState<Boolean>).value = true
                        activity.setMaskVisible(true)
                    }
                } else {
                    AITaskType.TextToImage
                    AIVideoMultipleActivity.DEFAULT_FLAG
                    (first as MutableState<Boolean>).value = true
                    activity.setMaskVisible(true)
                }
            }
            2 -> {
                ComposeHelper.tabKey = "video_gen"
                val text1 = second as String
                val text2 = third as String
                val activity = activity as AIVideoTextActivity
                val text = first as String
                val index = argument
                ActivityActionLambda2(activity, text, index, text1, text2, 8).let {
                    AIVideoTextActivity.DEFAULT_INDEX
                    // The user-info request is made inside checkNetworkThen; only a result that is
                    // a UserInfo is forwarded, and any other result is dropped.
                    activity.checkNetworkThen { AiApi.getUserInfo { u -> if (u is UserInfo) it(u) } }
                }
            }
            else -> {
                AccountSettingActivity.INITIAL_STATE
                // argument indexes the resources list, so it must lie in 0 until size or the
                // lookup throws IndexOutOfBoundsException. LOGOUT raises first, DELETE shows the
                // mask and then raises second, and any other type does nothing.
                val type = (third as State<List<Resource>>).value[argument].type
                when (type) {
                    "LOGOUT" -> (first as MutableState<Boolean>).value = true
                    "DELETE" -> {
                        (activity as AccountSettingActivity).setMaskVisible(true)
                        (second as MutableState<Boolean>).value = true
                    }
                }
            }
        }
    }
}
