@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
/*
 * Shrinker's merged class T3.x_2 as ProcessorHolder uses it: x_2(14) is one of Compose's two
 * depth-sorted layout-node sets (b = the set, s = add), and the same class is the font request's
 * callback that M1.a_2/N3.y_2 deliver a result to (FontsContractCompat.FontRequestCallback).
 * The merged class is also ContentInfoCompat's API 31 builder (P1.d_2): x_2(payload) copies the
 * payload, l = setClip, build = build.
 */
package T3

import androidx.core.provider.FontsContractCompat

open class x_2(@JvmField val kind: Int) : FontsContractCompat.FontRequestCallback(), P1.d_2 {
    @JvmField
    val b: M0.F0_2 = M0.F0_2(false)

    fun s(node: androidx.compose.ui.node.LayoutNode) {
        b.add(node)
    }

    private var contentBuilder: androidx.core.view.ContentInfoCompat.Builder? = null

    constructor(payload: P1.g_2) : this(31) {
        contentBuilder = androidx.core.view.ContentInfoCompat.Builder(payload.info)
    }

    override fun l(clip: android.content.ClipData) {
        contentBuilder!!.setClip(clip)
    }

    override fun build(): P1.g_2 = P1.g_2(contentBuilder!!.build())
}
