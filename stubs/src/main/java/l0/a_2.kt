/*
 * The shrinker's name a_2 for runtime-saveable's internal SaveableHolder (rememberSaveable's holder of one
 * value), as the update lambda merged into app.ui.callbacks.ClickActionLambda (its else kind) reads it:
 * a = the saver, b = the registry, c = the key, d = the value, e = the inputs, f = the registry entry,
 * a() = register. A plain stand-in: a() registers the value's saved form under the key through the
 * registry's public registerProvider, as the library's holder does; the real library keeps its own holder.
 */
package l0

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

class a_2(
    @JvmField var a: k_2,
    @JvmField var b: h_2?,
    @JvmField var c: String,
    @JvmField var d: Any?,
    @JvmField var e: Array<Any?>,
) {
    @JvmField var f: SaveableStateRegistry.Entry? = null

    fun a() {
        val registry = b ?: return
        f = registry.registerProvider(c) {
            with(a) { SaverScope { registry.canBeSaved(it) }.save(d) }
        }
    }
}
