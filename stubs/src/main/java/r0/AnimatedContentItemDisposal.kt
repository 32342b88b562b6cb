/*
 * Kind 3 of the shrinker's lambda group r0.e_2 (a name the focus search's (FocusTargetNode) -> Boolean
 * already holds here): the DisposableEffect block of compose-animation's AnimatedContent item,
 * onDispose { currentlyVisible.remove(state); rootScope.targetSizeMap.remove(state) }.
 */
package r0

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class AnimatedContentItemDisposal(
    private val currentlyVisible: SnapshotStateList<*>,
    private val stateForContent: Any?,
    private val rootScope: AnimatedContentTransitionScopeImpl<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = object : DisposableEffectResult {
        override fun dispose() {
            currentlyVisible.remove(stateForContent)
            rootScope.targetSizeMap.remove(stateForContent)
        }
    }
}
