/*
 * Chains an order query to a background job: a type-1 instance takes an OrderParam and queries its
 * order, and the type-0 instance it creates takes the reply String and starts a HostJob through
 * ThreadStarter.
 */
package app.aitools

import com.dallezo.yixiao.aimagictools.ui.activity.GuideActivity
import com.ql.recovery.bean.OrderParam
import jobs.HostJob
import threads.ThreadStarter

class CallbackAction private constructor(val type: Int,private val owner: TypedWrapper,private val activity: GuideActivity):(Any?) -> Any?  {

    constructor(owner: TypedWrapper, activity: GuideActivity) : this(1, owner, activity)

    constructor(activity: GuideActivity, owner: TypedWrapper) : this(0, owner, activity)

    override fun invoke(p1: Any?): Any {
        return when(type){
            0 -> {
                ThreadStarter.start(
                    false,
                    null,
                    HostJob(
                        activity,
                        p1 as String,
                        owner,
                        19
                    ),
                    31
                )
                Unit
            }
            else -> {
                val order = p1 as OrderParam
                // The activity-first constructor selects type 0, so the reply to this query
                // reaches the branch above.
                OrderApi.queryOrder(order.order_no, CallbackAction(activity, owner))

            Unit
            }

        }
    }
}
