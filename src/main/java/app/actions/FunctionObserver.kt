/*
 * Lets a plain function observe LiveData, receiving every changed value.
 */
package app.actions

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any> {
    override fun onChanged(value: Any) {
        function(value)
    }
}
