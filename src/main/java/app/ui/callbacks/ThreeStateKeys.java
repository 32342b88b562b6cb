package app.ui.callbacks;

/**
 * Three k0.d_2 values, each built once at class load from a different SampleContentLambda with its
 * own integer key.
 */
public abstract class ThreeStateKeys {
    public static final k0.d_2 keyA;
    public static final k0.d_2 keyB;
    public static final k0.d_2 keyC;

    static {
        SampleContentLambda idea = SampleContentLambda.imageExampleContent;
        keyA = new k0.d_2(-162820229, idea, false);

        SampleContentLambda idea1 = SampleContentLambda.iconButtonContent;
        keyB = new k0.d_2(1501647984, idea1, false);

        SampleContentLambda idea2 = SampleContentLambda.iconContent;
        keyC = new k0.d_2(1707663939, idea2, false);
    }

}
