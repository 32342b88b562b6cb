/*
 * Collects default implementations of several callback, listener, params and cleanup interfaces in
 * one open class: most overrides do nothing, getParams returns null and onItemSelected returns
 * false. It also holds path, signature and clip helpers and a static instance.
 */
package ads

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import cleanup.Clearable
import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback
import config.ParamsStore
import events.EventSink
import menu.MenuCallback
import menu.MenuModel
import text.TrackedText

open class AdCallbacks : androidx.core.widget.g_2,
    BDConvertLifecycleCallback, ParamsStore, EventSink, MenuCallback, Clearable {
    override fun clear() {}

    override fun getParams(): Map<*, *>? = null

    /**
     * True only when this object is a MarkerCallbacks or a subclass of it.
     */
    open fun isCallback(): Boolean {
        return this is MarkerCallbacks
    }

    override fun onEventSendFailure(eventName: String, code: Int, requestId: String, error: Throwable?) {}

    override fun onEventSendSuccess(eventName: String, requestId: String) {}

    override fun onInitFailure(code: Int, error: Throwable?) {
        error?.message
    }

    override fun onInitSuccess() {}

    override fun onItemSelected(menu: MenuModel): Boolean = false

    override fun onOtherError(code: Int, error: Throwable?) {}

    override fun b(first: Int, second: Int, third: Int, flag: Boolean) {}

    override fun c(first: Int, second: Int, third: Int, fourth: Int) {}

    override fun onStateChanged(menu: MenuModel, closing: Boolean) {}

    override fun onParamsUpdated(params: Map<*, *>?) {}

    /**
     * Extends path with a straight line from its current point to (x, 0).
     */
    open fun applyOffset(x: Float, y: Float, t: Float, path: EdgePath) {
        path.lineTo(x, 0f)
    }

    /**
     * GET_SIGNATURES asks PackageManager to fill signatures; a packageName that is not installed
     * raises NameNotFoundException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures


    /**
     * False for null and for any CharSequence that is not a TrackedText.
     */
    open fun isTracked(clip: CharSequence?): Boolean = clip is TrackedText

companion object {

    @JvmField
    var instance: AdCallbacks? = null

    /**
     * Each call builds a new Path with one segment from (x1, y1) to (x2, y2).
     */
    @JvmStatic
    fun linePath(x1: Float, y1: Float, x2: Float, y2: Float): Path =
        Path().apply { moveTo(x1, y1); lineTo(x2, y2) }
}
}
