/*
 * Holds two unrelated call setups in shared, loosely typed fields and picks between them by
 * selector, which each constructor fixes. The first constructor sets 1 and routes to a0.R0_2.b,
 * while the second sets 0 and routes to ComposeHelper.TextFieldWithCounter. invoke casts first,
 * second, third, icon and action back to the types its branch needs, so what a constructor stores
 * in each field must match what that branch reads.
 */
package app.ui.lambda

import androidx.compose.runtime.l_2
import app.ui.ComposeHelper

class ToolbarRenderLambda : kotlin.jvm.internal.Lambda<kotlin.Unit>, (l_2, Int) -> Unit {
    val selector: Int
    val changed: Int
    /**
     * This holds content in the selector 1 setup and label in the selector 0 setup, and both
     * branches pass it on without a cast.
     */
    val content: (l_2, Int) -> Unit
    val first: Any?
    val second: Any?
    val third: Any?
    val icon: Any?
    val action: Function<*>
    /**
     * In branch 0 this is passed through untouched after the w_2.z result for changed. In branch 1
     * the roles swap, so changedMask feeds w_2.z while changed is passed as a plain Int.
     */
    val changedMask: Int

    constructor(
        changed: Int,
        content: (l_2, Int) -> Unit,
        body: k0.d_2,
        topBar: (l_2, Int) -> Unit,
        bottomBar: (l_2, Int) -> Unit,
        insets: I.q0_2,
        floatingButton: (l_2, Int) -> Unit,
        changedMask: Int,
    ) : super(2) {
        this.selector = 1
        this.changed = changed
        this.content = content
        // body, topBar, bottomBar, insets and floatingButton fill first, second, third, icon and
        // action, matching the casts in the else branch of invoke.
        this.first = body
        this.second = topBar
        this.third = bottomBar
        this.icon = insets
        this.action = floatingButton
        this.changedMask = changedMask
    }

    constructor(
        defaultText: String,
        hint: X0.L_2,
        focusRequester: String,
        label: (l_2, Int) -> Unit,
        keyboardOptions: Int?,
        keyboardActions: (String) -> Unit,
        changed: Int,
        changedMask: Int,
    ) : super(2) {
        this.selector = 0
        // hint goes into third and focusRequester into second. invoke reads them back the same
        // way, passing first, third and then second to TextFieldWithCounter.
        this.first = defaultText
        this.third = hint
        this.second = focusRequester
        this.content = label
        this.icon = keyboardOptions
        this.action = keyboardActions
        this.changed = changed
        this.changedMask = changedMask
    }

    override fun invoke(p1: l_2, p2: Int) {
        when (selector) {
            0 -> {
                val change = androidx.compose.runtime.w_2.z(changed or 1)
                ComposeHelper.TextFieldWithCounter(
                    first as String,
                    third as X0.L_2,
                    second as String,
                    content,
                    icon as Int?,
                    action as (String) -> Unit,
                    p1,
                    change,
                    changedMask
                )
            }
            else -> {
                // Here changedMask with bit 0 set goes through w_2.z, while changed itself is the
                // first argument to a0.R0_2.b.
                val change = androidx.compose.runtime.w_2.z(changedMask or 1)
                val body = first as k0.d_2
                val topBar = second as (l_2, Int) -> Unit
                val bottomBar = third as (l_2, Int) -> Unit
                a0.R0_2.b(
                    changed,
                    content,
                    body,
                    topBar,
                    bottomBar,
                    icon as I.q0_2,
                    action as (l_2, Int) -> Unit,
                    p1,
                    change
                )
            }
        }
    }
}
