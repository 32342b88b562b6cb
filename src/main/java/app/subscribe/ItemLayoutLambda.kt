/*
 * Provides shared do-nothing one-argument callbacks: invoke only casts its argument to the type
 * its mode expects and returns Unit, so a wrong type or a null still fails the cast.
 */
package app.subscribe

import android.widget.LinearLayout
import app.callback.Callback
import com.dallezo.yixiao.aimagictools.bean.PromptItem
import kotlin.jvm.internal.Lambda

// No-op callbacks; each only requires an argument of the expected type.
class ItemLayoutLambda : Lambda<Any?>, Callback {
    @JvmField
    val mode: Int

    constructor(arity: Int, mode: Int) : super(arity) {
        this.mode = mode
    }

    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // Modes 0 to 2 expect a LinearLayout; every other mode, as in promptItemNoOp, expects
            // a PromptItem.
            0, 1, 2 -> p1 as LinearLayout
            else -> p1 as PromptItem
        }
        return Unit
    }

    companion object {
        @JvmField
        val firstLayoutNoOp = ItemLayoutLambda(1, 0)

        @JvmField
        val secondLayoutNoOp = ItemLayoutLambda(1, 1)

        @JvmField
        val thirdLayoutNoOp = ItemLayoutLambda(1, 2)

        @JvmField
        val promptItemNoOp = ItemLayoutLambda(1, 3)
    }
}
