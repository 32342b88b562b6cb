/*
 * Invented name of LazyGridScope's defaulted builders (androidx.compose.foundation.lazy.grid):
 * items(scope, count, content) = items(count, key = null, span = null, contentType = { null }, itemContent),
 * item(scope, content) = item(key = null, span = null, contentType = null, content).
 * The scope itself is a LazyGridScope: a cast `as GridScope` is written `as LazyGridScope`.
 */
package app.ui.lazygrid;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class GridScope {
    private GridScope() {}

    private static final Function1<Integer, Object> NO_CONTENT_TYPE = index -> null;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void items(LazyGridScope scope, int count, Object content) {
        scope.items(count, null, null, NO_CONTENT_TYPE, (Function4) content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item(LazyGridScope scope, Object content) {
        scope.item(null, null, null, (Function3) content);
    }
}
