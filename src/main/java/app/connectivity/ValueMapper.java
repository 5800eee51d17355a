/*
 * Per-kind mapping functions for the connectivity streams.
 */
package app.connectivity;

import io.reactivex.functions.Function;
import status.LocationServicesStatus;

public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 extracts the byte array from a CharacteristicValue.
                return ((CharacteristicValue) obj).second;
            case 1:
                // True only for the tick value 0, so the first interval tick maps to true and
                // later ticks map to false.
                return Boolean.valueOf(((Long) obj).longValue() == 0);
            default:
                // Any kind above 1 maps true to READY and false to LOCATION_SERVICES_NOT_ENABLED.
                return ((Boolean) obj).booleanValue() ? LocationServicesStatus.READY : LocationServicesStatus.LOCATION_SERVICES_NOT_ENABLED;
        }
    }
}
