/*
 * Returns the model's title when kind is 0 and its subtitle for any other kind, read again on each
 * invoke.
 */
package app.ui.callbacks

import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel

class MainViewModelProperty(
    private val model: MainViewModel,
    private val kind: Int // 0: title, otherwise: subtitle
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> model.title
            else -> model.subtitle
        }
    }
}
