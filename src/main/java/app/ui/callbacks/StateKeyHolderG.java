/*
 * Holds one Compose lambda wrapper, built once at class load from the fourth lazy item content
 * block with a fixed key and tracking off.
 */
package app.ui.callbacks;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StateKeyHolderG {
    public static final ComposableLambda content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_FOURTH;
        content = ComposableLambdaKt.composableLambdaInstance(-1747301810, false, block);
    }
}
