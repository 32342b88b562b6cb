/*
 * nodeinfo: core's accessibility compat: NodeInfo = AccessibilityNodeInfoCompat, ProviderBridge =
 * AccessibilityNodeProviderCompat's platform provider around its owner (it provides no nodes here).
 */
package nodeinfo

import android.view.accessibility.AccessibilityNodeProvider
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

typealias NodeInfo = AccessibilityNodeInfoCompat

class ProviderBridge(val owner: Any?) : AccessibilityNodeProvider()
