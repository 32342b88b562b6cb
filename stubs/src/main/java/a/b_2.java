/*
 * Shrinker-merged holder: f(painter, contentDescription, modifier, alignment, contentScale, alpha,
 * colorFilter, composer, changed, default) = foundation's Image(Painter, ...) (ImageKt); its
 * other members (g, n) are the app's own composables; s(tracker, change) = VelocityTrackerKt's
 * addPointerInputChange.
 */
package a;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

public final class b_2 {
    private b_2() {}

    public static void f(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults);
    }

    /** The app's resource entry (icon, name, subtitle): app.ui.widget.ResourceEntry in compiled form. */
    public static void n(Object modifier, int icon, String name, String subtitle, Object a,
            androidx.compose.ui.text.TextStyle style, Object b, Object c, Composer composer, int changed, int defaults) {
        app.ui.widget.ResourceEntryKt.ResourceEntry(icon, name, subtitle, style, composer, changed);
    }

    /** VelocityTrackerKt.addPointerInputChange(tracker, change): the drag's velocity sample. */
    public static void s(androidx.compose.ui.input.pointer.util.VelocityTracker tracker,
            androidx.compose.ui.input.pointer.PointerInputChange change) {
        androidx.compose.ui.input.pointer.util.VelocityTrackerKt.addPointerInputChange(tracker, change);
    }

    /** The app's menu row (icon, text, style, click): app.ui.widget.MenuItem in compiled form. */
    public static void g(Modifier modifier, int icon, String text, androidx.compose.ui.text.TextStyle style,
            kotlin.jvm.functions.Function0<kotlin.Unit> onClick, Object unused, Composer composer, int changed, int defaults) {
        app.ui.widget.MenuItemKt.MenuItem(modifier, icon, text, style, onClick, composer, 0);
    }
}
