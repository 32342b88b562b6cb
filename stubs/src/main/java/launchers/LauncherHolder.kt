/*
 * launchers.LauncherHolder stands for activity-compose's internal ActivityResultLauncherHolder: it
 * keeps the launcher that rememberLauncherForActivityResult registered. A plain stand-in.
 */
package launchers

import androidx.activity.result.ActivityResultLauncher

class LauncherHolder {
    var launcher: ActivityResultLauncher<Any?>? = null
}
