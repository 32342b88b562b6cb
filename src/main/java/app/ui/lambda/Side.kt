package app.ui.lambda

/** The side a label or painter box sits on; LabelText and PainterBox read LEFT. */
enum class Side { LEFT }
