package app.ai.task

import session.UserSession
import com.dallezo.yixiao.aimagictools.ui.model.LightingViewModel
import com.ql.recovery.bean.AccountStatus

/**
 * Observes lighting/account state.
 *
 * Two modes:
 * - 0: treats value as AccountStatus; stores it in the user session, sets the login flag
 *      from whether it is present, and posts it to the view model.
 * - else: treats value as a list and posts it (or an empty list) to the view model.
 */
class LightingStateObserver(
    private val viewModel: LightingViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (mode == 0) {
            // A value that is neither AccountStatus nor null throws ClassCastException.
            val accountStatus = value as AccountStatus?
            UserSession.setAccountStatus(accountStatus)
            // A null value stores null status and sets login to false.
            UserSession.setLoggedIn((accountStatus != null))
            viewModel.loading.postValue(accountStatus)
        } else {
            @Suppress("UNCHECKED_CAST")
            val results = value as List<Nothing>?
            viewModel.consumptionDetails.postValue(results ?: emptyList())
        }
    }
}
