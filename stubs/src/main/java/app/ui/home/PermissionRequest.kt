/* Invented name of the ActivityResultLauncher<String> that accompanist-permissions asks a permission with. */
package app.ui.home

typealias PermissionRequest = androidx.activity.result.ActivityResultLauncher<String>
