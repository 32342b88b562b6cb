package actions

/** Runs [action] once the asked permissions are granted; [kind] tells which screen asked. */
class PermissionGrantedAction(private val action: () -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
