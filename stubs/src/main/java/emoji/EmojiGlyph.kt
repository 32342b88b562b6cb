/*
 * emoji.EmojiGlyph stands for emoji2's TypefaceEmojiRasterizer, whose cache flags and metadata
 * item are package-private in emoji2: a plain stand-in. cacheFlags: low bits 1 = no glyph,
 * 2 = has glyph; 4 = an exclusion. The item is a flatbuffer table (buffer, bufferPosition) whose
 * fieldOffset reads the vtable as flatbuffers' Table.__offset does.
 */
package emoji

import java.nio.ByteBuffer

class EmojiGlyph(private val item: Item) {
    class Item(val buffer: ByteBuffer, val bufferPosition: Int) {
        fun fieldOffset(vtableOffset: Int): Int {
            val vtable = bufferPosition - buffer.getInt(bufferPosition)
            return if (vtableOffset < buffer.getShort(vtable)) buffer.getShort(vtable + vtableOffset).toInt() else 0
        }
    }

    var cacheFlags = 0
    var isDefaultEmoji = false

    fun getMetadataItem(): Item = item
}
