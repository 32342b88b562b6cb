/* Shrinker's name of ComposableLambdaKt: b(composer, key, block) = rememberComposableLambda(key, true, block). */
package k0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class e_2 {
    private e_2() {}

    public static ComposableLambda b(Composer composer, int key, Object block) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    /** e(key, block, composer): rememberComposableLambda(key, true, block) with the arguments in the other order. */
    public static ComposableLambda e(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
