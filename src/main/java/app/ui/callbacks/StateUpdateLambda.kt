/*
 * Writes an incoming value into state and passes it to callback, with i chosen at construction
 * deciding how p1 is cast or derived; a few branches can skip the write or the call.
 */
package app.ui.callbacks

import android.net.Uri
import X0.b
import X0.g
import u0.a
import androidx.compose.runtime.MutableState
import app.util.GsonHolder
import com.ql.recovery.bean.SceneData

/**
 * 按 [i] 选择分支：通常先对 [state] 赋值，再把新值回传给 [callback]。
 */
class StateUpdateLambda(private val state: MutableState<Any?>, private val callback: (Any?) -> Unit,private val i:Int) :
    (Any?) -> Unit {

    constructor(callback: (Any?) -> Unit, state: MutableState<Any?>, i: Int) : this(state, callback, i)

    override fun invoke(p1: Any?) {
        when(i){
            0->{
                // Branches 0, 3 and 4 match: p1 must be a non-null Uri, or the cast throws.
                state.value = (p1 as Uri)
                callback.invoke(p1)
            }
            1->{
                // Branches 1, 5–10 and 12–14 do the same with a non-null String.
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            2->{
                val it=p1 as androidx.activity.result.ActivityResult
                // Without an effect extra, or if Gson parses it to null, neither state nor
                // callback is touched.
                it.data?.getStringExtra("effect")?.let { effect ->
                    GsonHolder.GSON.fromJson(effect, SceneData::class.java)?.let { data ->
                        state.value = data
                        callback.invoke(data)
                    }
                }
            }
            3->{
                state.value = (p1 as Uri)
                callback.invoke(p1)
            }
            4->{
                state.value = (p1 as Uri)
                callback.invoke(p1)
            }
            5->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            6->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            7->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            8->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            9->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            10->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            11->{
                // Only the prompt is stored, and the callback gets that prompt rather than the
                // SceneData.
                state.value = (p1 as SceneData).prompt
                callback.invoke(state.value as String?)
            }
            12->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            13->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            14->{
                state.value = (p1 as String)
                callback.invoke(p1)
            }
            15-> {
                // The nullable cast lets null through, to both state and callback.
                val d = p1 as X0.I_2?
                state.value = d
                callback.invoke(d)
            }
            16->{
                // State is only read here; while it holds null the callback is skipped.
                val dd=(p1 as u0.b_2).a
                (state.value as X0.I_2?)?.let {
                    callback.invoke(it.b.g(dd))
                }
            }
            else->{
                val filtered = t4.i_2.T0(4, p1 as String).filter { it.isDigit() }
                // A filtered result of four digits or fewer is stored and forwarded; the digit
                // filter turns "12a3" into "123".
                if (filtered.length <= 4) {
                    state.value = filtered
                    callback.invoke(state.value as String?)
                }
                // With exactly four, callback already has them, and state is then cleared to the
                // empty string.
                if (filtered.length==4){
                    state.value = ""
                }
            }
        }
    }

}
