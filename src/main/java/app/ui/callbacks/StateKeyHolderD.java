/*
 * Holds one Compose lambda wrapper, built once at class load from the default icon content block.
 * It uses a fixed key and has tracking turned off.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StateKeyHolderD {
    public static final ComposableLambda content;

    static {
        SampleContentLambda defaultIconClearContent = SampleContentLambda.defaultIconContent;
        content = ComposableLambdaKt.composableLambdaInstance(1132847278, false, defaultIconClearContent);
    }
}
