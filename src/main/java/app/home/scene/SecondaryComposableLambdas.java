package app.home.scene;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SecondaryComposableLambdas {

    public static final ComposableLambda composable;

    static {
        Object gridItemContent = ItemContentLambda.GRID_ITEM;
        // Built once in the static initializer and shared by every caller.
        composable = ComposableLambdaKt.composableLambdaInstance(682695242, false, gridItemContent);
    }
}
