/*
 * Handles content received by a view by splitting the clip into URI items and other items. A
 * Markdown image link is committed through the input connection for the URI part, and the
 * remainder is returned as the content left unconsumed. Only when both kinds are present does
 * copyWithClip rebuild the payload, once per clip; otherwise the original payload is passed on
 * whole.
 */
package app.image

import P1.d_2
import P1.e_2
import P1.g_2
import P1.t
import T3.x_2
import android.content.ClipData
import android.os.Build
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputConnection

/**
 * Splits received content into the part that carries URIs and the rest, inserts a
 * Markdown image link for the URI part and hands the rest back.
 */
internal class ImageContentListener(
    private val inputConnection: InputConnection?
) : t {
    override fun a(view: View, payload: g_2): g_2? {
        val contentInfo = payload.a
        val clip = contentInfo.a()
        // A single item goes entirely to one side, so the original clip is reused without building
        // a new one.
        val originalPair: Pair<ClipData?, ClipData?> = if (clip.itemCount == 1) {
            val hasUri = clip.getItemAt(0).uri != null
            Pair.create(if (hasUri) clip else null, if (hasUri) null else clip)
        } else {
            val uriItems = ArrayList<ClipData.Item>()
            val nonUriItems = ArrayList<ClipData.Item>()
            for (i in 0 until clip.itemCount) {
                val item = clip.getItemAt(i)
                if (item.uri != null) uriItems.add(item) else nonUriItems.add(item)
            }
            when {
                uriItems.isEmpty() -> Pair.create(null, clip)
                // When every item is of one kind the original clip is kept; only a mixed clip is
                // split into two new clips sharing the original description.
                nonUriItems.isEmpty() -> Pair.create(clip, null)
                else -> Pair.create(
                    g_2.a(clip.description, uriItems),
                    g_2.a(clip.description, nonUriItems)
                )
            }
        }
        val uriClip = originalPair.first
        val otherClip = originalPair.second
        val (uriContent, otherContent) = when {
            uriClip == null -> null to payload
            otherClip == null -> payload to null
            else -> copyWithClip(payload, uriClip) to copyWithClip(payload, otherClip)
        }
        // Without URI items nothing is inserted, and the payload comes back as it was received.
        if (uriContent == null) {
            return otherContent
        }
        val uriInfo = uriContent.a
        val uri = uriInfo.e()
        // The clip description label becomes the alt text; e.g. a label of photo yields ![photo]
        // followed by the link target in parentheses.
        val markdown = "![${uriInfo.a().description.label}]($uri)"
        // With a null connection no text is committed, yet the URI part is still withheld from the
        // return value; a cursor position of 1 places the cursor right after the inserted text.
        inputConnection?.apply {
            commitText(markdown, 1)
        }
        return otherContent
    }

    /**
     * Keeps the payload's other fields and swaps in the given clip; on API 31 and above the
     * builder starts from the payload itself, below that five fields are copied into it one by
     * one.
     */
    private fun copyWithClip(payload: g_2, clip: ClipData): g_2 {
        val contentInfo = payload.a
        val builder: d_2 = if (Build.VERSION.SDK_INT >= 31) {
            x_2(payload)
        } else {
            e_2().apply {
                b = contentInfo.a()
                c = contentInfo.q()
                d = contentInfo.m()
                e = contentInfo.e()
                f = contentInfo.p()
            }
        }
        builder.l(clip)
        return builder.build()
    }
}
