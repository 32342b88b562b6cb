/*
 * Shrinker's name for EffectsKt (androidx.compose.runtime), with $changed dropped and the composer
 * moved: d(composer, key, block) = LaunchedEffect(key, block), f(k1, k2, block, composer) =
 * LaunchedEffect(k1, k2, block), e(k1, k2, k3, block, composer) = LaunchedEffect(k1, k2, k3, block),
 * b(key, effect, composer) = DisposableEffect(key, effect).
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class L_2 {
    private L_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void d(Composer composer, Object key, Function2 block) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void e(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void b(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
