/*
 * Serves a scene list in two ways: kinds 0 and 1 turn an index into a key, and any other kind
 * replaces the list's contents and returns Unit.
 */
package app.ui.callbacks

import state.MutableSceneList
import com.ql.recovery.bean.SceneData
import kotlin.jvm.functions.Function1

class SceneUrlKeyFunction(
    private val sceneList: MutableSceneList,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? =
        when (kind) {
            0 -> {
                // For example, index 3 with photoUrl u gives u_3, so two scenes that share a URL
                // still get distinct keys.
                val index = (input as Number).toInt()
                (sceneList.get(index) as SceneData).photoUrl + "_" + index
            }
            1 -> {
                val index = (input as Number).toInt()
                (sceneList.get(index) as SceneData).photoUrl + "_" + index
            }
            2 -> {
                // Clearing before addAll replaces the contents rather than appending to them.
                sceneList.clear()
                sceneList.addAll(input as List<SceneData>)
                Unit
            }
            else -> {
                sceneList.clear()
                sceneList.addAll(input as List<SceneData>)
                Unit
            }
        }
}
