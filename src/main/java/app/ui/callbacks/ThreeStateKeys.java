/*
 * Builds three Compose lambda wrappers at class load. Each pairs its own fixed key with a
 * different sample content block and has tracking turned off.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThreeStateKeys {
    public static final ComposableLambda keyA;
    public static final ComposableLambda keyB;
    public static final ComposableLambda keyC;

    static {
        // The fields are static and final, so every reader shares these same three instances,
        // created in the order keyA, keyB, keyC.
        SampleContentLambda idea = SampleContentLambda.imageExampleContent;
        keyA = ComposableLambdaKt.composableLambdaInstance(-162820229, false, idea);

        SampleContentLambda idea1 = SampleContentLambda.iconButtonContent;
        keyB = ComposableLambdaKt.composableLambdaInstance(1501647984, false, idea1);

        SampleContentLambda idea2 = SampleContentLambda.iconContent;
        keyC = ComposableLambdaKt.composableLambdaInstance(1707663939, false, idea2);
    }

}
