package com.dallezo.yixiao.aimagictools.ui.activity.subscribe

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ql.recovery.bean.Product

/** What the subscription screen's agreement text follows: the picked plan's index and the non-renewable monthly card. */
object SubscriptionState {
    var index by mutableIntStateOf(0)
    var isNonRenewableMonthlyCard by mutableStateOf(false)
    var monthlyCardProduct by mutableStateOf<Product?>(null)
}
