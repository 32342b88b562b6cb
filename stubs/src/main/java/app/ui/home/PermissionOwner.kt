@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
/* Invented name of accompanist-permissions' PermissionState, the holder of one permission's name. */
package app.ui.home

typealias PermissionOwner = com.google.accompanist.permissions.PermissionState
