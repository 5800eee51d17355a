package app.auth2;

public abstract class AuthPresets {
    /**
     * Both presets are created once at class load and shared by every user.
     */
    public final static J0.a_2 primaryOption = new J0.a_2(ComposeContentLambda.visibilityContent, false, 360616026);
    public final static J0.a_2 secondaryOption = new J0.a_2(ComposeContentLambda.buttonContent, false, -1319471246);
}
