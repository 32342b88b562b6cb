package app.text

object StringUtils {
    @JvmStatic
    fun isEmpty(text: String?): Boolean = text.isNullOrEmpty()
}
