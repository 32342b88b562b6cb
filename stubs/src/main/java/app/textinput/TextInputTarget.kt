/* Invented name for compose-ui's TextInputServiceAndroid (its view is the editor's host view). */
package app.textinput

internal typealias TextInputTarget = androidx.compose.ui.text.input.TextInputServiceAndroid
