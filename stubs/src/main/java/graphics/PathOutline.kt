/* graphics.PathOutline stands for compose-ui-graphics' Outline.Generic. */
package graphics

typealias PathOutline = androidx.compose.ui.graphics.Outline.Generic
