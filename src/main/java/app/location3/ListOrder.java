/*
 * Two ways to order a list. toServerRepresentation maps them to the service's ResultOrder: SERVICE
 * stays SERVICE and DEPARTURE becomes CHRONOLOGICAL.
 */
package app.location3;

import app.msc.service.ResultOrder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.clock.LiteRuntimeException;

public enum ListOrder {
    SERVICE,
    DEPARTURE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ListOrder() {
    }

    public static EnumEntries<ListOrder> getEntries() {
        return $ENTRIES;
    }

    public final ResultOrder toServerRepresentation() {
        switch (this) {
            case SERVICE:
                return ResultOrder.SERVICE;
            case DEPARTURE:
                return ResultOrder.CHRONOLOGICAL;
            // Reached by no current constant; a value outside the two cases throws
            // LiteRuntimeException.
            default:
                throw new LiteRuntimeException(false);
        }
    }
}
