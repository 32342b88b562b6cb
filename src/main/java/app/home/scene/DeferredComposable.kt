/*
 * Holds the arguments for one of two composable calls and makes that call when invoked with a
 * composer and an int. The first constructor fills the fields for WorkCard. The second stores the
 * Toggles.toggle arguments in the same fields under unrelated names. invoke picks the call from
 * classId and casts each field back to the type its constructor stored, so a constructor slot and
 * its cast in invoke must change together or invoke throws ClassCastException.
 */
package app.home.scene

import androidx.compose.runtime.*
import app.ai.handlers.SwitchAction
import app.ui.callback.BindConfirmCallback
import functions.Callback
import androidx.compose.foundation.interaction.MutableInteractionSource as ToggleInteraction
import androidx.compose.material3.CheckboxColors as ToggleColors
import app.ui.material.Toggles
import androidx.compose.ui.Modifier as UiModifier
import com.ql.recovery.bean.WorkDetail

class DeferredComposable : BindConfirmCallback {
    /**
     * The first constructor sets 0, which selects WorkCard. The second sets 1, and invoke treats
     * every value other than 0 as the toggle call.
     */
    val classId: Int
    val title: Any?
    val item: Any?
    val selectionMode: Boolean
    val isSelected: Boolean
    val onClick: Any?
    val onLongClick: Any?
    val cardFlags: Int

    constructor(
        title: String,
        item: WorkDetail,
        selectionMode: Boolean,
        isSelected: Boolean,
        onClick: WorkCardClick,
        onLongClick: SwitchAction,
        cardFlags: Int
    ) {
        classId = 0
        this.title = title
        this.item = item
        this.selectionMode = selectionMode
        this.isSelected = isSelected
        this.onClick = onClick
        this.onLongClick = onLongClick
        this.cardFlags = cardFlags
    }

    constructor(
        selectionMode: Boolean,
        onCancel: Callback,
        onConfirm: UiModifier,
        bindsStopGroup: Boolean,
        children: ToggleColors,
        onBind: ToggleInteraction,
        changed: Int
    ) {
        // Fields are filled crosswise: onCancel goes to title, onConfirm to item, bindsStopGroup
        // to isSelected, children to onClick and onBind to onLongClick.
        classId = 1
        this.selectionMode = selectionMode
        this.title = onCancel
        this.item = onConfirm
        this.isSelected = bindsStopGroup
        this.onClick = children
        this.onLongClick = onBind
        this.cardFlags = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                // The lowest bit is forced on before w_2.z, so cardFlags 6 is passed as 7, and 7
                // stays 7.
                val changed = w_2.z(cardFlags or 1)
                val a = onClick as WorkCardClick
                val b = onLongClick as SwitchAction
                WorkCard(title as String, item as WorkDetail, selectionMode, isSelected, a, b, composer, changed)
                return Unit
            }

            else -> {
                val composer = p1 as l_2
                (p2 as Number).toInt()
                val changed = w_2.z(cardFlags or 1)
                val modifier = item as UiModifier
                val b = isSelected
                Toggles.toggle(
                    selectionMode,
                    title as Callback,
                    modifier,
                    b,
                    onClick as ToggleColors,
                    onLongClick as ToggleInteraction,
                    composer,
                    changed
                )
                return Unit
            }
        }
    }

}
