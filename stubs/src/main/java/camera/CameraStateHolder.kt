/*
 * CameraStateHolder = accompanist-permissions' PermissionState as rememberPermissionState makes it (the
 * library's internal MutablePermissionState): state = its status state, launcher = the permission request
 * launcher, request = the permission asked for. The status state and the launcher are the class's private
 * fields (status$delegate, launcher), reached by reflection.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package camera

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.State
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

typealias CameraStateHolder = PermissionState

private fun PermissionState.field(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

@Suppress("UNCHECKED_CAST")
val PermissionState.state: State<PermissionStatus>
    get() = field("status\$delegate") as State<PermissionStatus>

@Suppress("UNCHECKED_CAST")
val PermissionState.launcher: ActivityResultLauncher<String>?
    get() = field("launcher") as ActivityResultLauncher<String>?

val PermissionState.request: String
    get() = permission
