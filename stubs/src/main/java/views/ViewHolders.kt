/*
 * views.ViewHolders stands for customview-poolingcontainer's private PoolingContainerListenerHolder
 * (a view's pooling-container listeners); removing a listener hands on to the public
 * View.removePoolingContainerListener.
 */
package views

import android.view.View
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener

object ViewHolders {
    class Listeners(private val view: View) {
        fun remove(listener: PoolingContainerListener): Boolean {
            view.removePoolingContainerListener(listener)
            return true
        }
    }

    class Holder(view: View) {
        val listeners = Listeners(view)
    }

    fun listenerHolder(view: View): Holder = Holder(view)
}
