package app.ui.callbacks;

/**
 * Holds one k0.d_2, built once at class load from LazyItemContent.ITEM_SECOND.
 */
public abstract class StateKeyHolderE {
    public static final k0.d_2 content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_SECOND;
        content = new k0.d_2(1193450645, block, false);
    }
}
