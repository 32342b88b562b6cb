/*
 * lazylist.ListScope stands for LazyListScope's defaulted builders (androidx.compose.foundation.lazy):
 * items(scope, count, key, content, mask) = items(count, key, contentType = null, itemContent),
 * item(scope, key, content, mask) = item(key, contentType = null, content); a parameter the mask
 * marks as defaulted takes its default. The scope itself is a LazyListScope (a cast `as ListScope`
 * is written `as LazyListScope`).
 */
package lazylist;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ListScope {
    private ListScope() {}

    private static final Function1<Integer, Object> NO_CONTENT_TYPE = index -> null;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void items(LazyListScope scope, int count, Function1 key, Object content, int mask) {
        scope.items(count, (mask & 2) != 0 ? null : key, NO_CONTENT_TYPE, (Function4) content);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void item(LazyListScope scope, Object key, Object content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, (Function3) content);
    }
}
