/*
 * staggered.StaggeredScope stands for LazyStaggeredGridScope's defaulted builders
 * (androidx.compose.foundation.lazy.staggeredgrid): items(scope, count, key, span, content, mask) =
 * items(count, key, contentType = { null }, span, itemContent), a parameter the mask marks as
 * defaulted taking its default; appendItem(scope, content) = item(span = FullLine, content), an item
 * across all lanes after the others. The scope itself is a LazyStaggeredGridScope (a cast
 * `as StaggeredScope` is written `as LazyStaggeredGridScope`).
 */
package staggered;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class StaggeredScope {
    private StaggeredScope() {}

    private static final Function1<Integer, Object> NO_CONTENT_TYPE = index -> null;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void items(LazyStaggeredGridScope scope, int count, Function1 key, Function1 span, Object content, int mask) {
        scope.items(count, (mask & 2) != 0 ? null : key, NO_CONTENT_TYPE, (mask & 8) != 0 ? null : span, (Function4) content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void appendItem(LazyStaggeredGridScope scope, Object content) {
        scope.item(null, null, StaggeredGridItemSpan.Companion.getFullLine(), (Function3) content);
    }
}
