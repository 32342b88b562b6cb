package lambdas

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity

/**
 * A click on a NanoActivity piece, chosen by kind. Kind 0 is the empty upload cell (ComposeLambda
 * kind 14 with no image yet): it opens the image picker.
 */
class ActivityLambda(@JvmField val activity: NanoActivity, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }
}
