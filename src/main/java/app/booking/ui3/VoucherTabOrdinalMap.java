/*
 * A table sized to BillingSource's constant count, with every slot left at its default 0.
 */
package app.booking.ui3;

import app.booking10.BillingSource;

public abstract class VoucherTabOrdinalMap {
    public static final int[] WhenMappings = new int[BillingSource.values().length];
}
