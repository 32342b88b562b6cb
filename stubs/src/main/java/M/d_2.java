/*
 * Shrinker's name for LazyStaggeredGridScope's defaulted builders (androidx.compose.foundation.lazy.staggeredgrid):
 * w(scope, count, key, contentType, itemContent, mask) = items(count, key, contentType, span = null, itemContent),
 * v(scope, content) = item(key = null, contentType = null, span = null, content).
 * The scope itself is a LazyStaggeredGridScope: a cast `as M.d_2` is written `as LazyStaggeredGridScope`.
 */
package M;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class d_2 {
    private d_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void w(LazyStaggeredGridScope scope, int count, Object key, Object contentType, Object itemContent, int mask) {
        scope.items(count, (Function1) key, (Function1) contentType, null, (Function4) itemContent);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void v(LazyStaggeredGridScope scope, Object content) {
        scope.item(null, null, null, (Function3) content);
    }
}
