/* text.LinkTarget stands for compose-ui-text's LinkAnnotation. */
package text

typealias LinkTarget = androidx.compose.ui.text.LinkAnnotation
