/*
 * textinput.InputOptions stands for compose-ui's ImeOptions; a typealias to the public class.
 */
package textinput

typealias InputOptions = androidx.compose.ui.text.input.ImeOptions
