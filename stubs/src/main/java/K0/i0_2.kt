/*
 * Shrinker's name of compose-ui's SubcomposeMeasureScope: n0(slotId, content) = subcompose;
 * measure_3p2s80s(scope, measurables, constraints) = MeasurePolicy.measure with packed Constraints
 * (its mangled JVM name).
 */
package K0

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

typealias i0_2 = SubcomposeMeasureScope

@Suppress("UNCHECKED_CAST")
fun SubcomposeMeasureScope.n0(slotId: Any?, content: Any): List<Measurable> =
    subcompose(slotId, content as @Composable () -> Unit)

fun MeasurePolicy.measure_3p2s80s(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
    with(this) { scope.measure(measurables, Constraints(constraints)) }
