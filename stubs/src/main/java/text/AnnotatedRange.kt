/* text.AnnotatedRange stands for compose-ui-text's AnnotatedString.Range (item = the annotation). */
package text

typealias AnnotatedRange = androidx.compose.ui.text.AnnotatedString.Range<*>
