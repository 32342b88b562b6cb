/*
 * Shrinker-merged holder: b(composer, modifier) = SpacerKt.Spacer(modifier) with $changed 0;
 * c(left, top, bottom, mask) = WindowInsetsKt.WindowInsets(left, top, right, bottom) with its $default mask.
 */
package I;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class d_2 {
    private d_2() {}

    public static void b(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static WindowInsets c(float left, float top, float bottom, int mask) {
        return MinifiedLayoutKt.windowInsets(left, top, bottom, mask);
    }
}
