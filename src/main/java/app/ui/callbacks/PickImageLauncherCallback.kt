/*
 * Launches an ACTION_PICK image chooser when permission is held; otherwise it requests the given
 * permissions. Kinds 0 and 2 accept any image type, while every other kind limits the chooser to
 * JPEG and PNG through EXTRA_MIME_TYPES.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class PickImageLauncherCallback(
    private val pickLauncher: ActivityResultLauncher<Intent>,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val kind: Int
) : Function2<Boolean, Array<String>, Unit> {
    override fun invoke(hasPermission: Boolean, permissions: Array<String>): Unit {
        if (hasPermission) {
            val intent = Intent(Intent.ACTION_PICK).apply {
                type = "image/*"
                if (kind != 0 && kind != 2) putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("image/jpeg", "image/png")
                )
            }
            pickLauncher.launch(intent)
        } else {
            permissionLauncher.launch(permissions)
        }
        return Unit
    }
}
