package app.recorder

/**
 * The result of a permission request, as LiveFragment posts it.
 */
sealed class PermissionState

object PermissionGranted : PermissionState()
