/*
 * Drives the lighting recharge screen through one callback type, with the case index choosing the
 * action. Case 0 sets the screen up: it wires throttled clicks to cases 3 to 5, attaches an
 * ItemAdapter over activity.items, and observes the view model so account status reaches case 6
 * and product lists reach case 7. It then starts the first load. Case 5 fetches the recharge list.
 * Case 1 handles a payment result and, on success, requests fresh status that lands in case 2. The
 * remaining cases record a chosen product. Instances build each other with literal case numbers,
 * so renumbering a case means updating every constructor call that uses it.
 */
package app.ui.callbacks

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.aitools.AiApi
import app.aitools.ListResultCallback as ResponseCallback
import app.aitools.RoutingConsumerFour
import app.aitools.ServiceProvider
import app.config.AppConfig
import session.UserSession
import app.render.RxUtils
import app.callback.Callback
import app.ui.render.UiLambda
import app.text.StringUtils
import app.view.ViewUtil
import com.dallezo.yixiao.aimagictools.ui.activity.LightingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.LightingRuleActivity
import com.dallezo.yixiao.aimagictools.ui.dialog.RechargeSuccessDialog
import com.ql.recovery.bean.AccountStatus
import com.ql.recovery.bean.Product
import com.ql.recovery.http.response.ResponseTransformer
import com.tencent.mmkv.MMKV
import app.ui.callbacks.DisposeResult as EffectDisposer
import app.ui.callbacks.LightingItemDecoration as ItemSpacingDecoration
import app.ui.callbacks.ObserverWrapper as AccountStatusCallback

