/*
 * lazygrid.GridScope stands for LazyGridScope's defaulted builder (androidx.compose.foundation.lazy.grid):
 * items(scope, count, content) = items(count, key = null, span = null, contentType = { null }, itemContent).
 * The scope itself is a LazyGridScope (a cast `as GridScope` is written `as LazyGridScope`).
 */
package lazygrid;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class GridScope {
    private GridScope() {}

    private static final Function1<Integer, Object> NO_CONTENT_TYPE = index -> null;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void items(LazyGridScope scope, int count, Object content) {
        scope.items(count, null, null, NO_CONTENT_TYPE, (Function4) content);
    }
}
