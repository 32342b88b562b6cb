package app.ui.callbacks

import app.callback.Callback
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

/**
 * One request callback chosen by kind, as its callers construct it: 21 reloads the works of the
 * shown category after a deletion (target the MainViewModel, extra the category); 20 hands the
 * account status read after a recharge on to the screen's callback in extra; 19 hands the
 * recharge list on to the list callback in target. ObserverWrapper can also wrap one as an
 * observer.
 */
class RechargeRequestAction(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?
) : Callback, (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?): Any? {
        when (kind) {
            21 -> (target as MainViewModel).onCategorySelected(extra as String)
            20 -> (extra as Callback).invoke(result)
            else -> (target as Function1<Any?, Any?>).invoke(result)
        }
        return Unit
    }
}
