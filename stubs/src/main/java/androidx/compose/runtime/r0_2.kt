/* r0_2 = compose-runtime's Recomposer.State (ShuttingDown ...). */
package androidx.compose.runtime

typealias r0_2 = Recomposer.State
