/*
 * CameraStateIdle = accompanist-permissions' PermissionStatus.Granted.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package camera

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus

val CameraStateIdle: PermissionStatus = PermissionStatus.Granted
