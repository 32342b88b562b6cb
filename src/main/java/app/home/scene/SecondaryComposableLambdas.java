package app.home.scene;

public abstract class SecondaryComposableLambdas {

    public static final k0.d_2 composable;

    static {
        ItemContentLambda gridItemContent = ItemContentLambda.gridItemContent;
        // Built once in the static initializer and shared by every caller.
        composable = new k0.d_2(682695242, gridItemContent, false);
    }
}
