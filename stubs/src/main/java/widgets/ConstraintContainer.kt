/*
 * widgets.ConstraintContainer stands for constraintlayout-core's ConstraintWidgetContainer;
 * dependencyGraph is its public mDependencyGraph. needsRebuild: setting it to true hands on to
 * DependencyGraph.invalidateGraph(); reading it reaches the private mNeedBuildGraph by reflection.
 */
package widgets

import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.analyzer.DependencyGraph

typealias ConstraintContainer = ConstraintWidgetContainer

val ConstraintWidgetContainer.dependencyGraph: DependencyGraph
    get() = mDependencyGraph

var DependencyGraph.needsRebuild: Boolean
    get() = DependencyGraph::class.java.getDeclaredField("mNeedBuildGraph").apply { isAccessible = true }.getBoolean(this)
    set(value) {
        if (value) invalidateGraph()
        else DependencyGraph::class.java.getDeclaredField("mNeedBuildGraph").apply { isAccessible = true }.setBoolean(this, false)
    }
