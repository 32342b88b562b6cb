/*
 * emoji.EmojiNode stands for emoji2's MetadataRepo.Node (package-private in emoji2): a plain
 * stand-in, a trie node keyed by code point, with the glyph that ends there.
 */
package emoji;

import android.util.SparseArray;

public class EmojiNode {
    public SparseArray<EmojiNode> children;
    public EmojiGlyph glyph;
}
