package app.recorder

/**
 * The frame corner that watermarkSize places the watermark text in.
 */
enum class WatermarkPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
