/*
 * backhandling.BackCallbackDelegate stands for material's MaterialBackOrchestrator.Api33BackCallbackDelegate
 * (private): register/unregister hand on to a MaterialBackOrchestrator kept for the view.
 */
package backhandling

import android.view.View
import com.google.android.material.motion.MaterialBackOrchestrator
import java.util.WeakHashMap

open class BackCallbackDelegate {
    private val orchestrators = WeakHashMap<View, MaterialBackOrchestrator>()

    fun register(callback: BackCallback, view: View, priorityOverlay: Boolean) {
        // A new orchestrator per call, unlike material's delegate, which holds a single callback.
        val orchestrator = MaterialBackOrchestrator(callback, view)
        orchestrators[view] = orchestrator
        if (priorityOverlay) orchestrator.startListeningForBackCallbacksWithPriorityOverlay()
        else orchestrator.startListeningForBackCallbacks()
    }

    fun unregister(view: View) {
        orchestrators.remove(view)?.stopListeningForBackCallbacks()
    }
}
