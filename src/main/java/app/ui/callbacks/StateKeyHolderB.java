/*
 * Holds one Compose lambda wrapper, built once at class load from the first lazy item content
 * block with a fixed key and tracking off.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StateKeyHolderB {
    public static final ComposableLambda content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_FIRST;
        content = ComposableLambdaKt.composableLambdaInstance(1227622645, false, block);
    }
}
