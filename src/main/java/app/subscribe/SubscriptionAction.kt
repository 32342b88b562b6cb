/*
 * Runs one subscription-screen step chosen by the action code, so one class serves as every
 * no-argument callback the screen hands to dialogs and the network check. Codes 0–5 act on the
 * screen and return Unit. Codes 6, 7 and any higher code return the activity's view-model factory,
 * store and creation extras.
 */
package app.subscribe

import com.dallezo.yixiao.aimagictools.ui.activity.subscribe.SubscriptionActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.VipSubOpenDialog
import kotlin.jvm.internal.Lambda
import session.UserSession

class SubscriptionAction(private val activity: SubscriptionActivity, private val action: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = when (action) {
        0 -> {
            activity.showLoginDialog.value = false
            activity.showLoginDialog.value
            Unit
        }
        1 -> {
            activity.onBackPressedDispatcher.onBackPressed()
            Unit
        }
        2 -> {
            // User type 0 gets the login dialog. Otherwise a null or false agreement flag opens
            // the opt-in dialog, whose first callback (code 3) ticks the agreement box and then
            // pays.
            if (UserSession.getUserType() == 0) {
                activity.showLoginDialog.value = true
            } else {
                if (activity.viewModel.agreementChecked.value != true) {
                    VipSubOpenDialog(activity, SubscriptionAction(activity, 3) as () -> Unit, SubscriptionAction(activity, 4) as () -> Unit, SubscriptionAction(activity, 5) as () -> Unit, StateSupplier.unitProvider as () -> Unit).show()
                } else {
                    activity.pay()
                }
            }
            Unit
        }
        3 -> {
            activity.binding.ivAgree.performClick()
            activity.pay()
            Unit
        }
        4 -> {
            activity.showPrivacyPolicy(3)
            Unit
        }
        5 -> {
            activity.showPrivacyPolicy(4)
            Unit
        }
        6 -> activity.defaultViewModelProviderFactory
        7 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
