/*
 * Runs one of many small actions, chosen by the integer kind, on a target and an argument that it
 * casts to the types that action needs. Kinds 0 to 7 drive app screens: they stamp or clear view
 * tags, pass on a typeface or a result, show a feedback error, and carry on the order and payment
 * flow of the lighting and subscription screens. Kinds 8 to 28 unpack the pair and hand it to a
 * helper on a camera, media or lifecycle class, and any other kind registers a lifecycle observer.
 * Each task keeps its three values fixed from construction, so each call to run repeats the same
 * action.
 */
package app.dispatch

import events.ResultEvent
import handlers.PlayerState
import handlers.ResultCallback
import app.ui.callbacks.LambdaDispatcher
import app.ui.callbacks.LightingCallbacks
import app.ui.callbacks.LightingScreenAction
import app.subscribe.OrderCallback
import app.aitools.AiApi
import app.aitools.MainScopeHolder
import app.util.CommonUtils
import androidx.core.util.TypefaceConsumer
import app.pay.PayChannel
import app.pay.ProductCache
import session.UserSession
import observers.ActivityCallback
import observers.LifecycleObserverAdapter
import audio.SourceEvent

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.view.View

import androidx.activity.ComponentActivity
import androidx.activity.a_5
import androidx.appcompat.app.a
import androidx.camera.core.SessionConfig
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.featuregroup.impl.ResolvedFeatureGroup
import androidx.camera.core.impl.utils.MappingRedirectableLiveData
import androidx.camera.core.impl.utils.Threads
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.lifecycle.LifecycleCamera
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.compose.runtime.R0_2
import media3.SimpleBasePlayer
import media3.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import media3.MediaMetricsListener
import media3.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import media3.DefaultAudioSink
import media3.SphericalGLSurfaceView
import media3.PlayerView

import com.dallezo.yixiao.aimagictools.ui.activity.FeedbackActivity
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.PayConfirmActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.LightingRechargeDialog
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.OrderParam
import com.ql.recovery.bean.Product

import java.util.concurrent.CountDownLatch

/**
 * The caller must pair kind with a target and argument of the matching types, because they are
 * typed Any?. A wrong pair compiles and is only found when run throws ClassCastException, or
 * NullPointerException when a null reaches a non-null cast.
 */
