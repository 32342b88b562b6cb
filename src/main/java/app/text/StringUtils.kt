/*
 * Empty and blank checks in which a null string counts as both.
 */
package app.text

object StringUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: String?): Boolean = text.isNullOrBlank()
}
