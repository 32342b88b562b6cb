/*
 * Runs the click action of the video generate buttons in three modes. Mode 0 and list mode (any
 * mode other than 0 or 1) validate the prompt and images, showing a toast on failure, and on
 * success pass an action to the activity's checkAndRun. In list mode that action is a new mode-1
 * instance holding the images split into Uri and URL lists. Mode 1 then calls startGenerate with a
 * VideoGenerateCallback. The first constructor builds only mode 1, and the second builds any mode.
 */
package app.ui.callbacks

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ui.ComposeHelper
import app.ui.home.MainScreenHelper
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class VideoGenerateAction2 : Function0<Unit> {
    private val mode: Int // 0: check single image, 1: start generation, others: check image list
    private val index: Int
    private val count: Int
    private val context: Context
    private val activity: BaseActivity
    private val prompt: String
    private val qualityRatio: String
    private val seconds: String
    private val image: Any?
    private val imageUris: ArrayList<Uri>?
    private val imageUrls: ArrayList<String>?
    private val loadingState: MutableState<Boolean>?

    constructor(
        index: Int,
        count: Int,
        context: Context,
        activity: AIVideoMultipleActivity,
        prompt: String,
        qualityRatio: String,
        seconds: String,
        imageUris: ArrayList<Uri>,
        imageUrls: ArrayList<String>
    ) {
        this.mode = 1
        this.index = index
        this.count = count
        this.context = context
        this.activity = activity
        this.prompt = prompt
        this.qualityRatio = qualityRatio
        this.seconds = seconds
        this.image = null
        this.imageUris = imageUris
        this.imageUrls = imageUrls
        this.loadingState = null
    }

    constructor(
        index: Int,
        prompt: String,
        context: Context,
        image: Any?, // a single image in mode 0, a list of images otherwise
        activity: BaseActivity,
        loadingState: MutableState<Boolean>,
        count: Int,
        qualityRatio: String,
        seconds: String,
        mode: Int
    ) {
        this.mode = mode
        this.index = index
        this.count = count
        this.context = context
        this.activity = activity
        this.prompt = prompt
        this.qualityRatio = qualityRatio
        this.seconds = seconds
        this.image = image
        this.imageUris = null
        this.imageUrls = null
        this.loadingState = loadingState
    }

    override fun invoke(): Unit {
        when (mode) {
            0 -> {
                // Index 0 only raises loadingState and skips every check; without a loading state
                // nothing happens.
                if (index == 0) {
                    this.loadingState?.value = true
                } else if (this.prompt.isBlank()) {
                    MainScreenHelper.showToast(this.context, "请输入提示词描述")
                } else if (image == Uri.EMPTY) {
                    MainScreenHelper.showToast(this.context, "请上传图片")
                } else if (image is String && !image.startsWith("http")) {
                    MainScreenHelper.showToast(this.context, "请上传图片")
                } else {
                    // The VideoGenerateAction is given to checkAndRun instead of being run here.
                    val videoActivity = activity as AIVideoActivity
                    val generateAction = VideoGenerateAction(
                        videoActivity, image, context, index,
                        prompt, count, qualityRatio, seconds
                    )
                    videoActivity.checkAndRun(generateAction)
                }
            }
            1 -> {
                ComposeHelper.tabKey = "video_gen"
                val multipleActivity = activity as AIVideoMultipleActivity
                // imageUris!! and imageUrls!! throw on an instance built by the second
                // constructor, whose lists are null.
                val generateCallback = VideoGenerateCallback(
                    index, count, context, multipleActivity, prompt,
                    qualityRatio, seconds, imageUris!!, imageUrls!!
                )
                // The callback goes to the activity's network check and user info request rather
                // than being run directly.
                multipleActivity.startGenerate(generateCallback)
            }
            else -> {
                if (index == 0) {
                    this.loadingState?.value = true
                } else if (this.prompt.isBlank()) {
                    MainScreenHelper.showToast(this.context, "请输入提示词描述")
                } else {
                    // New lists on each invoke, so repeated calls do not accumulate images.
                    val imageUris = arrayListOf<Uri>()
                    val imageUrls = arrayListOf<String>()
                    (image as List<*>).forEach {
                        when (it) {
                            is Uri -> {
                                // empty placeholder entries are skipped
                                if (it != Uri.EMPTY) {
                                    imageUris.add(it)
                                }
                            }

                            is String -> {
                                imageUrls.add(it)
                            }
                        }
                    }
                    val uriCount = imageUris.size + imageUrls.size
                    if (uriCount == 0) {
                        MainScreenHelper.showToast(this.context, "至少要上传1张图片")
                    } else {
                        val multipleActivity = activity as AIVideoMultipleActivity
                        // checkAndRun wraps a mode-1 copy, so when it runs, control reaches branch
                        // 1 and startGenerate with the split lists.
                        val generateAction = VideoGenerateAction2(
                            index, count, context, multipleActivity, prompt,
                            qualityRatio, seconds, imageUris, imageUrls
                        )
                        multipleActivity.checkAndRun(generateAction)
                    }
                }
            }
        }
        return Unit
    }
}
