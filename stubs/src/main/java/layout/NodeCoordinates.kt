/* layout.NodeCoordinates stands for compose-ui's LayoutCoordinates. */
package layout

typealias NodeCoordinates = androidx.compose.ui.layout.LayoutCoordinates

/* localToRoot with the offset packed in a Long (Offset.packedValue), as the compiled form passes it. */
fun androidx.compose.ui.layout.LayoutCoordinates.localToRoot(offset: Long): Long =
    localToRoot(androidx.compose.ui.geometry.Offset(offset)).packedValue
