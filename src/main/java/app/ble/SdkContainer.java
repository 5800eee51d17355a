/*
 * Module singleton built with 12. Its payload, cast to DialogHelper, seeds two synchronized Lazy
 * factories with indexes 0 and 1, and getCore forces the first.
 */
package app.ble;

import app.modules.BaseModule;
import app.ui4.DialogHelper;
import kotlin.Lazy;

public final class SdkContainer extends BaseModule {
    public static final SdkContainer instance = new SdkContainer(12);
    /**
     * Declared after instance, so instance is already set when this initializer reads its payload.
     */
    public static final Lazy coreLazy = d.f_2.E(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new SdkFactory((DialogHelper) instance.payload, 0));
    public static final Lazy secondaryLazy = d.f_2.E(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new SdkFactory((DialogHelper) instance.payload, 1));

    public static LockActionHandler getCore() {
        return (LockActionHandler) coreLazy.getValue();
    }

    public SdkContainer(int number) {
        super(number);
    }
}
