/*
 * Builds the click actions for the video generation screens. Four constructors fix kind and pack
 * the activity, body and extras into three untyped fields. Kinds 0 and 1 set ComposeHelper.tabKey
 * and start generation with a UserInfoCallback. Kinds 2 and 3 check input first: number 0 only
 * sets a Boolean state to true, and a blank title shows a toast. Kind 2 also needs at least two
 * images, then passes a new kind-1 action to beforeGenerate. Kind 3 passes an
 * ActivityActionLambda3 to beforeGenerate.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.ComposeHelper
import app.ui.home.MainScreenHelper
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoStartEndActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoTextActivity
import m0.p_2

class VideoGenerateAction private constructor(
    private val kind: Int,
    private val context: Context,
    private val number: Int,
    private val title: String,
    private val value: Int,
    private val name: String,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
) : () -> Unit {

    /**
     * Kind 0 keeps name2 in arg2, and invoke passes it to UserInfoCallback as a String.
     */
    constructor(activity: AIVideoActivity, body: Any?, context: Context, number: Int, title: String, value: Int, name: String, name2: String) : this(
        kind = 0,
        context = context,
        number = number,
        title = title,
        value = value,
        name = name,
        arg0 = activity,
        arg1 = body,
        arg2 = name2
    )
    /**
     * Kind 1, built by the kind 2 branch once its checks pass: arg1 holds the Uri list and arg2
     * the String list.
     */
    constructor(number: Int, value: Int, context: Context, activity: AIVideoStartEndActivity, title: String, name: String, body: ArrayList<*>, urls: ArrayList<*>) : this(
        kind = 1,
        context = context,
        number = number,
        title = title,
        value = value,
        name = name,
        arg0 = activity,
        arg1 = body,
        arg2 = urls
    )

    constructor(number: Int, title: String, context: Context, activity: AIVideoTextActivity, body: MutableState<*>, value: Int, name: String, name2: String) : this(
        kind = 3,
        context = context,
        number = number,
        title = title,
        value = value,
        name = name,
        arg0 = activity,
        arg1 = body,
        arg2 = name2
    )
    /**
     * Kind 2 stores the image list in arg1 and the Boolean state in arg2. Kind 3 keeps its state
     * in arg1 instead.
     */
    constructor(number: Int, title: String, context: Context, list: p_2<*>, activity: AIVideoStartEndActivity, body: MutableState<*>, value: Int, name: String) : this(
        kind = 2,
        context = context,
        number = number,
        title = title,
        value = value,
        name = name,
        arg0 = activity,
        arg1 = list,
        arg2 = body
    )

    override fun invoke() {
        if (kind == 0) {
            ComposeHelper.tabKey = "video_gen"
            val activity = arg0 as AIVideoActivity
            activity.startGenerate(
                UserInfoCallback(
                    activity,
                    arg1!!,
                    context,
                    number,
                    title,
                    value,
                    name,
                    (arg2 as String)
                )
            )
        } else if (kind == 1) {
            ComposeHelper.tabKey = "video_gen"
            val urls = arg2 as ArrayList<*>
            val items = arg1 as ArrayList<*>
            val activity2 = arg0 as AIVideoStartEndActivity
            activity2.startGenerate(
                UserInfoCallback(number, value, context, activity2, title, name, items, urls)
            )
        } else if (kind == 2) {
            // Number 0 skips the title and image checks entirely and only raises the state flag.
            if (number == 0) {
                (arg2 as MutableState<Boolean>).value = true
            } else if (!title.isBlank()) {
                val imageList = arg1 as p_2<*>
                // Picked images are Uris, already uploaded ones are Strings
                val invoiceLauncher = ArrayList<Any>()
                val userAssetsList = ArrayList<Any>()
                for (value in imageList) {
                    // Uri.EMPTY entries are skipped, as is anything that is neither a Uri nor a
                    // String, so neither counts toward the two-image minimum.
                    if (value is Uri && value != Uri.EMPTY) {
                        userAssetsList.add(value)
                    } else if (value is String) {
                        invoiceLauncher.add(value)
                    }
                }
                // Example: one picked Uri plus one Uri.EMPTY counts as 1, so the toast shows and
                // nothing starts. One Uri plus one String counts as 2 and passes.
                if (invoiceLauncher.size + userAssetsList.size <= 1) {
                    MainScreenHelper.showToast(context, "必须要上传2张图片")
                    return
                }
                val activity3 = arg0 as AIVideoStartEndActivity
                // Generation itself runs only through the kind-1 action handed to beforeGenerate,
                // which carries the two lists split above.
                activity3.beforeGenerate(
                    VideoGenerateAction(
                        number,
                        value,
                        context,
                        activity3,
                        title,
                        name,
                        userAssetsList,
                        invoiceLauncher
                    )
                )
            } else {
                MainScreenHelper.showToast(context, "请输入提示词描述")
            }
        } else if (number == 0) {
            (arg1 as MutableState<Boolean>).value = true
        } else if (!title.isBlank()) {
            // Only kind 3 reaches these branches, since the constructors set no other kind. Unlike
            // kind 2, it checks only the title and never counts images.
            val activity5 = arg0 as AIVideoTextActivity
            val userAssets = ActivityActionLambda3(activity5, title, value, name, (arg2 as String))
            activity5.beforeGenerate(userAssets)
        } else {
            MainScreenHelper.showToast(context, "请输入提示词描述")
        }
    }
}
