package actions

import android.view.View
import app.ai.handlers.ComposeLambda
import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SelectBankActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.BindBankDialog
import com.ql.recovery.bean.BankItem

/**
 * A throttled view tap, chosen by kind. Kind 8 is the bank row's name on SelectBankActivity: it
 * opens the identity sheet (BindBankDialog) for that bank.
 */
class ViewAction(
    private val kind: Int,
    private val target: Any,
    private val item: Any?
) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            8 -> {
                val activity = target as SelectBankActivity
                val bank = item as BankItem
                // The sheet's confirm (real name and id number for this bank) is submitted by
                // app.ai.handlers.ComposeLambda kind 15.
                BindBankDialog(bank.fullName) { name, idCard -> ComposeLambda(15, activity, bank).invoke(name, idCard) }.show(activity.supportFragmentManager, "BindBankDialog")
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
        return Unit
    }
}
