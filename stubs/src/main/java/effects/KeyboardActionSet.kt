/* effects.KeyboardActionSet stands for compose-foundation's KeyboardActions. */
package effects

typealias KeyboardActionSet = androidx.compose.foundation.text.KeyboardActions
