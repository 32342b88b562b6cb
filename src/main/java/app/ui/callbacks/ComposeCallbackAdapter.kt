/*
 * Each branch casts the untyped target and arguments to the types it expects, so a caller must
 * pair kind with a matching target and argument types, or the first cast throws
 * ClassCastException. The page and list branches run inside Compose groups through the Composer
 * passed as the third argument, while the font branch also writes back into its holder's j field.
 */
package app.ui.callbacks

import android.graphics.Typeface
import android.view.ViewStructure
import androidx.compose.runtime.Composer
import com.dallezo.yixiao.aimagictools.ui.activity.AIImageActivity
import com.ql.recovery.bean.ResourceExt
import b1.a
import b1.b
import f1.e
import f1.j
import v0.e

/**
 * Four-argument callback whose behaviour is picked by [kind]: pager pages, list items,
 * typeface resolution or view-structure dimensions.
 */
class ComposeCallbackAdapter(
    private val target: Any,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val page = (p2 as Number).toInt()
            val composer = p3 as Composer
            val activity = target as AIImageActivity
            // Each page gets its own replaceable group key, so switching page replaces the group
            // instead of reusing another page's slots. A page number outside 0 to 2 yields an
            // empty group.
            when (page) {
                0 -> {
                    composer.startReplaceableGroup(963450349)
                    AIImageActivity.LeadingPage(activity, composer, 8)
                    composer.endReplaceableGroup()
                }
                1 -> {
                    composer.startReplaceableGroup(963450394)
                    AIImageActivity.CenterPage(activity, composer, 8)
                    composer.endReplaceableGroup()
                }
                2 -> {
                    composer.startReplaceableGroup(963450441)
                    AIImageActivity.TrailingPage(activity, composer, 8)
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(963450476)
                    composer.endReplaceableGroup()
                }
            }
        }
        1 -> {
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var dirty = changed
            // When the caller sent no change bits for index (mask 112 is zero), ask the composer
            // and record 32 if index changed or 16 if not. For example, changed 0 with a new index
            // gives dirty 32.
            if (changed and 112 == 0) {
                dirty = changed or (if (composer.changed(index)) 32 else 16)
            }
            // The row is skipped only when the masked bits equal 144, which needs the 16 recorded
            // for an unchanged index, and the composer is skipping. An index outside the list
            // makes get throw.
            if (dirty and 721 != 144 || !composer.skipping) {
                val categories = target as ArrayList<*>
                val item = categories.get(index) as ResourceExt
                val textProps = X0.L_2(v0.q_2.e, j0.c_2.L(13), b1.z_2.f, null, 0L, 0, 0L, 16777208)
                a.b_2.n(
                    null, item.icon, item.name, item.subtitle, null,
                    textProps, null, null, composer,
                    196608, 209
                )
            } else { composer.skipToGroupEnd() }
        }
        2 -> {
            val fontScope = p1 as b1.o_2
            val weight = p2 as androidx.compose.ui.text.font.FontWeight // b1.z_2 stands for FontWeight's companion
            val style = (p3 as b1.v_2).a
            val s = p4 as b1.w_2
            val holder = target as f1.c_2
            val source = (holder.e as b1.p_2).b(fontScope, weight, style, s.a)
            val typeface: Typeface
            // A b1.M_2 result already holds the typeface in a, so it is returned as is without
            // touching holder.j.
            if (source !is b1.M_2) {
                // Keep the pending result so later resolutions can reuse it.
                val tagged = F.b_2(source, holder.j)
                holder.j = tagged
                typeface = tagged.d as Typeface
            } else {
                typeface = source.a as Typeface
            }
            typeface
        }
        else -> {
            // The arguments are absolute edges, but setDimens takes left, top, two scroll offsets
            // (zero here), width and height. So edges 10, 20, 110, 70 give width 100 and height
            // 50.
            val left = (p1 as Number).toInt()
            val top = (p2 as Number).toInt()
            val right = (p3 as Number).toInt()
            val bottom = (p4 as Number).toInt()
            (target as ViewStructure).setDimens(
                left, top, 0, 0, right - left, bottom - top,
            )
        }
    }
}

// The pager's pages of AIImageActivity's mode tabs (0 single image, 1 multi image, 2 text to image),
// its source-form composables called in compiled form.
private fun AIImageActivity.Companion.LeadingPage(activity: AIImageActivity, composer: Composer, changed: Int) =
    compiled(composer, changed) { activity.SingleImagePage() }

private fun AIImageActivity.Companion.CenterPage(activity: AIImageActivity, composer: Composer, changed: Int) =
    compiled(composer, changed) { activity.MultiImagePage() }

private fun AIImageActivity.Companion.TrailingPage(activity: AIImageActivity, composer: Composer, changed: Int) =
    compiled(composer, changed) { activity.TextToImagePage() }
