/* text.UrlLink stands for compose-ui-text's LinkAnnotation.Url (url). */
package text

typealias UrlLink = androidx.compose.ui.text.LinkAnnotation.Url
