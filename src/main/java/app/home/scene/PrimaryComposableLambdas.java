package app.home.scene;

public abstract class PrimaryComposableLambdas {

    public static final k0.d_2 composable;

    static {
        ItemContentLambda lazyItemContent = ItemContentLambda.lazyItemContent;
        // Built once in the static initializer and shared by every caller.
        composable = new k0.d_2(1017475287, lazyItemContent, false);
    }
}
