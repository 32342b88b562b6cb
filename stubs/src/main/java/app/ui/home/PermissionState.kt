/*
 * Invented name of what accompanist-permissions' MutablePermissionState.launchPermissionRequest
 * does: request(launcher, permission) = launcher.launch(permission).
 */
package app.ui.home

import androidx.activity.result.ActivityResultLauncher

object PermissionState {
    fun request(launcher: ActivityResultLauncher<String>, permission: String) {
        launcher.launch(permission)
    }
}
