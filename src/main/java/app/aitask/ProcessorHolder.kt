/*
 * Bundles an integer kind with two untyped slots, primary and secondary, whose contents depend on
 * which constructor built the instance. Every method casts those slots to the types it expects, so
 * a method works only on an instance built for it; a mismatched call ends in ClassCastException.
 * The uses include forwarding upload results to one of two activities and searching text for
 * boundaries while skipping whitespace. Others buffer streamed text and cut out complete JSON
 * objects, combine window insets across pager children, and build and prepare action-mode menus.
 * The companion binds three views by id and walks a node tree recursively.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.aitask

import D2.E_2
import K0.K_2
import K0.j0_2
import K0.k0_2
import M0.F0_2
import M0.F_2
import M0.J_2
import P1.L_2
import P1.Y
import Z1.B_2
import Z1.y_2
import app.ui.a_2
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.ActionMode
import android.view.Choreographer
import android.view.Menu
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.H_2
import androidx.collection.I_2
import androidx.collection.N_2
import androidx.collection.Z_2
import androidx.compose.runtime.R0_2
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.f0_2
import androidx.viewpager.widget.ViewPager
import D2.*
import M0.*
import P1.*
import Z0.*
import Z1.*
import e0.*
import o0.*
import androidx.appcompat.app.*
import androidx.collection.*
import androidx.compose.foundation.lazy.layout.*
import com.dallezo.yixiao.aimagictools.R
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageFixActivity
import com.dallezo.yixiao.aimagictools.ui.activity.AINumberActivity
import com.dallezo.yixiao.aimagictools.ui.activity.TaskLoadingActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import common.VideoFunctionType
import app.upload.UploadListener as UploadCallback
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue

/**
 * Implements several callback interfaces at once; which of them an instance can serve is decided
 * by the values its constructor put in primary and secondary.
 */
open class ProcessorHolder : UploadCallback, Z0.d_2, Z1.p_2, k0_2, P1.s {

    /**
     * Read by onFailure and onSuccess, where 15 selects the image-fix activity and every other
     * value the number activity, and by toString, where 14 prints the bounds; the other methods
     * ignore it and rely on the slot types.
     */
    @JvmField
    val kind: Int

    /**
     * Holds, for example, the View for kind 0, the Gson parser for kind 18 and the scratch Rect
     * for kind 28.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds, for example, the lazy input method lookup for kind 0, the text buffer for kind 18 and
     * the ViewPager for kind 28.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both values unchanged; bind uses this form with kind 12.
     */
    constructor(kind: Int, obj: Any?, obj2: Any?) {
        this.kind = kind
        this.primary = obj
        this.secondary = obj2
    }

    // Same as the three-argument form, but with the two values stored the other way round.
    constructor(kind: Int, activity: Any?, callback: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = activity
        this.primary = callback
    }

    /**
     * Leaves both slots null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The policy is passed through w_2.r, and getCurrentState later reads the result through its
     * value.
     */
    constructor(node: J_2, policy: K_2) {
        this.kind = 7
        this.primary = node
        this.secondary = androidx.compose.runtime.w_2.r(policy)
    }

