package app.home.scene;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PrimaryComposableLambdas {

    public static final ComposableLambda composable;

    static {
        Object lazyItemContent = ItemContentLambda.LAZY_ITEM;
        // Built once in the static initializer and shared by every caller.
        composable = ComposableLambdaKt.composableLambdaInstance(1017475287, false, lazyItemContent);
    }
}
