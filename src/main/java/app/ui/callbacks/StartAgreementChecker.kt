/*
 * Decides at startup whether to go straight into the agreement flow or first show the agreement
 * prompt, based on a stored service_agree flag that counts as false when missing.
 */
package app.ui.callbacks

import androidx.compose.runtime.MutableState
import com.dallezo.yixiao.aimagictools.ui.activity.StartActivity
import kotlinx.coroutines.launch

class StartAgreementChecker(
    private val hostActivity: StartActivity,
    private val showAgreement: MutableState<Boolean>,
) {
    suspend fun check() {
        val agreed = hostActivity.getKv().decodeBool("service_agree", false)
        if (agreed) {
            hostActivity.launch { hostActivity.AgreementFlow() }
        } else {
            kotlinx.coroutines.delay(1000)
            showAgreement.value = true
            hostActivity.setLoading(true)
        }
    }
}
