/*
 * Packs many unrelated UI actions into one zero-argument function object: invoke picks an action
 * by selector and reads its inputs from arg0 and arg1 through casts whose types depend on that
 * selector. A caller must pair each selector with arguments of the matching types, and a mismatch
 * surfaces only as a ClassCastException inside invoke. Most branches perform a side effect on an
 * activity, state or view model and return Unit. Selectors 10, 11, 17, 19 and 20 return a computed
 * value, and any selector outside 0 to 24 sends arg1 into the Channel held in arg0.
 */
package app.ui.callbacks

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.ai.task.MainViewModelActions
import app.aitools.AiApi as TaskRunner
import app.util.CommonUtils
import app.util.GsonHolder
import com.dallezo.yixiao.aimagictools.ui.activity.ImageDetailActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MainActivity
import com.dallezo.yixiao.aimagictools.ui.activity.MyRecordingActivity
import com.dallezo.yixiao.aimagictools.ui.activity.NanoActivity
import com.dallezo.yixiao.aimagictools.ui.activity.PasswordActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TeenagerActivity
import com.dallezo.yixiao.aimagictools.ui.activity.VideoResultActivity
import com.dallezo.yixiao.aimagictools.ui.base.BaseActivity
import com.dallezo.yixiao.aimagictools.ui.model.AIViewModel
import com.dallezo.yixiao.aimagictools.ui.model.MainViewModel
import com.ql.recovery.bean.ChatMessage
import com.ql.recovery.bean.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import T.b
import c1.c
import R.b
import R.c
import M0.s
import M0.c
import V.i
import V.d
import V.r
import V.m
import V.b
import V.a
import V.e
import V.f
import o1.a
import a0.c
import a0.d
import b0.n
import b0.j
import b0.k
import b0.d
import b0.c
import b0.i
import b0.h
import androidx.compose.runtime.t
import androidx.compose.runtime.z
import androidx.collection.a
import androidx.collection.b
import t0.q0
import s0.d
import u0.a
import t0.b
import N0.b
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancelChildren
import X0.d

class MultiActionLambda(val selector: Int, val arg0: Any?, val arg1: Any?) : () -> Any? {

    constructor(viewModel: AIViewModel, onDone: () -> Any?) : this(16, viewModel, onDone)

