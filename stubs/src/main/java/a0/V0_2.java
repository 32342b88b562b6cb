/*
 * Shrinker's name of material3's ShapesKt: a(composer, key) = ShapeKeyTokens' value (the theme's
 * shape for that token, by the token's ordinal).
 */
package a0;

import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.ShapeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;

public final class V0_2 {
    private V0_2() {}

    public static Shape a(Composer composer, int key) {
        return ShapesKt.getValue(ShapeKeyTokens.values()[key], composer, 0);
    }
}
