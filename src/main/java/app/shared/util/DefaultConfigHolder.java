/*
 * Builds one shared default configuration when the class loads. An OptionsBuilder bundle gets
 * option o0_2.L set to 4 and K_2.A set to 0, and is then turned by OptionsBundle.a into the static
 * H_2.
 */
package app.shared.util;

import options.OptionsBuilder;

public final class DefaultConfigHolder {

    public static final androidx.camera.core.impl.H_2 defaultConfig;

    static {
        OptionsBuilder builder = new OptionsBuilder(2);
        final androidx.camera.core.impl.c_2 config2 = androidx.camera.core.impl.o0_2.L;
        androidx.camera.core.impl.MutableOptionsBundle config = builder.bundle;
        config.e(config2, 4);
        final androidx.camera.core.impl.c_2 config3 = androidx.camera.core.impl.K_2.A;
        config.e(config3, 0);
        defaultConfig = new androidx.camera.core.impl.H_2(androidx.camera.core.impl.OptionsBundle.a(config));
    }
}
