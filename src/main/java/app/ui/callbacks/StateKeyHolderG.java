package app.ui.callbacks;

/**
 * Holds one k0.d_2, built once at class load from LazyItemContent.ITEM_FOURTH.
 */
public abstract class StateKeyHolderG {
    public static final k0.d_2 content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_FOURTH;
        content = new k0.d_2(-1747301810, block, false);
    }
}
