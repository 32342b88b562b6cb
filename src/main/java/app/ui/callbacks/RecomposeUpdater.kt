/*
 * Re-runs one of two composables with captured arguments and the Composer it is given, where the
 * chosen public constructor fixes kind. Kind 0 calls MainActivity.MainContent and any other kind
 * calls AIModelRenderer.render, each with flags computed by updateChangedFlags from a captured Int
 * with its lowest bit set.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composer
import app.ui.AIModelRenderer
import app.common.IntValueCallback as IntCallback
import app.ui.content.ContentSlot
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity

class RecomposeUpdater private constructor(private val kind:Int,
                                           private val flag: Boolean, private val changed: Int, private val bits: Int, private val target:Any, private val modifier: Any):
    (Any?, Any?) -> Unit {
    constructor(activity: MainActivity,changed: Int, flag: Boolean,modifier:IntCallback,bits:Int) : this(0, flag, changed, bits,activity,modifier)
    constructor(flag: Boolean, target: () -> Unit, modifier: ContentSlot, changed: Int, bits: Int) : this(1,flag, changed, bits, target, modifier)
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // p2 is only cast to Int and otherwise unused; any other type throws ClassCastException.
        p2 as Int
        when (kind) {
            0->{
                // Kind 0 passes bits to updateChangedFlags and changed as a plain argument, while
                // the other kind does the reverse and passes bits as the last render argument.
                val updateChangedFlags = androidx.compose.runtime.updateChangedFlags(bits or 1)
                val callback = modifier as IntCallback
                (target as MainActivity).MainContent(
                    changed,flag,callback,composer,updateChangedFlags)
            }
            else->{
                val updateChangedFlags = androidx.compose.runtime.updateChangedFlags(changed or 1)
                val callback2 = modifier as ContentSlot
                @Suppress("UNCHECKED_CAST")
                AIModelRenderer.render(
                    flag,target as () -> Unit,callback2,composer,updateChangedFlags,bits)
            }
        }
    }
}
