/*
 * app.ai.handlers.InputSession stands for compose-ui's TextInputSession (the running input-method
 * session of a text field); a typealias to the public class.
 */
package app.ai.handlers

typealias InputSession = androidx.compose.ui.text.input.TextInputSession