    /**
     * The lambda reads primary only when the lazy value is first requested, so it uses whatever
     * view primary holds at that moment; LazyThreadSafetyMode.NONE does no locking, so the first
     * access must not race across threads.
     */
    constructor(view: View) {
        this.kind = 0
        this.primary = view
        this.secondary = lazy(LazyThreadSafetyMode.NONE) {
            (primary as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Both b and h use the factory in primary; h uses secondary for counts per content type.
     */
    constructor(factory: androidx.compose.foundation.lazy.layout.v_2) {
        this.kind = 25
        this.primary = factory
        this.secondary = H_2<Any?>()
    }

    /**
     * Both bounds are converted with I1.c_2.d before storage, and toString prints them for kind
     * 14.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        this.kind = 14
        this.primary = I1.c_2.d(bounds.lowerBound)
        this.secondary = I1.c_2.d(bounds.upperBound)
    }

    /**
     * Only secondary is set; primary stays null.
     */
    constructor(source: Y1.c_2) {
        this.kind = 19
        this.secondary = source
    }

    constructor(source: b0.r_2) {
        this.kind = 29
        this.secondary = source
        this.primary = b0.q_2(source)
    }

    /**
     * Kind 6 gives both slots the type that updateSets, hasPendingEntries and dispatchResult cast
     * them to, and kind 26 gives secondary the map type that removeEntry expects. Kind 18 provides
     * the parser and buffer for parseJsonChunks. Any kind not listed gets H0.c_2(0) in both slots.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                this.primary = T3.x_2(14)
                this.secondary = T3.x_2(14)
            }
            9 -> {
                this.primary = e0.e_2(arrayOfNulls<J_2>(16))
            }
            11 -> {
                this.primary = e0.e_2(arrayOfNulls<Reference<*>>(16))
                this.secondary = ReferenceQueue<Any>()
            }
            13 -> {
                this.primary = ConcurrentHashMap<Any, Any>()
                this.secondary = LinkedBlockingQueue<Any>()
            }
            18 -> {
                this.primary = Gson()
                this.secondary = StringBuilder()
            }
            20 -> {
                this.primary = Choreographer.getInstance()
                // Looper.myLooper() returns null on a thread without a looper, so this slot can be
                // null.
                this.secondary = Looper.myLooper()
            }
            21 -> {
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = LinkedHashMap<Any?, Any?>()
            }
            26 -> {
                this.primary = N_2<Any?, Any?>()
                this.secondary = N_2<Any?, Any?>()
            }
            else -> {
                this.primary = H0.c_2(0)
                this.secondary = H0.c_2(0)
            }
        }
    }

    /**
     * The Rect is reused by s on every inset dispatch instead of being allocated each time.
     */
    constructor(viewPager: ViewPager) {
        this.kind = 28
        this.secondary = viewPager
        this.primary = Rect()
    }

    /**
     * Passes each result back to secondary's i until the character at the returned position is not
     * whitespace. For "a  b", if the calls return 1 and then 3, position 1 is a space, so it moves
     * on and returns 3.
     */
    override fun a(index: Int): Int {
        var element = index
        while (true) {
            element = (this.secondary as Z0.e_2).i(element)
            if (element == -1) {
                return -1
            }
            val charSequence = this.primary as CharSequence
            // A position equal to the text length has no character to test, so the search ends
            // with -1.
            if (element == charSequence.length) {
                break
            }
            if (!Character.isWhitespace(charSequence[element])) {
                return element
            }
        }
        return -1
    }

    /**
     * Two items count as the same when primary's b gives equal values for both; the items
     * themselves are never compared directly.
     */
    override fun b(oldItem: Any?, newItem: Any?): Boolean {
        val visibleList = this.primary as androidx.compose.foundation.lazy.layout.v_2
        return visibleList.b(oldItem) == visibleList.b(newItem)
    }

    /**
     * For kind 15 the message is shown as received; for any other kind the waiting view is hidden
     * and a fixed text is shown in place of msg.
     */
    override fun onFailure(msg: String) {
        when (this.kind) {
            15 -> (this.primary as AIImageFixActivity).showError(msg)
            else -> {
                val paramActivity = this.primary as AINumberActivity
                paramActivity.setWaitingVisible(false)
                paramActivity.showError("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
            }
        }
    }

    /**
     * Steps with j until the character just before the returned position is not whitespace; 0 is
     * rejected because it has no preceding character.
     */
    override fun d(index: Int): Int {
        var element = index
        do {
            element = (this.secondary as Z0.e_2).j(element)
            if (element == -1 || element == 0) {
                return -1
            }
        } while (Character.isWhitespace((this.primary as CharSequence)[element - 1]))
        return element
    }

    /**
     * Like a, but it steps with j and has no end-of-text check.
     */
    override fun e(index: Int): Int {
        var element = index
        do {
            element = (this.secondary as Z0.e_2).j(element)
            if (element == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.primary as CharSequence)[element]))
        return element
    }

    /**
     * Steps with i until the character just before the returned position is not whitespace.
     */
    override fun f(index: Int): Int {
        var element = index
        do {
            element = (this.secondary as Z0.e_2).i(element)
            if (element == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.primary as CharSequence)[element - 1]))
        return element
    }

    /**
     * Returns the holder created by the first span-adding call to i, or null while no span has
     * been added.
     */
    override fun g(): Any? {
        return this.primary as B_2?
    }

    /**
     * For each id it reads the current count for the id's type from secondary, treating a negative
     * index as 0, and stores the count plus one. With eight ids of one type, the eighth finds 7
     * and is dropped.
     */
    override fun h(slotIds: j0_2) {
        val counts = this.secondary as H_2<Any?>
        counts.a()
        for (slotId in slotIds) {
            val type = (this.primary as androidx.compose.foundation.lazy.layout.v_2).b(slotId)
            val index = counts.d(type)
            var count = if (index >= 0) counts.c[index] else 0
            // At most 7 slots of one content type are retained.
            if (count == 7) {
                slotIds.remove(slotId)
                continue
            }
            count++
            counts.g(count, type)
        }
    }

    /**
     * Returns true in every case. When bit 4 of c is set, no span is added: c = 5 skips, while c =
     * 3 adds one.
     */
    override fun i(text: CharSequence, start: Int, end: Int, spanRecord: Z1.x_2): Boolean {
        if ((spanRecord.c and 4) > 0) {
            return true
        }
        // The holder is created from the text of the first call only; later calls add spans to
        // that same holder whatever text they pass. A Spannable is used as it is, and any other
        // text is wrapped in a SpannableString.
        if ((this.primary as B_2?) == null) {
            this.primary = B_2(if (text is Spannable) text else SpannableString(text))
        }
        val span = y_2(spanRecord)
        (this.primary as B_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * On entry the node goes to s of both wrappers. Otherwise it goes only to the secondary
     * wrapper, and only when the primary wrapper's b collection does not contain it.
     */
    fun updateSets(node: J_2, isEntered: Boolean) {
        val typedWrapper = this.secondary as T3.x_2
        val typedWrapper2 = this.primary as T3.x_2
        if (isEntered) {
            typedWrapper2.s(node)
            typedWrapper.s(node)
        } else if (!(typedWrapper2.b as F0_2).contains(node)) {
            typedWrapper.s(node)
        }
    }

    /**
     * Only valid for kind 0; the first call runs the system-service lookup.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (this.secondary as Lazy<*>).value as InputMethodManager
    }

    fun getCurrentState(): K_2 {
        return (this.secondary as R0_2<*>).value as K_2
    }

    fun hasPendingEntries(): Boolean {
        // Returns false only when both wrappers' b collections are empty.
        return !(((this.secondary as T3.x_2).b as F0_2).isEmpty() && ((this.primary as T3.x_2).b as F0_2).isEmpty())
    }

    /**
     * Both branches open TaskLoadingActivity with an empty task_id. Kind 15 sends the uploaded URL
     * as a one-element array together with the prompt read from secondary. Other kinds send it as
     * video_url with the activity's current audio URL.
     */
    override fun onSuccess(ossUrl: String) {
        when (this.kind) {
            15 -> {
                val activity = this.primary as AIImageFixActivity
                activity.dismissHud()
                val prompt = (this.secondary as f0_2<*>).value as String
                val imageList = listOf(ossUrl)
                val intent = Intent(activity, TaskLoadingActivity::class.java)
                intent.putExtra("task_id", "")
                intent.putExtra("task_type", "ImageToImageSingle")
                val functionType = VideoFunctionType.BananaImage2Image
                intent.putExtra("func_type", "seedream40")
                intent.putExtra("prompt", prompt)
                intent.putExtra("image_ratio", "16:9")
                intent.putExtra("image_list", imageList.toTypedArray())
                activity.startActivity(intent)
            }
            else -> {
                val activity2 = this.primary as AINumberActivity
                activity2.dismissHud()
                activity2.setWaitingVisible(false)
                val context = this.secondary as Context
                // The intent is built with the Context from secondary but started from the
                // activity in primary.
                val intent = Intent(context, TaskLoadingActivity::class.java)
                intent.putExtra("task_id", "")
                intent.putExtra("task_type", "NumberHuman")
                intent.putExtra("video_url", ossUrl)
                intent.putExtra("audio_url", activity2.audioUrl.value)
                activity2.startActivity(intent)
            }
        }
    }

    /**
     * First reports the destroyed mode to the wrapped callback. When w is set, x is removed from
     * the decor view's pending callbacks. When v is set, any object already in y gets b, and the
     * object Y.a returns for v is given 0.0f, stored in y and handed an r_2 bound to this holder.
     * Then u is cleared, L_2.c is applied to A, and G is called.
     */
    fun finishActionMode(mode: m.a_2) {
        val actionModeWrapper = this.primary as E_2
        val actionModeWrapped = actionModeWrapper.e(mode)
        (actionModeWrapper.b as ActionMode.Callback).onDestroyActionMode(actionModeWrapped)
        val delegate = this.secondary as androidx.appcompat.app.B_2
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        if (delegate.v != null) {
            val animate = delegate.y
            if (animate != null) {
                animate.b()
            }
            val alpha = Y.a(delegate.v)
            alpha.a(0.0f)
            delegate.y = alpha
            alpha.d(androidx.appcompat.app.r_2(this, 2))
        }
        delegate.u = null
        val viewGroup = delegate.A
        L_2.c(viewGroup)
        delegate.G()
    }

    /**
     * The Menu made for a menuBuilder is cached in e, so later prepares for the same builder pass
     * the same Menu object to onPrepareActionMode.
     */
    fun prepareActionMode(mode: m.a_2, menuBuilder: n.j_2): Boolean {
        val viewGroup = (this.secondary as androidx.appcompat.app.B_2).A
        L_2.c(viewGroup)
        val actionModeWrapper = this.primary as E_2
        val actionModeWrapped = actionModeWrapper.e(mode)
        val menus = actionModeWrapper.e as Z_2<Any?, Any?>
        var menu = menus.get(menuBuilder) as Menu?
        if (menu == null) {
            menu = n.x_2(actionModeWrapper.c as Context, menuBuilder)
            menus.put(menuBuilder, menu)
        }
        return (actionModeWrapper.b as ActionMode.Callback).onPrepareActionMode(actionModeWrapped, menu)
    }

    fun dispatchResult(resultHolder: M1.g_2) {
        val code = resultHolder.b
        // Both outcomes are queued on this executor rather than run on the caller's thread.
        val executor = this.secondary as M1.l_2
        val typedWrapper = this.primary as T3.x_2
        // A code of 0 carries a result, anything else is a failure code.
        if (code == 0) {
            executor.execute(N3.y_2(1, typedWrapper, resultHolder.a))
        } else {
            executor.execute(M1.a_2(typedWrapper, code, 0))
        }
    }

    /**
     * When consumed.a.o() is true, the insets are returned unchanged. Otherwise each side starts
     * at the parent's value and takes the minimum over what every child reports. For a parent top
     * of 50 with children reporting 50 and 0, the returned top is 0.
     */
    override fun s(view: View, originalInsets: P1.F0_2): P1.F0_2 {
        val consumed = Y.j(view, originalInsets)
        if (consumed.a.o()) {
            return consumed
        }
        val rect = this.primary as Rect
        rect.left = consumed.b()
        rect.top = consumed.d()
        rect.right = consumed.c()
        rect.bottom = consumed.a()
        val viewPager = this.secondary as ViewPager
        val childCount = viewPager.childCount
        for (i in 0 until childCount) {
            val dispatched = Y.b(viewPager.getChildAt(i), consumed)
            rect.left = Math.min(dispatched.b(), rect.left)
            rect.top = Math.min(dispatched.d(), rect.top)
            rect.right = Math.min(dispatched.c(), rect.right)
            rect.bottom = Math.min(dispatched.a(), rect.bottom)
        }
        return consumed.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    // Appends a streamed chunk and pulls out every complete {...} object parsed so far.
    fun parseJsonChunks(chunk: String): ArrayList<JsonObject> {
        // Text kept in this buffer between calls lets an object split across chunks be parsed once
        // its last part arrives.
        val sb = this.secondary as StringBuilder
        // Keeps the buffer from growing without bound.
        if (sb.length > 262144) {
            val bracketIndex = t4.i_2.C0('{', 0, 6, sb)
            // A position above 0 keeps the text from that position on; any other result empties
            // the buffer before the new chunk is appended.
            if (bracketIndex > 0) {
                sb.delete(0, bracketIndex)
            } else {
                sb.setLength(0)
            }
        }
        sb.append(chunk)
        val results = ArrayList<JsonObject>()
        var startIdx = sb.indexOf('{')
        while (startIdx != -1) {
            // The text is scanned until the '}' that brings depth back to 0, skipping braces inside
            // strings, so for {"a":{"b":1}} the whole outer object is parsed.
            var searchIdx = sb.indexOf('}', startIdx)
            // Without any '}' after the start, no object can be complete yet, so the rest waits
            // for the next chunk.
            if (searchIdx == -1) {
                break
            }
            val nextIdx = startIdx + 1
            var depth = 1
            var idx = nextIdx
            var inString = false
            while (idx < sb.length && depth > 0) {
                val ch = sb[idx]
                if (inString) {
                    // A backslash inside a string skips the next character, so \" does not close
                    // the string.
                    if (ch == '\\') idx++ else if (ch == '"') inString = false
                } else if (ch == '"') {
                    inString = true
                } else if (ch == '{') {
                    depth++
                } else if (ch == '}') {
                    depth--
                }
                idx++
            }
            // Unbalanced braces mean the object is still incomplete, so scanning stops and the
            // text stays buffered.
            if (depth > 0) {
                break
            }
            if (depth == 0) {
                searchIdx = idx
                val json = sb.substring(startIdx, searchIdx)
                try {
                    val obj = (this.primary as Gson).fromJson(json, JsonObject::class.java)!!
                    results.add(obj)
                    // Deletes everything up to the end of the parsed object, including any text
                    // before its '{'. For xx{"a":"}"}{"b" the first object is returned, and {"b"
                    // stays because it has no '}'.
                    sb.delete(0, searchIdx)
                    startIdx = sb.indexOf('{')
                    continue
                } catch (e: Exception) {
                    // A parse failure skips only this '{' and retries from the next one, leaving
                    // the failed text in the buffer.
                    startIdx = sb.indexOf('{', nextIdx)
                    continue
                }
            }
            startIdx = sb.indexOf('{', nextIdx)
        }
        return results
    }

    override fun toString(): String {
        return when (this.kind) {
            14 -> "Bounds{lower=" + this.primary + " upper=" + this.secondary + "}"
            else -> super.toString()
        }
    }

    /**
     * Empties the text kept by parseJsonChunks; only valid for kind 18.
     */
    fun clearBuffer() {
        val sb = this.secondary as StringBuilder
        sb.setLength(0)
    }

    /**
     * Only kind 26 stores the map type that secondary is cast to here.
     */
    fun removeEntry(key: b0_2) {
        val removed = (this.secondary as N_2<Any?, Any?>).g(key)
        if (removed != null) {
            if (removed !is I_2<*>) {
                throw ClassCastException()
            }
            if (removed.b > 0) {
                throw ClassCastException()
            }
        }
    }

    companion object {

        @JvmStatic
        fun bind(rootView: View): ProcessorHolder {
            var iId = R.id.btn_show_type
            val imageView = a_2.S<ImageView>(R.id.btn_show_type, rootView)
            if (imageView != null) {
                iId = R.id.dropdown_bg
                if (a_2.S<ImageView>(R.id.dropdown_bg, rootView) != null) {
                    iId = R.id.text_model_name
                    val textView = a_2.S<TextView>(R.id.text_model_name, rootView)
                    if (textView != null) {
                        // Throws ClassCastException when the root view is not a FrameLayout.
                        val rootLayout = rootView as FrameLayout
                        return ProcessorHolder(12, imageView, textView)
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(iId))
        }

        // Walks the node's modifier chain for kind 0x100 nodes, then repeats for every child node.
        @JvmStatic
        fun refreshNodeTree(node: J_2) {
            // The modifier walk runs only for an idle node that passes these checks; the Q reset
            // and the recursion below run for every node.
            if (node.G.d == F_2.Idle && !node.r() && !node.s() && !node.R && node.I()) {
                val tree = node.F
                // The aggregate set lets the whole chain be skipped when no node in it carries bit
                // 0x100.
                if (((tree.f as o0.o_2).`getAggregateChildKindSet$ui_release`() and 0x100) != 0) {
                    var head: o0.o_2? = tree.f as o0.o_2
                    while (head != null) {
                        if ((head.`getKindSet$ui_release`() and 0x100) != 0) {
                            var current: o0.o_2? = head
                            var mutableNodeListK: e0.e_2<o0.o_2>? = null
                            while (current != null) {
                                if (current is M0.p_2) {
                                    // 256 is the same bit as 0x100.
                                    current.F(M0.f_2.r(current, 256))
                                } else if ((current.`getKindSet$ui_release`() and 0x100) != 0 && current is M0.m_2) {
                                    var child: o0.o_2? = current.b
                                    var count = 0
                                    while (child != null) {
                                        if ((child.`getKindSet$ui_release`() and 0x100) != 0) {
                                            // A single matching child is followed directly with no
                                            // list. From the second match on, current and every
                                            // further match go into a list allocated once with
                                            // room for 16.
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                val list = mutableNodeListK
                                                    ?: e0.e_2(arrayOfNulls<o0.o_2>(16)).also { mutableNodeListK = it }
                                                if (current != null) {
                                                    list.b(current)
                                                    current = null
                                                }
                                                list.b(child)
                                            }
                                        }
                                        child = child.`getChild$ui_release`()
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // current is refilled from the list through M0.f_2.f; the inner
                                // walk ends when that yields null.
                                current = M0.f_2.f(mutableNodeListK)
                            }
                        }
                        // Stops walking the chain once no later node carries the bit.
                        if ((head.`getAggregateChildKindSet$ui_release`() and 0x100) == 0) {
                            break
                        }
                        head = head.`getChild$ui_release`()
                    }
                }
            }
            node.Q = false
            // Recursion goes one level per tree level, so stack depth grows with the depth of the
            // tree.
            val children = node.z()
            val content = children.a
            val size = children.c
            for (i in 0 until size) {
                refreshNodeTree(content[i] as J_2)
            }
        }
    }
}
