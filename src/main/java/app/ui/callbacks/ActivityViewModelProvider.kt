/*
 * Wraps a TeenagerActivity as a no-argument function: modes 0–2 return its view-model factory,
 * store or creation extras, and any other mode finishes it and returns Unit.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity

/**
 * mode:
 *  0:    defaultViewModelProviderFactory
 *  1:    viewModelStore
 *  2:    defaultViewModelCreationExtras
 *  else: 关闭页面
 */
class ActivityViewModelProvider(private val activity: TeenagerActivity, private val mode:Int):Function0<Any?> {
    override fun invoke(): Any? {
        return when(mode){
            0->activity.defaultViewModelProviderFactory
            1->activity.viewModelStore
            2->activity.defaultViewModelCreationExtras
            else->activity.finish()

        }

    }
}
