package app.theme;

import compose.ComposableLambda;

public abstract class ThemeHolder {
    /**
     * Created once when the class loads and shared by every use.
     */
    public static final ComposableLambda config = new ComposableLambda(ButtonContent.INSTANCE, false, -1921584814);
}
