package app.home.scene;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public abstract class SecondaryComposableLambdas {

    public static final ComposableLambda composable;

    static {
        Object gridItemContent = ItemContentLambda.GRID_ITEM;
        // Built once in the static initializer and shared by every caller.
        // The item content is itself a composable lambda (whose Function3 call Kotlin's arity check refuses
        // when it is handed on as a block): the block calls it.
        composable = ComposableLambdaKt.composableLambdaInstance(682695242, false,
                (Function3<Object, Composer, Integer, Object>) (scope, composer, changed) -> ((ComposableLambda) gridItemContent).invoke(scope, composer, changed));
    }
}