    override fun invoke(): Any? {
        when (selector) {
            // Flips the Boolean in arg1 and mirrors it onto the player: false to true sets volume
            // 1.0, and true to false sets 0.0.
            0 -> {
                val mutableState = arg1 as androidx.compose.runtime.MutableState<Boolean>
                mutableState.value = !mutableState.value
                val f = if (mutableState.value) 1.0f else 0.0f
                (arg0 as androidx.media3.exoplayer.ExoPlayer).volume = f
            }
            // Returns the SceneData as JSON under the key scene with result code 1, then closes
            // ImageDetailActivity.
            1 -> {
                val intent = android.content.Intent().apply {
                    putExtra("scene", GsonHolder.GSON.toJson(arg0 as com.ql.recovery.bean.SceneData))
                }
                (arg1 as ImageDetailActivity).run {
                    setResult(1, intent)
                    finish()
                }
            }
            // The first press only enters selection mode. Later presses toggle select-all: turning
            // it on fills permissionState with the list in arg1, and turning it off empties it.
            2 -> {
                val activity = arg0 as MyRecordingActivity
                if (!activity.isSelecting()) {
                    activity.isSelectionMode.value = true
                } else {
                    activity.allSelectedState.value = !activity.allSelectedState.value
                    if (activity.allSelectedState.value) {
                        activity.permissionState.apply {
                            clear()
                            addAll(arg1 as List<Nothing>)
                        }
                    } else {
                        activity.permissionState.clear()
                    }
                }
            }
            3 -> {
                (arg1 as androidx.compose.runtime.MutableState<String>).value = arg0 as String
            }
            4 -> {
                val activity = arg1 as NanoActivity
                if ((arg0 as m0.p_2<*>).size == 4) {
                    activity.getContentLauncher.launch("image/*")
                } else {
                    activity.pickMediaLauncher.launch(V.h_2.b(g.e_2.a, 5 - (arg0 as m0.p_2<*>).size, 12))
                }
            }
            5 -> {
                (arg0 as NanoActivity).promptText.value = arg1 as String
            }
            6 -> {
                CommonUtils.hideKeyboard(arg0 as NanoActivity, arg1 as android.view.View)
            }
            7 -> {
                val intent = android.content.Intent(arg0 as android.content.Context, PasswordActivity::class.java)
                (arg1 as TeenagerActivity).startActivity(intent)
            }
            // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity in the task to the front
            // and clears the activities above it, instead of stacking a new copy.
            8 -> {
                (arg1 as VideoResultActivity).run {
                    startActivity(android.content.Intent(arg0 as android.content.Context, MainActivity::class.java).apply {
                        addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    })
                    finish()
                }
            }
            // The write is skipped when X0.K_2.a returns true for the two b fields and the c
            // fields are equal. Any difference replaces the whole value.
            9 -> {
                val newValue = arg0 as c1.w_2
                val valueState = arg1 as MutableState<c1.w_2>
                val selection = valueState.value.b
                if (X0.K_2.a(newValue.b, selection)) {
                    val composition = valueState.value.c
                    if (newValue.c == composition) {
                        return Unit
                    }
                }
                valueState.value = newValue
            }
            // With no transformations, holder.b is kept. Otherwise each function in holder.c runs
            // in order on an R.n0_2 built from holder.b, and its result is stored back. A null
            // holder or null text falls back to arg1.
            10 -> {
                val holder = arg0 as R.J0_2?
                if (holder != null) {
                    val transformations = holder.c
                    val text: X0.g_2?
                    if (transformations.isEmpty()) {
                        text = holder.b
                    } else {
                        val scope = R.n0_2(holder.b)
                        val size = transformations.size
                        for (index in 0 until size) {
                            (transformations[index] as (Any?) -> Any?).invoke(scope)
                        }
                        text = scope.b
                    }
                    holder.b = text
                    if (text != null) {
                        return text
                    }
                }
                return arg1 as X0.g_2?
            }
            // A non-null rectangle from the provider is returned first. Otherwise the result is
            // null when coordinates.s() is false, and only then is a value built from
            // coordinates.c.
            11 -> {
                val rectProvider = arg0 as (() -> Any?)?
                if (rectProvider != null) {
                    val rect = rectProvider.invoke() as u0.c_2?
                    if (rect != null) {
                        return rect
                    }
                }
                val coordinates = arg1 as M0.l0_2
                if (!coordinates.s()) {
                    return null
                }
                return i1.u_2.e(0L, j.a_2.K(coordinates.c))
            }
            // Passes the user_info parcelable from getKv(), or null when it is absent, to a
            // OneArgActionLambda built with 9, onResult and the activity.
            12 -> {
                val onResult = arg1 as (Any?) -> Any?
                val activity = arg0 as BaseActivity
                val callback = OneArgActionLambda(9, onResult, activity)
                val info = activity.getKv().decodeParcelable("user_info", UserInfo::class.java)
                if (info == null) {
                    callback.invoke(null)
                } else {
                    callback.invoke(info)
                }
            }
            // Blank or whitespace-only content is neither copied nor toasted. Other content goes
            // onto the clipboard as an unlabeled plain-text clip.
            13 -> {
                if (!(arg0 as ChatMessage).content.isBlank()) {
                    (arg1 as Context).getSystemService(Context.CLIPBOARD_SERVICE).let { it as ClipboardManager }.setPrimaryClip(
                        ClipData.newPlainText(null, (arg0 as ChatMessage).content)
                    )
                    Toast.makeText(arg1 as Context, "复制成功", Toast.LENGTH_SHORT).show()
                }
            }
            14 -> {
                if (!(arg0 as ChatMessage).content.isBlank()) {
                    (arg1 as () -> Any?).invoke()
                }
            }
            // b() on arg0 always runs. The owner in arg1 is optional, but when present it must be
            // an N0.z0_2 or the cast throws.
            15 -> {
                (arg0 as t0.o_2).b()
                val owner = arg1 as N0.f1_2?
                if (owner != null) {
                    (owner as N0.z0_2).b()
                }
            }
            // cancelChildren cancels the scope's running coroutines but leaves its Job active, so
            // new work can still be launched. onDone runs at once without waiting for the
            // cancelled jobs.
            16 -> {
                val viewModel = arg0 as AIViewModel
                viewModel.viewModelScope.coroutineContext.cancelChildren()
                (arg1 as () -> Any?).invoke()
            }
            17 -> {
                val magnifierSize = ((arg1 as MutableState<*>).value as o1.l_2).a
                // center keeps its initial value unless a drag position, non-empty text, a mapped
                // handle, a layout result and transformed text are all present.
                val manager = arg0 as V.V_2
                val dragPosition = manager.i()
                // packed offset whose x and y are both NaN
                var center = 9205357640488583168L
                if (dragPosition != null) {
                    val fieldState = manager.d
                    val text = if (fieldState != null) fieldState.a.a else null
                    if (text != null && text.b.length != 0) {
                        val handle = (manager.r as MutableState<*>).value as R.O_2?
                        val handleIndex = if (handle == null) -1 else V.X.`$SwitchMap$R$O_2`[handle.ordinal]
                        // A null handle maps to -1 and leaves center unchanged. Cases 1 and 2 read
                        // the high 32 bits of m().b, case 3 reads the low 32 bits, and any other
                        // case throws B2.c_2.
                        if (handleIndex != -1) {
                            val rawOffset: Long
                            if (handleIndex != 1 && handleIndex != 2) {
                                if (handleIndex != 3) {
                                    throw B2.c_2()
                                }
                                rawOffset = manager.m().b and 0xffffffffL
                            } else {
                                rawOffset = manager.m().b shr 32
                            }
                            val offset = rawOffset.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layoutResult = layoutState.d()
                                if (layoutResult != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val transformedText = currentState.a.a
                                        if (transformedText != null) {
                                            val transformedOffset = j0.c_2.p(manager.b.b(offset), 0, transformedText.b.length)
                                            // dragX is the float stored in the high 32 bits of
                                            // layoutResult.d(dragPosition.a). The offset is mapped
                                            // through manager.b and then passed to j0.c_2.p with 0
                                            // and the text length.
                                            val dragX = Float.fromBits((layoutResult.d(dragPosition.a) shr 32).toInt())
                                            val textLayout = layoutResult.a
                                            val paragraph = textLayout.b
                                            val line = paragraph.d(transformedOffset)
                                            val lineLeft = textLayout.d(line)
                                            val lineRight = textLayout.e(line)
                                            // min and max order the line edges, so the range
                                            // passed to j0.c_2.o is valid whichever edge value is
                                            // larger.
                                            val centerX = j0.c_2.o(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // center is set only when magnifierSize equals 0L by
                                            // o1.l_2.a, or when dragX lies within half the packed
                                            // width of centerX. The half uses integer division, so
                                            // width 101 allows 50, and dragX 300 against centerX
                                            // 260 passes.
                                            if (o1.l_2.a(magnifierSize, 0L) ||
                                                !(Math.abs(dragX - centerX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraph.f(line)
                                                // centerY is midway between paragraph.f(line) and
                                                // paragraph.b(line), so 40 and 60 give 50. x fills
                                                // the high and y the low 32 bits of the raw float
                                                // bits.
                                                val centerY = (paragraph.b(line) - lineTop) / 2 + lineTop
                                                center = (centerX.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return u0.b_2(center)
            }
            18 -> {
                val viewModel = arg0 as MainViewModel
                TaskRunner.deleteUserInfo(MainViewModelActions(viewModel, 0))
            }
            19 -> {
                val sheetState = arg0 as a0.a1_2
                // The a0.f0_2 block is launched only if invoking sheetState.c.d with
                // PartiallyExpanded returns true. The branch returns true either way.
                if (sheetState.c.d.invoke(a0.b1_2.PartiallyExpanded) as Boolean) {
                    val block = a0.f0_2(sheetState, null)
                    (arg1 as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                }
                return true
            }
            20 -> {
                return androidx.compose.foundation.lazy.layout.Z_2(arg0 as l0.h_2, Z3.x_2.a, arg1 as l0.e_2)
            }
            // Reads metadata one Long at a time, with eight one-byte slot markers per word. A byte
            // below 128 marks a full slot, whose element at index*8+slot is passed to z. Fewer
            // than two words skips the loop.
            21 -> {
                val set = arg0 as androidx.collection.O_2
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        // -9187201950435737472L is 0x8080808080808080: a group with no full slot
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Only the last word is cut to 7 slots. At index == lastIndex, 0.inv()
                            // is -1 and ushr 31 gives 1. Two words earlier, (-2).inv() is 1 and
                            // gives 0, so 8 slots.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    val element = elements[(index shl 3) + slot]
                                    (arg1 as androidx.compose.runtime.v_2).z(element)
                                }
                                word = word shr 8
                            }
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
            }
            22 -> {
                val state = arg0 as b0.r_2
                val anchors = state.n
                val offset = state.d().c(arg1)
                // A NaN offset for arg1 leaves the anchors untouched. h(arg1) runs in both cases.
                if (!offset.isNaN()) {
                    val target = anchors.a
                    (target.j as androidx.compose.runtime.L0_2).t(offset)
                    (target.k as androidx.compose.runtime.L0_2).t(0.0f)
                    state.i(null)
                }
                state.h(arg1)
            }
            23 -> {
                (arg0 as s0.c_2).d.invoke(arg1 as s0.d_2)
            }
            24 -> {
                val result = (arg1 as t0.t).q0()
                (arg0 as kotlin.jvm.internal.C_2).a = result
            }
            else -> (arg0 as Channel<Any?>).trySend(arg1)
        }
        // Every branch without its own return ends here, including the else branch. Its trySend
        // result is dropped, so a failed send to a full or closed channel is not reported.
        return Unit
    }
}
