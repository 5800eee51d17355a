package app.location.map;

public abstract class PanelDefaults {
    public static final J0.a_2 lambda;

    static {
        // One shared wrapper around AnimatedVisibilityContent.INSTANCE, built at class load.
        AnimatedVisibilityContent animatedVisibilityContent = AnimatedVisibilityContent.INSTANCE;
        lambda = new J0.a_2(animatedVisibilityContent, false, -715117823);
    }
}
