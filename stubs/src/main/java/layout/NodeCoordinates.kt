/* layout.NodeCoordinates stands for compose-ui's LayoutCoordinates. */
package layout

typealias NodeCoordinates = androidx.compose.ui.layout.LayoutCoordinates
