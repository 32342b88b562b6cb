/*
 * Shrinker's name of Room's cursor helper: u_2.o(cursor, name) =
 * androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name).
 */
package i1;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class u_2 {
    private u_2() {}

    public static int o(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
