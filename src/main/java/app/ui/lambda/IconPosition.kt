package app.ui.lambda

/**
 * Where IconText puts its icon against the text.
 */
enum class IconPosition {
    LEFT,
}
