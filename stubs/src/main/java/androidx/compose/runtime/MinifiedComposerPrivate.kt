/*
 * ComposerImpl's private state that the compiled-form movable-content code reads and writes
 * (ComposerImpl.insertMovableContentGuarded, inlined into app.ai.handlers.SwitchAction):
 * L = changeListWriter (its changeList and implicitRootStart as changeList/pendingStart),
 * F = reader (the SlotReader), n = nodeCountOverrides, u = providerUpdates. The runtime keeps
 * these private, so each one is reached by reflection on the real ComposerImpl /
 * ComposerChangeListWriter fields.
 */
package androidx.compose.runtime

/** The composer's change-list writer (ComposerChangeListWriter), seen through reflection. */
class ChangeListWriterRef(private val target: Any) {
    var changeList: Any?
        get() = privateField(target, "changeList")
        set(value) = setPrivateField(target, "changeList", value)

    var pendingStart: Boolean
        get() = privateField(target, "implicitRootStart") as Boolean
        set(value) = setPrivateField(target, "implicitRootStart", value)
}

private fun privateField(target: Any, name: String): Any? =
    target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

private fun setPrivateField(target: Any, name: String, value: Any?) {
    target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
}

val Composer.L: ChangeListWriterRef get() = ChangeListWriterRef(privateField(this, "changeListWriter")!!)

var Composer.F: Any?
    get() = privateField(this, "reader")
    set(value) = setPrivateField(this, "reader", value)

var Composer.n: Any?
    get() = privateField(this, "nodeCountOverrides")
    set(value) = setPrivateField(this, "nodeCountOverrides", value)

var Composer.u: Any?
    get() = privateField(this, "providerUpdates")
    set(value) = setPrivateField(this, "providerUpdates", value)
