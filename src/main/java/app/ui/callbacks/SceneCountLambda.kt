/*
 * Reports the wrapped scene list's size, read at call time so later edits are reflected; every
 * kind returns the same value.
 */
package app.ui.callbacks

import state.MutableSceneList
import kotlin.jvm.functions.Function0

class SceneCountLambda(
    private val sceneList: MutableSceneList,
    private val kind: Int,
) : Function0<Int> {
    override fun invoke(): Int =
        when (kind) {
            0 -> {
                sceneList.size
            }
            else -> {
                sceneList.size
            }
        }
}
