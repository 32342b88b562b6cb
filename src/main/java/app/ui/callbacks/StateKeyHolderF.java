/*
 * Holds one Compose lambda wrapper, built once at class load from the third lazy item content
 * block with a fixed key and tracking off.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StateKeyHolderF {
    public static final ComposableLambda content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_THIRD;
        content = ComposableLambdaKt.composableLambdaInstance(-101282155, false, block);
    }
}
