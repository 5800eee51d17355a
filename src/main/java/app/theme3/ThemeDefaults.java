package app.theme3;

public abstract class ThemeDefaults {
    public static final J0.a_2 lambda;

    static {
        // One wrapper around ContentLambda.instance, built at class load and shared.
        ContentLambda contentLambda = ContentLambda.instance;
        lambda = new J0.a_2(contentLambda, false, 656720869);
    }
}
