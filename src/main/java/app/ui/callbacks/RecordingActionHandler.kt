package app.ui.callbacks

/**
 * The row action that RecordingScreenContent hands to MyRecordingActivity.RecordingItem: its onPlay
 * (play or pause the row's recording).
 */
typealias RecordingActionHandler = () -> Unit
