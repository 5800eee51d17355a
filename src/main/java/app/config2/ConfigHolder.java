package app.config2;

import J0.a_2;

public abstract class ConfigHolder {
    /**
     * Built once when the class loads; every user shares this same instance.
     */
    public static final a_2 defaultConfig = new a_2(LoadingIndicator.instance, false, 1031283883);
}