class LightingScreenAction(
    val activity: LightingActivity,
    val caseIndex: Int,
) : Callback, (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The int extra "form" is stored as pendingAction. It defaults to 0 when the
                // launching intent omits it.
                activity.pendingAction = activity.intent.getIntExtra(
                    "form",
                    0
                )
                activity.binding.tvCount.setTypeface(
                    Typeface.createFromAsset(
                        activity.assets,
                        "fonts/DINPro-Bold.otf"
                    )
                )
                // Each button gets a new instance for its own case, passed to
                // ViewUtil.clickThrottle with a 600 ms window.
                ViewUtil.clickThrottle(
                    activity.binding.ivBack,
                    600L,
                    LightingScreenAction(
                        activity,
                        3
                    )
                )
                ViewUtil.clickThrottle(
                    activity.binding.tvRule,
                    600L,
                    LightingScreenAction(
                        activity,
                        4
                    )
                )
                ViewUtil.clickThrottle(
                    activity.binding.btnRecharge,
                    600L,
                    LightingScreenAction(
                        activity,
                        5
                    )
                )
                // The adapter is kept in pendingTask so that case 7 can notify it. It is given
                // activity.items, the same list that case 7 clears and refills.
                activity.pendingTask = ItemAdapter().apply {
                    layoutId = 2131558483
                    onItemBound = UiLambda(
                        activity,
                        4
                    )
                    items = activity.items
                }
                activity.binding.rvList.setLayoutManager(
                    LinearLayoutManager(activity)
                )
                activity.binding.rvList.setAdapter(activity.pendingTask)
                // The spacing decoration is added only when none is present, so running setup
                // again does not stack extra spacing between rows.
                if (activity.binding.rvList.itemDecorationCount == 0) {
                    activity.binding.rvList.addItemDecoration(ItemSpacingDecoration(activity))
                }
                // Binds the current loading value right away. Later values reach bindStatus
                // through case 6 via the observer below.
                activity.bindStatus(activity.viewModel.loading.value)
                activity.viewModel.loading.observe(
                    activity,
                    AccountStatusCallback(
                        LightingScreenAction(
                            activity,
                            6
                        ),
                        0
                    )
                )
                activity.viewModel.consumptionDetails.observe(
                    activity,
                    AccountStatusCallback(
                        LightingScreenAction(
                            activity,
                            7
                        ),
                        0
                    )
                )
                // Starts the first consumption-details load once both observers are registered.
                activity.viewModel.loadConsumptionDetails()
                return EffectDisposer(11)
            }
            1 -> {
                // p1 must be the Boolean payment result. Nothing happens once the activity is no
                // longer active.
                val paymentSuccess = p1 as Boolean
                if (activity.isActive) {
                    if (paymentSuccess) {
                        // On success, requests the account status through a RechargeRequestAction
                        // (case 20). That action carries the view model and a case-2 instance of
                        // this class for the result.
                        AiApi.getStatus(
                            RechargeRequestAction(
                                20,
                                activity.viewModel,
                                LightingScreenAction(
                                    activity,
                                    2
                                )
                            )
                        )
                    } else {
                        // On failure, posts a DelayedRefreshAction to run after 1500 ms. When
                        // handler is null, the safe call skips the post.
                        activity.handler?.postDelayed(
                            DelayedRefreshAction(
                                activity,
                                0
                            ),
                            1500L
                        )
                    }
                }
                return Unit
            }
            2 -> {
                val status = p1 as AccountStatus?
                if (activity.isActive) {
                    status?.let(UserSession::setAccountStatus)
                    activity.reset()
                    activity.dismissHud()
                    // Dismisses the recharge dialog and clears its reference, so no stale dialog
                    // is held afterwards.
                    activity.rechargeDialog?.dismiss()
                    activity.rechargeDialog = null
                    activity.viewModel.loadConsumptionDetails()
                    // Activity state is checked again right before the success dialog is shown.
                    if (activity.isActive) {
                        RechargeSuccessDialog(activity).show()
                    }
                }
                return Unit
            }
            3 -> {
                activity.finish()
                return Unit
            }
            4 -> {
                activity.startActivity(
                    Intent(
                        activity,
                        LightingRuleActivity::class.java
                    )
                )
                return Unit
            }
            5 -> {
                // Runs from the recharge button. It fetches the lighting recharge list with
                // argument 2. Both outcomes go to one RechargeRequestAction (case 19) that holds a
                // case-2 RechargeListCallback and the view model.
                activity.showLoading("loading...")
                val model = activity.viewModel
                val listCallback = RechargeListCallback(
                    activity,
                    2
                )
                val jsonParser = AiApi.jsonParser
                val request = RechargeRequestAction(
                    19,
                    listCallback,
                    model
                )
                val service = ServiceProvider.getInstance().getService()
                // Uses the in-memory token first, then the stored access_token, then an empty
                // string.
                val token = if (StringUtils.isBlank(
                        AppConfig.accessToken
                    )
                ) MMKV.defaultMMKV().decodeString(
                    "access_token",
                    ""
                ) ?: "" else AppConfig.accessToken
                val observable = RxUtils.applySchedulers(
                    service.getLightingRechargeList(
                        token,
                        2
                    ).compose(ResponseTransformer.handleResult())
                )
                // Both consumers wrap the same request object. ListResultCallback index 0 handles
                // emitted results and index 1 handles errors, following RxJava's subscribe(onNext,
                // onError) order.
                observable.subscribe(
                    RoutingConsumerFour(
                        ResponseCallback(
                            0,
                            request
                        ), 12
                    ), RoutingConsumerFour(
                        ResponseCallback(
                            1,
                            request
                        ), 13
                    )
                )
                return Unit
            }
            6 -> {
                // Fed by the loading LiveData. A null status marks the user as logged out, and any
                // non-null status as logged in.
                val status = p1 as AccountStatus?
                UserSession.setAccountStatus(status)
                UserSession.setLoggedIn(status != null)
                activity?.bindStatus(status)
                return Unit
            }
            7 -> {
                // Replaces the list contents in place. With 0 products the empty view shows and
                // the list hides; with 3 products it is the reverse. The adapter then redraws all
                // rows.
                val products = p1 as List<Product>
                activity?.items?.clear()
                activity?.items?.addAll(products)
                activity?.binding?.emptyView?.visibility = if (activity?.items?.isEmpty() ?: true) View.VISIBLE else View.GONE
                activity?.binding?.rvList?.visibility = if (activity?.items?.isEmpty() ?: true) View.GONE else View.VISIBLE
                activity?.pendingTask?.notifyDataSetChanged()

                return Unit
            }
            8 -> {
                val product = p1 as Product
                // Stores the chosen product in mutableError without starting any request.
                activity?.viewModel?.mutableError?.value = product

                return Unit
            }
            else -> {
                // Stores the product as case 8 does, then shows loading. It calls
                // AiApi.fetchTaskByIdWithCallback with the product id and hands the result to a
                // case-0 RechargeListCallback.
                val product = p1 as Product
                activity.viewModel.mutableError.value = product
                activity.showLoading("loading...")
                activity.viewModel
                val productId = product.id
                val listCallback = RechargeListCallback(
                    activity,
                    0
                )
                val jsonParser = AiApi.jsonParser
                AiApi.fetchTaskByIdWithCallback(
                    productId,
                    listCallback
                )
                return Unit
            }
        }
    }
}
