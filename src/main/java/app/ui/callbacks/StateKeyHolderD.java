package app.ui.callbacks;

/**
 * Holds one k0.d_2, built once at class load from SampleContentLambda.defaultIconContent.
 */
public abstract class StateKeyHolderD {
    public static final k0.d_2 content;

    static {
        SampleContentLambda defaultIconClearContent = SampleContentLambda.defaultIconContent;
        content = new k0.d_2(1132847278, defaultIconClearContent, false);
    }
}
