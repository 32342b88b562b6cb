/*
 * Stand-in name T.t: compose-foundation's LegacyPlatformTextInputServiceAdapter (internal), the
 * legacy text field's input service adapter as the compiled form holds it.
 */
package T

internal typealias t = androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
