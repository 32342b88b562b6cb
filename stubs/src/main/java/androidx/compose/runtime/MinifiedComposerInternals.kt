@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * ComposerImpl's private state as the compiled ReusableContentHost body reads it (its lines are
 * merged into app.ai.handlers.ComposeLambda kind 3), reached by reflection on the real class:
 * k = groupNodeCount, F = reader (SlotReader: g = currentGroup, h = currentEnd, i = parent,
 * q() = skipToGroupEnd), L = changeListWriter (e(useParentSlot) = pushSlotTableOperationPreamble,
 * b = its changeList, whose b = operations; Operations.e0(op) = push), r = invalidations,
 * x/y = reusing/reusingGroup, M() = skipReaderToGroupEnd; q_2 = ComposerKt (c = composeImmediateRuntimeError,
 * a(list, start, end) = removeRange); P0_2.t(Int) = MutableLongState set from an Int.
 */
package androidx.compose.runtime

import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.ComposerChangeListWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.runtime.changelist.Operations

private fun Any.privateField(owner: Class<*>, name: String): java.lang.reflect.Field =
    owner.getDeclaredField(name).also { it.isAccessible = true }

val Composer.k: Int get() = privateField(ComposerImpl::class.java, "groupNodeCount").getInt(this)

var Composer.F: SlotReader
    get() = privateField(ComposerImpl::class.java, "reader").get(this) as SlotReader
    set(value) = privateField(ComposerImpl::class.java, "reader").set(this, value)

val Composer.L: ComposerChangeListWriter
    get() = privateField(ComposerImpl::class.java, "changeListWriter").get(this) as ComposerChangeListWriter

@Suppress("UNCHECKED_CAST")
val Composer.r: MutableList<Any?> get() = privateField(ComposerImpl::class.java, "invalidations").get(this) as MutableList<Any?>

var Composer.x: Boolean
    get() = privateField(ComposerImpl::class.java, "reusing").getBoolean(this)
    set(value) = privateField(ComposerImpl::class.java, "reusing").setBoolean(this, value)

var Composer.y: Int
    get() = privateField(ComposerImpl::class.java, "reusingGroup").getInt(this)
    set(value) = privateField(ComposerImpl::class.java, "reusingGroup").setInt(this, value)

fun Composer.M() {
    ComposerImpl::class.java.getDeclaredMethod("skipReaderToGroupEnd").also { it.isAccessible = true }.invoke(this)
}

val SlotReader.g: Int get() = currentGroup
val SlotReader.h: Int get() = currentEnd
val SlotReader.i: Int get() = parent
fun SlotReader.q() = skipToGroupEnd()

fun ComposerChangeListWriter.e(useParentSlot: Boolean) {
    ComposerChangeListWriter::class.java.getDeclaredMethod("pushSlotTableOperationPreamble", Boolean::class.javaPrimitiveType)
        .also { it.isAccessible = true }.invoke(this, useParentSlot)
}

val ComposerChangeListWriter.b: ChangeList get() = privateField(ComposerChangeListWriter::class.java, "changeList").get(this) as ChangeList
val ChangeList.b: Operations get() = privateField(ChangeList::class.java, "operations").get(this) as Operations
fun Operations.e0(operation: Operation) = push(operation)

object q_2 {
    @JvmStatic
    fun c(message: String) = composeImmediateRuntimeError(message)

    @JvmStatic
    fun a(invalidations: MutableList<Any?>, start: Int, end: Int) {
        Class.forName("androidx.compose.runtime.ComposerKt")
            .getDeclaredMethod("removeRange", List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .also { it.isAccessible = true }.invoke(null, invalidations, start, end)
    }
}

fun MutableLongState.t(value: Int) { longValue = value.toLong() }
