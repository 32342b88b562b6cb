package imagevector.cache

import android.content.res.Resources

/**
 * Key pairing a theme with an id.
 */
 data class ThemeKey(val theme: Resources.Theme, val resourceId: Int) {
    /**
     * Equality and hashing come from the data class and use both theme and resourceId.
     */
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
