/*
 * Reads the permissions from the shared Ref when invoked, so later reassignments are seen, then
 * passes them with the callback to askPermissions.
 */
package app.chat.ui

import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import kotlin.jvm.internal.Ref

class PermissionRequestTask(
    val activity: BaseActivity,
    val permissionsRef: Ref.ObjectRef<Array<String>>,
    val callback: () -> Unit,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val permissions = permissionsRef.element
        BaseActivity.askPermissions(activity, permissions, callback)
    }
}
