/*
 * Invented name for compose-runtime-saveable's SaveableHolder: the value it keeps and the Saver that
 * turns it into a saveable form; saver.save(holder, value) = with(saver) { holder.save(value) }.
 */
package app.saving

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class SavedValueHolder(saver: Saver<Any?, Any>, var value: Any?, var registry: SaveableStateRegistry?) : SaverScope {
    val saver = SaverRef(saver)

    override fun canBeSaved(value: Any): Boolean = registry?.canBeSaved(value) ?: true

    class SaverRef(private val saver: Saver<Any?, Any>) {
        fun save(scope: SaverScope, value: Any?): Any? = with(saver) { scope.save(value) }
    }
}
