/*
 * effects.Effect stands for two library lambdas merged under one name: kind 13 is appcompat
 * PopupMenu's MenuBuilder.Callback (a selected item goes to the popup's click listener; this
 * holder has none, so it is not handled); kind 8 is emoji2 EmojiProcessor's MarkExclusionCallback:
 * a match covering the whole exclusion string (owner) marks its glyph excluded (flag 4).
 */
package effects

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import emoji.EmojiCallback
import emoji.EmojiGlyph

class Effect(private val owner: Any?, private val kind: Int) : MenuBuilder.Callback, EmojiCallback {
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean = false

    override fun onMenuModeChange(menu: MenuBuilder) {}

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, glyph: EmojiGlyph): Boolean {
        if (start == 0 && end == (owner as String).length) {
            glyph.cacheFlags = glyph.cacheFlags or 4
        }
        return false
    }

    override fun getResult(): Any? = this
}
