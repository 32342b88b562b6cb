package app.ui.callback

/** A two-argument callback (a restart lambda takes the composer and its changed flags). */
typealias BindConfirmCallback = (Any?, Any?) -> Any?
