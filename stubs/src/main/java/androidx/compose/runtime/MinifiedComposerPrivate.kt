@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")
/*
 * ComposerImpl's private state that the compiled-form movable-content code reads and writes
 * (ComposerImpl.insertMovableContentGuarded, inlined into app.ai.handlers.SwitchAction):
 * L = changeListWriter (its implicitRootStart as pendingStart), F = reader (the SlotReader),
 * n = nodeCountOverrides, u = providerUpdates, invokeMovableContent = invokeMovableContentLambda. The runtime keeps
 * these private, so each one is reached by reflection on the real ComposerImpl /
 * ComposerChangeListWriter fields.
 */
package androidx.compose.runtime

private fun privateField(target: Any, name: String): Any? =
    target.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(target)

private fun setPrivateField(target: Any, name: String, value: Any?) {
    target.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
}

/** The writer's implicitRootStart under the compiled form's name (L and F are in MinifiedComposerInternals.kt). */
var androidx.compose.runtime.changelist.ComposerChangeListWriter.pendingStart: Boolean
    get() = implicitRootStart
    set(value) { implicitRootStart = value }

var Composer.n: Any?
    get() = privateField(this, "nodeCountOverrides")
    set(value) = setPrivateField(this, "nodeCountOverrides", value)

var Composer.u: Any?
    get() = privateField(this, "providerUpdates")
    set(value) = setPrivateField(this, "providerUpdates", value)

/** ComposerImpl.invokeMovableContentLambda(content, locals, parameter, force = true) for the reference moved in. */
fun Composer.invokeMovableContent(reference: MovableContentStateReference) {
    ComposerImpl::class.java.getDeclaredMethod("invokeMovableContentLambda", MovableContent::class.java,
        PersistentCompositionLocalMap::class.java, Any::class.java, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, reference.content, reference.locals, reference.parameter, true)
}
