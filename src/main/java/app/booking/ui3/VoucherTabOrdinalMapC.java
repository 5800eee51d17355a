/*
 * Maps BillingSource ordinals so that VOUCHERS is 1 and COST_CENTERS is 2. Other sources, and any
 * constant missing at run time, read as 0.
 */
package app.booking.ui3;

import app.booking10.BillingSource;

public abstract class VoucherTabOrdinalMapC {
    public static final int[] WhenMappings;

    static {
        int[] mapping = new int[BillingSource.values().length];
        try {
            mapping[BillingSource.VOUCHERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BillingSource.COST_CENTERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        WhenMappings = mapping;
    }
}
