/*
 * Groups thin wrappers around platform calls: typed Parcelable reads from a Bundle, two
 * accessibility node fields, and back-gesture callback registration for activities and Compose
 * popups. Each method forwards straight to the platform call and keeps no state of its own. Back
 * callbacks come in pairs: a callback added through a register method stays on its dispatcher
 * until the matching unregister method is called with the same instance.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResult
import androidx.compose.ui.window.PopupLayout
import android.window.OnBackInvokedCallback as DancingTaskRunnable

object CompatHelper {

    fun getBackInvokedDispatcher(activity: Activity): OnBackInvokedDispatcher =
        activity.onBackInvokedDispatcher

    // 处理 Bundle 类型兼容
    fun getParcelableResult(data: Bundle, key: String): ActivityResult? {
        // Returns null when the key is absent.
        return data.getParcelable(key, ActivityResult::class.java)
    }

    // 处理 Parcelable 数组兼容
    fun <T: Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? {
        return bundle.getParcelableArrayList(key, clazz)
    }

    // 可访问性字段兼容
    fun getUniqueIdOf(node: AccessibilityNodeInfo): String? {
        return node.uniqueId
    }

    fun isNodeTextSelectable(node: AccessibilityNodeInfo): Boolean {
        return node.isTextSelectable
    }

    /**
     * Does nothing for a null callback or when the popup finds no dispatcher. Overlay priority
     * makes the popup's callback receive back events ahead of default-priority callbacks, such as
     * those added by registerBackCallback.
     */
    internal fun registerPopupBackCallback(Popup: PopupLayout, callback: DancingTaskRunnable?) {
        if (callback == null)
            return
        Popup.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_OVERLAY,
            callback
        )
    }

    /**
     * Pass the same instance that was registered; only that instance is removed.
     */
    internal fun unregisterPopupBackCallback(Popup: PopupLayout, callback: DancingTaskRunnable?) {
        if (callback == null)
            return
        Popup.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
    }

    /**
     * Both arguments are typed Any so callers need not name the platform types; a value of any
     * other type throws ClassCastException at the cast.
     */
    fun registerBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback
        )
    }

    fun unregisterBackCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(callback as OnBackInvokedCallback)
    }
}
