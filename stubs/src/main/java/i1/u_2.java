/*
 * Shrinker's name of Room's cursor helper: u_2.o(cursor, name) =
 * androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name); c(record, content, composer,
 * changed) = ui-tooling's Inspectable (MinifiedInspectable.kt); h(modifier, alpha) = Modifier.alpha.
 */
package i1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class u_2 {
    private u_2() {}

    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(java.util.Set record, Object content, androidx.compose.runtime.Composer composer, int changed) {
        MinifiedInspectableKt.inspectable(record, content, composer, changed);
    }

    public static androidx.compose.ui.Modifier h(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }

    /* e(offset, size) = Rect(offset, size) (androidx.compose.ui.geometry RectKt), both packed. */
    public static androidx.compose.ui.geometry.Rect e(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) offset);
        return new androidx.compose.ui.geometry.Rect(left, top,
            left + Float.intBitsToFloat((int) (size >> 32)), top + Float.intBitsToFloat((int) size));
    }
}
