package app.ui.callbacks;

/**
 * Holds one k0.d_2, built once at class load from LazyItemContent.ITEM_FIRST.
 */
public abstract class StateKeyHolderB {
    public static final k0.d_2 content;

    static {
        LazyItemContent block = LazyItemContent.ITEM_FIRST;
        content = new k0.d_2(1227622645, block, false);
    }
}
