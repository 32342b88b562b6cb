/*
 * Handles a click in one of two modes, fixed by which constructor built the object. Mode 0 walks a
 * guide forward from ONE to FIVE, seeking the player to media items 1 to 4 at position 0. At FIVE
 * it either raises a flag, starts a throttled purchase, or jumps to the main screen and finishes
 * the host activity. Mode 1 either sets a boolean state or runs a Task after a network check. The
 * fields are loosely typed and reused with different meanings per mode, so the casts in invoke
 * only hold for objects built by the matching constructor.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.State as g1
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.ui.render.Task
import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.TermsDialog
import app.model.GuideStep
import m0.p_2
import app.util.CommonUtils

class GuideStepAction : () -> Unit {
    /**
     * 0 from the guide constructor and 1 from the nano constructor; invoke treats any nonzero
     * value as the nano path.
     */
    val mode: Int
    val owner: Any?
    val payload: Any?
    val activityRef: Any?
    val stepState: f0_2<*>
    /**
     * Both modes test this for zero first; a zero count leads only to setting a state and
     * returning.
     */
    val countState: g1<*>
    val flagState: f0_2<*>
    val extra: Any?

    constructor(
        player: ExoPlayer,
        activity: GuideActivity,
        hostActivity: Activity?,
        stepState: f0_2<GuideStep>,
        countState: g1<Int>,
        flagState: f0_2<Boolean>,
        extra: g1<Boolean>
    ) {
        mode = 0
        owner = player
        payload = activity
        activityRef = hostActivity
        this.stepState = stepState
        this.countState = countState
        this.flagState = flagState
        this.extra = extra
    }

    constructor(
        activity: NanoActivity,
        countState: g1<Int>,
        stepState: f0_2<Boolean>,
        uris: p_2<Uri?>,
        flagState: f0_2<*>,
        activityRef: f0_2<*>,
        context: Context
    ) {
        mode = 1
        owner = activity
        this.countState = countState
        this.stepState = stepState
        payload = uris
        this.flagState = flagState
        this.activityRef = activityRef
        extra = context
    }

    /**
     * The unchecked casts rely on the field types assigned by the constructor that matches mode.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val player: Player = owner as ExoPlayer
                when (stepState.value) {
                    GuideStep.ONE -> {
                        (stepState as f0_2<GuideStep>).value = GuideStep.TWO
                        // Player.seekTo(mediaItemIndex, positionMs), so step TWO plays media item
                        // 1 from its start, and each later step moves one item further.
                        player.seekTo(
                            1,
                            0L
                        )
                    }

                    GuideStep.TWO -> {
                        (stepState as f0_2<GuideStep>).value = GuideStep.THREE
                        player.seekTo(
                            2,
                            0L
                        )
                    }

                    GuideStep.THREE -> {
                        (stepState as f0_2<GuideStep>).value = GuideStep.FOUR
                        player.seekTo(
                            3,
                            0L
                        )
                    }

                    GuideStep.FOUR -> {
                        (stepState as f0_2<GuideStep>).value = GuideStep.FIVE
                        player.seekTo(
                            4,
                            0L
                        )
                    }

                    GuideStep.FIVE -> {
                        // With a zero count the flag is set and nothing else happens, so no
                        // purchase or navigation occurs.
                        if ((countState.value as Number).toInt() == 0) {
                            (flagState as f0_2<Boolean>).value = true
                        } else {
                            val booleanValue = (extra as g1<Boolean>).value
                            val activity = payload as GuideActivity
                            // The purchase path is taken only when extra is false and a product is
                            // selected; otherwise control falls through to jumpToMain.
                            if (!booleanValue) {
                                val product =
                                    activity.selectedProduct
                                if (product != null) {
                                    // Throttle repeated payment attempts
                                    if (activity.startTime == 0L) {
                                        activity.startTime = System.currentTimeMillis()
                                    } else if (System.currentTimeMillis() - activity.startTime < 2000) {
                                        CommonUtils.showToast(activity, "请不要频繁发起支付")
                                        return
                                    }
                                    activity.startTime = System.currentTimeMillis()
                                    // Products with periodType 5 are bought directly. All others
                                    // first show a TermsDialog, whose action buys with the same
                                    // product.
                                    if (product.periodType != 5) {
                                        TermsDialog(
                                            activity, 3,
                                            GuidePurchaseAction(activity, product, 1)
                                        ).show()
                                        return
                                    } else {
                                        activity.purchaseProduct(product)
                                        return
                                    }
                                }
                            }

                            // Reached when extra is true or no product is selected.
                            activity.jumpToMain()
                            (activityRef as Activity?)?.finish()
                        }
                    }
                }
                return
            }

            else -> {
                if ((countState.value as Number).toInt() == 0) {
                    (stepState as f0_2<Boolean>).value = true
                    return
                } else {
                    val activity: BaseActivity = owner as NanoActivity
                    // Task receives the uris, the flag and activity-ref states, the context, the
                    // count state and the constant 4.
                    activity.checkNetworkAndRun(
                        Task(
                            activity, payload as p_2<Uri?>,
                            flagState, activityRef as f0_2<*>, extra as Context,
                            countState, 4
                        )
                    )
                    return
                }
            }
        }
    }
}
