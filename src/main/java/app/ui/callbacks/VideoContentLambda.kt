/*
 * Captures the arguments of one composable call and replays them when invoked with a composer. The
 * eight-argument constructor serves kind 0, the single-video activity's generate button, and kind
 * 1, the multi-video activity's. The seven-argument one always sets kind 2 and forwards to
 * AndroidView with a view factory, a modifier, and reset, release and update callbacks. The
 * untyped slots are cast back per kind, so each object must come from the constructor matching its
 * kind.
 */
package app.ui.callbacks

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import compose.ui.AndroidView_androidKt
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AIVideoMultipleActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity

class VideoContentLambda : Function2<Composer?, Int, Unit> {
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Int
    /**
     * Kinds 0 and 1 pass flags to the button as an ordinary argument; kind 2 uses it as
     * AndroidView's changed flags.
     */
    private val flags: Int
    private val kind: Int

    constructor(
        activity: BaseActivity,
        second: Any?,
        third: String,
        flags: Int,
        fourth: String,
        fifth: String,
        sixth: Int,
        kind: Int
    ) {
        this.first = activity
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.flags = flags
        this.kind = kind
    }

    constructor(
        factory: Function1<*, *>,
        modifier: Modifier,
        onReset: Function1<*, *>?,
        onRelease: Function1<*, *>,
        update: Function1<*, *>,
        flags: Int,
        sixth: Int
    ) {
        this.first = factory
        this.second = modifier
        this.third = onReset
        this.fourth = onRelease
        this.fifth = update
        this.sixth = sixth
        this.flags = flags
        this.kind = 2
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Composer?, arg2: Int): Unit {
        when (kind) {
            // Kind 0 hands the composer on as it is, while kind 1 asserts it non-null. Both send
            // sixth with bit 0 set as the changed flags.
            0 -> (first as AIVideoActivity).showGenerateButton(
                second,
                third as String,
                flags,
                fourth as String,
                fifth as String,
                arg1,
                updateChangedFlags(sixth or 1)
            )
            1 -> ((@androidx.compose.runtime.Composable { (first as AIVideoMultipleActivity).GenerateButton(
                second as List<android.net.Uri>,
                third as String,
                flags,
                fourth as String,
                fifth as String
            ) }) as (Composer, Int) -> Unit)(arg1!!, updateChangedFlags(sixth or 1))
            // sixth holds the default-argument mask here
            else -> AndroidView_androidKt.AndroidView(
                first as (Context) -> View,
                second as Modifier,
                third as ((View) -> Unit)?,
                fourth as (View) -> Unit,
                fifth as (View) -> Unit,
                arg1,
                updateChangedFlags(flags or 1),
                sixth
            )
        }
        return Unit
    }
}
