/*
 * Holds one Compose lambda wrapper, built once at class load from the second lazy item content
 * block with a fixed key and tracking off.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StateKeyHolderE {
    public static final ComposableLambda content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_SECOND;
        content = ComposableLambdaKt.composableLambdaInstance(1193450645, false, block);
    }
}
