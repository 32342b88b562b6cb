/*
 * The shrinker outlined the key-hash branch of Compose's Updater.set into this class:
 * u(hash, composer, hash, setter) = composer.updateRememberedValue(hash); composer.apply(hash, setter).
 */
package androidx.camera.core.impl.utils;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void u(int hash, Composer composer, int applied, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(applied, setter);
    }

    // z(value): the call R8 left before an NPE it proved unavoidable (the member call on a null entry); it does
    // nothing itself, the caller throws right after.
    public static void z(Object value) {
    }
}
