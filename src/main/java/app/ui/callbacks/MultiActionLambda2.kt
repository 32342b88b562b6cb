/*
 * Routes a one-argument callback to one of many small actions chosen by kind, where target holds
 * the object the action works on and p carries the argument. Each branch casts target and p to the
 * types it needs, so a kind paired with the wrong target or argument fails with a
 * ClassCastException when invoked. Most branches return Unit. The view-factory branches return a
 * binding root, kinds 6 and 7 return dispose handles, and kind 11 returns the scroll delta it
 * applied.
 */
package app.ui.callbacks

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.media3.exoplayer.ExoPlayer
import app.ai.task.VideoTaskConsumer as PollingResultHandler
import app.ai.task.TaskLoadingMessageHandler
import app.common.IntValueCallback
import androidx.viewbinding.ViewBinding as ActivityBinding2
import androidx.viewbinding.ViewBinding as ContentBinding
import androidx.viewbinding.ViewBinding as PreviewBinding
import androidx.navigation.NavOptionsBuilder as NavigateOptions
import androidx.navigation.NavHostController as NavigationHost
import app.player.PlayerDisposer
import app.recorder.addWatermark
import app.render.RxUtils
import app.subscribe.SelectBankResultCallback
import app.ui.canvas.CanvasDrawContext
import app.ui.canvas.canvas
import app.ui.canvas.clipPath
import app.ui.canvas.currentSize
import app.ui.canvas.transformHolder
import com.google.android.material.datepicker.b
import androidx.compose.ui.graphics.drawscope.ContentDrawScope as DrawContentScope
import androidx.compose.ui.graphics.Path as ClipPath
import app.ui.graphics.MatrixValues
import androidx.compose.ui.semantics.SemanticsConfiguration as PropertyConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as PropertyReceiver
import androidx.compose.ui.layout.LayoutCoordinates as PositionInfo
import app.ui.node.NodeDrawScope
import app.ui.node.canvasScope
import app.ui.owner.DrawNode
import app.ui.owner.NodeUtils
import app.ui.owner.isAttached
import app.ui.owner.onMatrixUpdated
import app.ui.render.DisposeCallback
import app.ui.selection.CursorState
import app.ui.selection.HandleAnchor
import app.ui.selection.HandleInfo
import app.ui.selection.SelectionKeys
import app.ui.selection.handlePosition
import app.ui.text.HandleType
import app.ui.text.ScrollOffsetState
import app.ui.text.maxState
import app.ui.text.offset
import app.ui.text.offsetState
import androidx.compose.runtime.s
import androidx.compose.runtime.t
import androidx.compose.ui.node.GlobalPositionAwareModifierNode as PositionListener
import app.util.CommonUtils
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.CameraActivity
import com.dallezo.yixiao.aimagictools.ui.activity.ImageResultActivity
import com.dallezo.yixiao.aimagictools.ui.activity.StartActivity
import com.dallezo.yixiao.aimagictools.ui.activity.SubscribeActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoContinueActivity
import com.ql.recovery.bean.BaoFuBankInfoBean
import com.ql.recovery.bean.UIConfig
import com.ql.recovery.http.exception.ApiException
import kotlin.jvm.internal.Lambda

/**
 * A callback lambda with variant dispatch.
 */
