/*
 * Asks for media permission through ComposeHelper with a fixed message string. It passes a
 * PickImageLauncherCallback built from the two launchers and a code chosen by kind.
 */
package app.ui.callbacks

import android.app.Activity
import d.ActivityLauncher
import app.ui.ComposeHelper

class PermissionDialogAction(
    private val activity: Activity?,
    private val positiveAction: ActivityLauncher<android.content.Intent>,
    private val negativeAction: ActivityLauncher<Array<String>>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 1 pass their own code through, while kind 2 and every other kind pass code
        // 3. Each branch runs inside let, so a null activity does nothing.
        when (kind) {
            0 -> activity?.let { ComposeHelper.requestMediaPermission(it, it.getString(2131886120), PickImageLauncherCallback(positiveAction, negativeAction, 0)) }
            1 -> activity?.let { ComposeHelper.requestMediaPermission(it, it.getString(2131886120), PickImageLauncherCallback(positiveAction, negativeAction, 1)) }
            2 -> activity?.let { ComposeHelper.requestMediaPermission(it, it.getString(2131886120), PickImageLauncherCallback(positiveAction, negativeAction, 3)) }
            else -> activity?.let { ComposeHelper.requestMediaPermission(it, it.getString(2131886120), PickImageLauncherCallback(positiveAction, negativeAction, 3)) }
        }
    }
}
