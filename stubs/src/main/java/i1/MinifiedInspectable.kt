/*
 * Stand-in for ui-tooling's Inspectable(compositionDataRecord, content) (ui-tooling is not served):
 * it records the composition's data and composes the content in inspection mode, with the record
 * as the inspection tables. i1.u_2.c hands on to it.
 */
package i1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.compose.ui.platform.LocalInspectionMode

@Suppress("UNCHECKED_CAST")
fun inspectable(record: MutableSet<CompositionData>, content: Any, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = {
        currentComposer.collectParameterInformation()
        record.add(currentComposer.compositionData)
        CompositionLocalProvider(
            LocalInspectionMode provides true,
            LocalInspectionTables provides record,
            content = content as @Composable () -> Unit
        )
    }
    (block as (Composer, Int) -> Unit)(composer, changed and 1)
}
