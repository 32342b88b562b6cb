/*
 * app.state.SelectionState: a library state holder whose lambda reads its current value (app.ui.callbacks.ActionRunner
 * kind 9, `{ state.current() }`); it hands on to compose-runtime's State.
 */
package app.state

import androidx.compose.runtime.State

class SelectionState(private val state: State<Any?>) {
    fun current(): Any? = state.value
}
