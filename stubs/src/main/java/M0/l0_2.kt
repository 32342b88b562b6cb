@file:Suppress("EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_TYPE_PARAMETER_BOUND")
/*
 * Shrinker's name of compose-ui's NodeCoordinator, as its draw block reads it: l = layoutNode, and
 * its private drawBlockCanvas (B), drawBlockParentLayer (A) and lastLayerDrawingWasSkipped (E),
 * reached by reflection.
 */
package M0

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator

typealias l0_2 = NodeCoordinator

private fun coordinatorField(name: String) =
    NodeCoordinator::class.java.getDeclaredField(name).also { it.isAccessible = true }

val NodeCoordinator.l: LayoutNode get() = layoutNode

var NodeCoordinator.B: Canvas?
    get() = coordinatorField("drawBlockCanvas").get(this) as Canvas?
    set(value) = coordinatorField("drawBlockCanvas").set(this, value)

var NodeCoordinator.A: GraphicsLayer?
    get() = coordinatorField("drawBlockParentLayer").get(this) as GraphicsLayer?
    set(value) = coordinatorField("drawBlockParentLayer").set(this, value)

var NodeCoordinator.E: Boolean
    get() = coordinatorField("lastLayerDrawingWasSkipped").getBoolean(this)
    set(value) = coordinatorField("lastLayerDrawingWasSkipped").setBoolean(this, value)

/* s() = isAttached, c = the coordinator's size (IntSize, packed). */
fun NodeCoordinator.s(): Boolean = isAttached
val NodeCoordinator.c: Long get() = size.packedValue
