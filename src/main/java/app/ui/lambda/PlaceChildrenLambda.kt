/*
 * Places the first two entries of placeables through K0.W_2.d, both at offset and at spacing
 * truncated to an Int. Any further entries are ignored, and fewer than two entries makes get
 * throw.
 */
package app.ui.lambda

class PlaceChildrenLambda(
    val placeables: ArrayList<K0.X>,
    val offset: Int,
    val spacing: Float
) : kotlin.jvm.internal.Lambda<kotlin.Unit>(1), (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: androidx.compose.ui.layout.Placeable.PlacementScope) {
        val scale = spacing.toInt()
        K0.W_2.d(p1, placeables.get(0), offset, scale)
        K0.W_2.d(p1, placeables.get(1), offset, scale)
    }
}
