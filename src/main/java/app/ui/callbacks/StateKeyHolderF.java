package app.ui.callbacks;

/**
 * Holds one k0.d_2, built once at class load from LazyItemContent.ITEM_THIRD.
 */
public abstract class StateKeyHolderF {
    public static final k0.d_2 content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_THIRD;
        content = new k0.d_2(-101282155, block, false);
    }
}