class DispatchTask(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        // Only 0 to 28 have their own branches. Every other value, negatives included, falls to
        // the else branch, which expects an activity and an ActivityCallback.
        when (kind) {
            0 -> {
                // Kind 0: the runnable supplies two tag keys, and -1 in either key turns that step
                // off. Android's View.setTag(int, Object) throws IllegalArgumentException when the
                // key is not an application resource id.
                val runnable = target as DancingTaskRunnable
                val startTag = runnable.startTag
                val dancingRunnable = argument as Array<View>

                // Each view gets the current System.nanoTime() under startTag. An empty array does
                // nothing.
                if (startTag != -1) {
                    for (dancingRunnable2 in dancingRunnable) {
                        dancingRunnable2.setTag(
                            runnable.startTag,
                            System.nanoTime()
                        )
                    }
                }
                // This runs after the start step, so when both keys are set, each view gets a
                // fresh start stamp and a cleared end tag in the same pass.
                if (runnable.endTag != -1) {
                    for (dancingRunnable2 in dancingRunnable) {
                        dancingRunnable2.setTag(runnable.endTag, null)
                    }
                }
            }

            1 -> {
                val typefaceConsumer = target as TypefaceConsumer
                // The argument is cast to a non-null Typeface, so a null argument throws before
                // the consumer is called.
                typefaceConsumer.accept(argument as Typeface)
            }

            2 -> {
                // These bare casts also smart-cast target and argument for the next line, which is
                // why onResult can be called without new variables.
                target as ResultCallback
                argument as ResultEvent
                target.onResult(argument)
            }

            3 -> {
                val activity = target as FeedbackActivity
                val errorMsg = argument as String
                // The submit button is reset before the message appears, so it is back in its
                // reset state even if showError throws.
                FeedbackActivity.resetSubmitButton(activity)
                activity.showError(errorMsg)
            }

            4 -> {
                val activity = target as LightingActivity
                // Kind 4 handles the result of creating an order, which may be null. Nothing
                // happens while the activity is inactive, and in that case the loading HUD is not
                // dismissed.
                val orderParam = argument as OrderParam?
                if (activity.isActive) {
                    val orderNo = orderParam?.order_no
                    // A null result, a null order number and an empty order number are treated
                    // alike: the HUD is hidden, a centered toast reports that the order could not
                    // be created, and payment is not attempted.
                    if (orderNo.isNullOrEmpty()) {
                        activity.dismissHud()
                        CommonUtils.showCenteredToastSequence(activity, "创建订单失败")
                        return
                    }
                    // The order number is stored on the activity before the HUD is hidden and
                    // payment starts.
                    activity.orderSn = orderNo
                    activity.dismissHud()
                    // Double-checked creation of the shared MainScopeHolder instance. The second
                    // null check inside the lock stops two threads that both saw null from each
                    // creating one.
                    if (MainScopeHolder.sInstance == null) {
                        synchronized(MainScopeHolder::class) {
                            if (MainScopeHolder.sInstance == null) {
                                MainScopeHolder.sInstance = MainScopeHolder()
                            }
                        }
                    }
                    // The payment result comes back through LambdaDispatcher kind 17, which wraps
                    // LightingCallbacks kind 1 for this activity.
                    AiApi.payOrder(
                        orderNo,
                        LambdaDispatcher(17, activity,
                            LightingCallbacks(activity, 1)
                        )
                    )
                }
            }

            5 -> {
                val activity = target as LightingActivity
                // Kind 5 hides the HUD before checking whether the activity is active, unlike kind
                // 4, so an inactive activity still loses its HUD.
                val product = argument as List<Product>
                activity.dismissHud()
                if (!activity.isActive) return
                // An empty list of products shows a toast saying no recharge options exist, and no
                // dialog opens.
                if (product.isEmpty()) {
                    CommonUtils.showCenteredToastSequence(activity, "暂无充值档位")
                    return
                }
                // Any dialog still open is dismissed, so the activity tracks only the dialog made
                // below.
                activity.rechargeDialog?.dismiss()
                // Prefer the view model's remaining times, fall back to the session's account status
                val remainingTimes = (activity.viewModel.accountStatus.value as AccountStatus?)
                    ?.let { it.times - it.usageTimes }?.takeIf { it > 0 }
                    ?: ((UserSession.accountState as R0_2<*>).value as AccountStatus?)
                        ?.let { it.times - it.usageTimes }?.takeIf { it > 0 }
                    ?: 0
                // Count example for the remaining times above: an account status of times 10 and
                // usageTimes 10 gives 0, which takeIf drops, so the session's status is tried
                // next. If that status has times 12 and usageTimes 5, the count is 7. If neither
                // source gives a count above 0, the count is 0.
                val dialog = LightingRechargeDialog(
                    activity,
                    remainingTimes,
                    product,
                    activity.viewModel.products.value as Product?,
                    LightingScreenAction(activity, 8)::invoke,
                    LightingScreenAction(activity, 9)::invoke
                )
                dialog.show()
                // The dialog is kept on the activity so the next kind-5 run can dismiss it.
                activity.rechargeDialog = dialog
            }

            6 -> {
                // Kind 6 hides the HUD first. A null or empty list opens SelectBankActivity, and a
                // list with items sets showLoginDialog to true.
                val subscriptionActivity = target as SubscriptionActivity
                subscriptionActivity.dismissHud()
                val listBank = argument as List<*>?
                if (listBank.isNullOrEmpty()) {
                    subscriptionActivity.startActivity(
                        Intent(
                            subscriptionActivity,
                            SelectBankActivity::class.java
                        )
                    )
                } else {
                    subscriptionActivity.showLoginDialog.value = true
                }

            }
            7 -> {
                val subscriptionActivity = target as SubscriptionActivity
                // Kind 7: a null order result only hides the HUD, with no toast.
                val orderParam = argument as OrderParam?
                subscriptionActivity.dismissHud()
                if (orderParam != null) {
                    val orderNo = orderParam.order_no
                    // When no payment method is set, BANK is used. Only ordinals 0 and 2 have
                    // branches, so any other method does nothing after the HUD is hidden.
                    val payChannel =
                        subscriptionActivity.viewModel.payMethod.value ?: PayChannel.BANK

                    // ordinal 0 is PayChannel.BANK
                    when (payChannel.ordinal) {

                        0 -> {
                            // The bank path needs a product in ProductCache. Without one, a toast
                            // asks the user to choose a plan and the confirm screen does not open.
                            val product = ProductCache.product

                            if (product == null) {
                                CommonUtils.showCenteredToastSequence(subscriptionActivity, "请选择套餐")
                                return
                            }
                            // This reads the same view-model value as the outer payChannel and
                            // hides it within this branch.
                            val payChannel =
                                subscriptionActivity.viewModel.payMethod.value ?: PayChannel.BANK
                            val amount = product.price
                            val productName = product.name
                            // PayConfirmActivity reads these extras by key. The channel is sent as
                            // its enum name, so the receiving side must match it by name.
                            val intent = Intent(subscriptionActivity, PayConfirmActivity::class.java).apply {
                                putExtra("amount", amount)
                                putExtra("order_no", orderNo)
                                putExtra("product_name", productName)
                                putExtra("extra_payment", payChannel.name)
                                // 信息来源
                                putExtra("form", 0)
                            }
                            subscriptionActivity.startActivity(intent)
                        }

                        2 -> {
                            // This is the same locked lazy creation as in kind 4, done before
                            // payOrder is called.
                            if (MainScopeHolder.sInstance == null) {
                                synchronized(MainScopeHolder::class) {
                                    if (MainScopeHolder.sInstance == null) {
                                        MainScopeHolder.sInstance = MainScopeHolder()
                                    }
                                }
                            }
                            // Here the result is routed through LambdaDispatcher kind 17 with
                            // OrderCallback kind 2, not with the lighting callbacks.
                            AiApi.payOrder(
                                orderNo,
                                LambdaDispatcher(17, subscriptionActivity,
                                    OrderCallback(subscriptionActivity, 2)
                                )
                            )

                        }
                    }

                }
            }
            8 -> {
                val block = argument as Runnable
                val executor = target as androidx.appcompat.app.m_2
                // The finally block calls executor.a() even when block throws. The exception still
                // leaves run after that call.
                try {
                    block.run()
                } finally {
                    executor.a()
                }
            }
            9-> {
                // Kinds 9 to 28 only cast target and argument and pass both to a static helper on
                // the named class. What each one does depends on that helper.
                val liveData = target as MappingRedirectableLiveData<*>
                val source = argument as androidx.lifecycle.D_2
                MappingRedirectableLiveData.b(liveData, source)
            }
            10 -> {
                val latch = argument as CountDownLatch
                val task = target as Runnable
                Threads.a(task, latch)
            }
            11 -> {
                val dualSurfaceProcessor = target as DualSurfaceProcessor
                val surfaceRequest = argument as SurfaceRequest
                DualSurfaceProcessor.g(dualSurfaceProcessor, surfaceRequest)
            }
            12 -> {
                val dualSurfaceProcessor = target as DualSurfaceProcessor
                val surfaceOutput = argument as SurfaceOutput
                DualSurfaceProcessor.f(dualSurfaceProcessor, surfaceOutput)
            }
            13 -> {
                val resolvedFeatureGroup = target as ResolvedFeatureGroup
                val sessionConfig = argument as SessionConfig
                // The target is a ResolvedFeatureGroup, but the helper is on LifecycleCamera.
                LifecycleCamera.a(resolvedFeatureGroup, sessionConfig)
            }
            14 -> {
                val audioSource = target as AudioSource
                val bufferProvider = argument as BufferProvider
                AudioSource.d(audioSource, bufferProvider)
            }
            15 -> {
                // Kind 15 reverses the usual order: the target is the callback and the argument is
                // the Throwable passed to it.
                val audioSourceCallback = target as AudioSource.AudioSourceCallback
                val exception = argument as Throwable
                AudioSource.c(audioSourceCallback, exception)
            }
            16 -> {
                val audioSource = target as AudioSource
                val sourceEvent = argument as SourceEvent
                AudioSource.f(audioSource, sourceEvent)
            }
            17 -> {
                val audioSource = target as AudioSource
                val audioSourceCallback = argument as AudioSource.AudioSourceCallback
                AudioSource.i(audioSource, audioSourceCallback)
            }
            18 -> {
                // The target is cast to androidx.media3.common.SimpleBasePlayer, while the helper
                // comes from the imported media3.SimpleBasePlayer. These are two classes that
                // share a simple name.
                val simpleBasePlayer = target as androidx.media3.common.SimpleBasePlayer
                val playerState = argument as PlayerState
                SimpleBasePlayer.p(simpleBasePlayer, playerState)
            }
            19 -> {
                // Kind 19 needs a Context and a ConditionVariable, and the pair goes to
                // AudioManagerCompat.a.
                val context = target as Context
                val conditionVariable = argument as ConditionVariable
                AudioManagerCompat.a(context, conditionVariable)
            }
            20 -> {
                // Kinds 20 to 24 use the same listener target type and differ only in the event
                // they carry: track change, network, playback error, playback metrics and playback
                // state. Each goes to its own helper on the imported media3.MediaMetricsListener.
                val mediaMetricsListener = target as androidx.media3.exoplayer.analytics.MediaMetricsListener
                val trackChangeEvent = argument as TrackChangeEvent
                MediaMetricsListener.d(mediaMetricsListener, trackChangeEvent)
            }
            21 -> {
                val mediaMetricsListener = target as androidx.media3.exoplayer.analytics.MediaMetricsListener
                val networkEvent = argument as NetworkEvent
                MediaMetricsListener.c(mediaMetricsListener, networkEvent)
            }
            22 -> {
                val mediaMetricsListener = target as androidx.media3.exoplayer.analytics.MediaMetricsListener
                val playbackErrorEvent = argument as PlaybackErrorEvent
                MediaMetricsListener.a(mediaMetricsListener, playbackErrorEvent)
            }
            23 -> {
                val mediaMetricsListener = target as androidx.media3.exoplayer.analytics.MediaMetricsListener
                val playbackMetrics = argument as PlaybackMetrics
                MediaMetricsListener.b(mediaMetricsListener, playbackMetrics)
            }
            24 -> {
                val mediaMetricsListener = target as androidx.media3.exoplayer.analytics.MediaMetricsListener
                val playbackStateEvent = argument as PlaybackStateEvent
                MediaMetricsListener.e(mediaMetricsListener, playbackStateEvent)
            }
            25 -> {
                // As with the player kinds, the dispatcher is cast to the fully qualified
                // androidx.media3 type, while the helper is taken from the imported
                // AudioRendererEventListener.
                val dispatcher = target as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val string = argument as String
                AudioRendererEventListener.EventDispatcher.m(dispatcher, string)
            }
            26 -> {
                val listener = target as AudioSink.Listener
                val audioTrackConfig = argument as AudioSink.AudioTrackConfig
                // The listener and the audio track config go to a helper on DefaultAudioSink, not
                // on AudioSink.
                DefaultAudioSink.a(listener, audioTrackConfig)
            }
            27 -> {
                val sphericalGLSurfaceView = target as androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
                val surfaceTexture = argument as SurfaceTexture
                // The surface texture is passed together with the fully qualified view to the
                // imported SphericalGLSurfaceView helper.
                SphericalGLSurfaceView.b(sphericalGLSurfaceView, surfaceTexture)
            }
            28 -> {
                val playerView = target as androidx.media3.ui.PlayerView
                val coverBitmap = argument as Bitmap
                // The bitmap is cast to non-null, so a null cover throws before PlayerView.a is
                // called.
                PlayerView.a(playerView, coverBitmap)
            }
            else -> {
                val activityCallback = argument as ActivityCallback
                val activity = target as ComponentActivity
                // Each run builds a new adapter from the callback and the activity, so running the
                // same task twice adds two observers.
                val observer = LifecycleObserverAdapter(activityCallback, activity)
                activity.a_5.addObserver(observer)
            }
        }
    }
}
