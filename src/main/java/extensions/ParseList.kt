package extensions

/**
 * The URLs in this string: one URL, or a list of them written as "[a, b]".
 */
fun String.parseList(): List<String> =
    removePrefix("[").removeSuffix("]").split(",").map { it.trim() }.filter { it.isNotEmpty() }
