/*
 * Stand-in for a compose-foundation drag scope whose state keeps the pointer's offset in two float
 * states (a = that state; its j/k = the x and y offsets).
 */
package b0

import androidx.compose.runtime.MutableFloatState

class o_2(@JvmField val a: State) {
    class State(@JvmField val j: MutableFloatState, @JvmField val k: MutableFloatState)
}
