package app.ui.callbacks

/**
 * A callback that takes nothing (a tap, a "done").
 */
typealias NoArgAction = () -> Any?
