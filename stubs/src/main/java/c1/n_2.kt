/*
 * Shrinker's name c1.n_2: compose-ui-text's NullableInputConnectionWrapper (stand-in): b = the delegate
 * input connection, a(delegate) = closeDelegate (closes the connection).
 */
package c1

import android.view.inputmethod.InputConnection

class n_2(@JvmField var b: InputConnection?) {
    fun a(delegate: InputConnection) {
        delegate.closeConnection()
    }
}
