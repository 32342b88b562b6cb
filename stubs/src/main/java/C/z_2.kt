/*
 * Shrinker's outlines of Compose runtime sequences in compiled composables (androidx.compose.runtime):
 * c(composer) = remember { MutableInteractionSource() } for an empty slot (creates it and stores it
 * with updateRememberedValue); h(composer, isNode, key, state) = end the open node or group
 * (endNode/endReplaceGroup), startReplaceGroup(key), and the state's value.
 */
package C

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object z_2 {
    @JvmStatic
    fun c(composer: Composer): MutableInteractionSource {
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    @JvmStatic
    fun h(composer: Composer, isNode: Boolean, key: Int, state: State<*>): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return state.value
    }
}
