/*
 * fieldstate.ActionRunner stands for compose-foundation's text field IME action handler (the
 * lambda the input session hands an ImeAction to); a typealias to that function type.
 */
package fieldstate

typealias ActionRunner = (androidx.compose.ui.text.input.ImeAction) -> Unit
