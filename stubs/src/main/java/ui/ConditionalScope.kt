/*
 * Invented names of compose-ui's Modifier in the compiled form of `thenIf`-style modifier lambdas:
 * ConditionalScope = Modifier (what such a lambda takes and gives), EmptyScope = the empty
 * Modifier (Modifier.Companion) a chain starts from.
 */
package ui

import androidx.compose.ui.Modifier

typealias ConditionalScope = Modifier

val EmptyScope: Modifier = Modifier
