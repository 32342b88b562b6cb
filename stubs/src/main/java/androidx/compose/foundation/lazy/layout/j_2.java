/*
 * Shrinker's name of compose-foundation's lazy-layout composables: g(content, composer, changed) =
 * LazySaveableStateHolderProvider(content, composer, $changed) (compiled form, composer and flags
 * passed on; the one composable of the package that takes only a content lambda), called from Java
 * because Kotlin code cannot hand a composer to it.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class j_2 {
    private j_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Function3 content, Composer composer, int changed) {
        LazySaveableStateHolderKt.LazySaveableStateHolderProvider(content, composer, changed);
    }

    /** h(provider, holder, index, key, composer, changed) = the private SkippableItem (MinifiedSkippableItem.kt). */
    public static void h(LazyLayoutItemProvider provider, androidx.compose.runtime.saveable.SaveableStateHolder holder,
            int index, Object key, Composer composer, int changed) {
        MinifiedSkippableItemKt.skippableItem(provider, holder, index, key, composer, changed);
    }
}
