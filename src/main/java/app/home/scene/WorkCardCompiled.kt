package app.home.scene

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.ql.recovery.bean.WorkDetail

/**
 * WorkCard(...) here is the compiled form ($composer, $changed) of the my-works card (WorksScreenKt's
 * WorkCard: title, work, edit mode, ticked, the card's click, the tick's click) that WorkGridItemContent and
 * DeferredComposable call. Its JVM name is not callable from Kotlin, so it is called through a composable lambda.
 */
@Suppress("UNCHECKED_CAST")
fun WorkCard(
    title: String, detail: WorkDetail, showDone: Boolean, isChecked: Boolean,
    onClick: () -> Any?, on_switch: () -> Any?, composer: Composer, changed: Int
) {
    val content: @Composable () -> Unit = {
        WorkCard(title, detail, showDone, isChecked, onClick = { onClick() }, on_switch = { on_switch() })
    }
    (content as (Composer, Int) -> Unit)(composer, changed and 1)
}