class MultiActionLambda2(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kinds 22, 24 and 27 behave the same as the default branch, which also catches every kind
     * above 28 and any negative kind. Kinds 23, 25 and 28 share one error path.
     */
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // The Context is only cast, never used; the result is the root view of the binding
            // already held by the CameraActivity, the same pattern as kinds 2, 5, 12 and 13.
            p as Context
            (target as CameraActivity).binding.root
        }
        1 -> {
            // The watermarked copy, not the bitmap passed in, is what ends up in the media store.
            val bitmap = addWatermark(p as Bitmap)
            val activity = target as ImageResultActivity
            // The display name is the current time in milliseconds, digits only with no extension;
            // the MIME type column carries the format. imagePath is written into the DATA column
            // only on releases before Q.
            val displayName = "" + System.currentTimeMillis()
            // 在外部存储公共目录中保存文件
            val imagePath: String = if (CommonUtils.isRom("MIUI") || CommonUtils.isRom("EMUI")) {
                Environment.getExternalStorageDirectory().path + "/DCIM/Camera/$displayName"
            } else {
                Environment.getExternalStorageDirectory().path + "/DCIM/$displayName"
            }
            val format = Bitmap.CompressFormat.JPEG

            // Any exception ends this branch without the success message; the error is logged and shown.
            try {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis())
                values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
                if (format == Bitmap.CompressFormat.PNG) {
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                } else {
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                }

                // From Q on, RELATIVE_PATH picks the folder instead of a full path: MIUI and EMUI
                // ROMs get DCIM/Camera/, all others DCIM/, matching the pre-Q paths above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (CommonUtils.isRom("MIUI") || CommonUtils.isRom("EMUI")) {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera/")
                    } else {
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
                    }
                    // Android Q添加了IS_PENDING状态，为0时表示其他应用可见.
                    values.put(MediaStore.Images.Media.IS_PENDING, false)
                } else {
                    values.put(MediaStore.Images.Media.DATA, imagePath)
                }
                // If insert returns null, nothing is written and neither a success nor an error
                // message is shown.
                val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    val out = activity.contentResolver.openOutputStream(uri)
                    // When no output stream can be opened, the just-inserted row is deleted so no
                    // empty entry stays behind.
                    if (out != null) {
                        out.use {
                            // Quality 100 is the highest JPEG setting; use closes the stream even
                            // if compress throws.
                            bitmap.compress(format, 100, it)
                            it.flush()
                        }
                        // The success message and the media-scanner broadcast come only after the
                        // stream has been written and closed.
                        activity.showSaveSuccess()
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = uri
                        activity.sendBroadcast(intent)
                    } else {
                        activity.contentResolver.delete(uri, null, null)
                    }
                }
            } catch (e: Exception) {
                Log.e("MultiActionLambda2", "Saving image failed", e)
                activity.showError("保存失败：" + e.message)
            }
            Unit
        }
        2 -> {
            p as Context
            (target as PreviewBinding).root
        }
        3 -> {
            val navOptions = p as NavigateOptions
            // The back stack is popped up to the graph's start route, and the !! throws if the
            // graph has none. NavActionLambda supplies the nested options, and launchSingleTop
            // keeps the destination from being stacked twice when it is already on top.
            navOptions.popUpTo((target as NavigationHost).graph.startDestinationRoute!!) { NavActionLambda.ACTION_INSTANCE_11.invoke(this) }
            navOptions.launchSingleTop = true
            Unit
        }
        4 -> {
            // A null config leaves the stored value untouched; otherwise the config is stored as
            // JSON under the key ui_config.
            val config = p as UIConfig?
            if (config != null) {
                (target as StartActivity).getKv().encode("ui_config", GsonHolder.GSON.toJson(config))
            }
            Unit
        }
        5 -> {
            p as Context
            (target as SubscribeActivity).binding.root
        }
        6 -> {
            p as DisposableEffectScope
            // The player is wrapped in a PlayerDisposer that is returned as the effect's result.
            PlayerDisposer(target as ExoPlayer, 1)
        }
        7 -> {
            p as DisposableEffectScope
            val activity = target as TaskLoadingActivity
            // The observer is registered with the activity as lifecycle owner, and the same
            // observer instance goes into the returned DisposeCallback together with the activity.
            val observer = TaskEventObserver(activity, 0)
            activity.viewModel.result.observe(activity, observer)
            DisposeCallback(7, activity, observer)
        }
        8 -> {
            (target as VideoContinueActivity).showMessage(p as String)
            Unit
        }
        9 -> {
            val receiver = p as PropertyReceiver
            val key = SelectionKeys.HandleInfoKey
            // Publishes the cursor handle under HandleInfoKey: cursor type, the position computed
            // from the CursorState, a middle anchor and a true flag.
            val info = HandleInfo(HandleType.Cursor, (target as CursorState).handlePosition(), HandleAnchor.Middle, true)
            (receiver as PropertyConfiguration).set(key, info)
            Unit
        }
        10 -> {
            val matrix = (p as MatrixValues).values
            val node = target as DrawNode
            // Matrix updates reach the owner only while the node is attached; for a detached node
            // they are dropped.
            if (node.isAttached()) {
                NodeUtils.requireOwner(node).onMatrixUpdated(node, matrix)
            }
            Unit
        }
        11 -> {
            // Delta is clamped so the new offset stays between 0 and the bound read from maxState.
            // With offset 90, bound 100 and delta 20, the new offset 110 is too large, so delta
            // becomes 10. With offset 5 and delta -8, the result -3 is below 0, so delta becomes
            // -5.
            var delta = (p as Number).toFloat()
            val state = target as ScrollOffsetState
            val newOffset = state.offset() + delta
            val maxState = state.maxState
            if (newOffset > (maxState as androidx.compose.runtime.L0_2).s()) {
                delta = (maxState as androidx.compose.runtime.L0_2).s() - state.offset()
            } else if (newOffset < 0.0f) {
                delta = -state.offset()
            }
            val updated = state.offset() + delta
            (state.offsetState as androidx.compose.runtime.L0_2).t(updated)
            // The applied, possibly shortened delta is returned, not the requested one.
            delta
        }
        12 -> {
            p as Context
            (target as ContentBinding).root
        }
        13 -> {
            p as Context
            (target as ActivityBinding2).root
        }
        14 -> {
            val info = p as PositionInfo
            (target as PositionListener).onGloballyPositioned(info)
            Unit
        }
        15 -> {
            // Only a non-null throwable cancels the signal; a null argument does nothing.
            val th = p as Throwable?
            if (th != null) {
                (target as CancellationSignal).cancel()
            }
            Unit
        }
        16 -> {
            val scope = p as DrawContentScope
            val clip = target as ClipPath
            val drawContext = (scope as NodeDrawScope).canvasScope.drawContext
            // The size is captured before the save and later handed to RxUtils.restoreCanvas
            // together with the draw context.
            val previousSize = drawContext.currentSize()
            // Saving before the clip and restoring in finally keeps the clip out of later drawing
            // even when drawContent throws.
            drawContext.canvas().save()
            try {
                ((drawContext.transformHolder as com.google.android.material.datepicker.l_2).b as CanvasDrawContext).canvas().clipPath(clip, 1)
                scope.drawContent()
            } finally {
                RxUtils.restoreCanvas(drawContext, previousSize)
            }
            Unit
        }
        17 -> {
            val result = p as BaoFuBankInfoBean
            (target as SelectBankResultCallback).invoke(result)
            Unit
        }
        18 -> {
            val error = p as Throwable
            // The throwable must be an ApiException with a non-null displayMessage, or the cast or
            // the !! throws before the callback runs. The same rule holds for kinds 23, 25 and 28.
            val displayMessage = (error as ApiException).displayMessage!!
            (target as SelectBankResultCallback).invoke(displayMessage)
            Unit
        }
        19 -> {
            val innerTitle = target as StringBuffer
            // Each received string is appended to the shared StringBuffer, so repeated calls build
            // up the text in arrival order.
            innerTitle.append(p as String)
            Unit
        }
        // Kinds 20 and 21 forward a Boolean or an Int to their callback unchanged.
        20 -> {
            (target as FeedbackCallback).invoke(p as Boolean)
            Unit
        }
        21 -> {
            (target as IntValueCallback).invoke(p as Int)
            Unit
        }
        22 -> {
            val result = p as String
            (target as PollingResultHandler).invoke(result)
            Unit
        }
        23 -> {
            val error = p as Throwable
            val displayMessage = (error as ApiException).displayMessage!!
            (target as TaskLoadingMessageHandler).invoke(displayMessage)
            Unit
        }
        24 -> {
            (target as PollingResultHandler).invoke(p as String)
            Unit
        }
        25 -> {
            val error = p as Throwable
            val displayMessage = (error as ApiException).displayMessage!!
            (target as TaskLoadingMessageHandler).invoke(displayMessage)
            Unit
        }
        26 -> {
            // Unlike kinds 18, 23, 25 and 28, p must itself be the ApiException here, and a null
            // displayMessage falls back to 生成失败.
            val displayMessage = (p as ApiException).displayMessage ?: "生成失败"
            (target as TaskLoadingMessageHandler).invoke(displayMessage)
            Unit
        }
        27 -> {
            val result = p as String
            (target as PollingResultHandler).invoke(result)
            Unit
        }
        28 -> {
            val error = p as Throwable
            val displayMessage = (error as ApiException).displayMessage!!
            (target as TaskLoadingMessageHandler).invoke(displayMessage)
            Unit
        }
        else -> {
            val result = p as String
            (target as PollingResultHandler).invoke(result)
            Unit
        }
    }
}
