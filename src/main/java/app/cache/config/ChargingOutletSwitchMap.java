/*
 * Builds two tables that turn enum ordinals into small case numbers for switches: outlet state
 * gives 1 to 3 (AVAILABLE, OCCUPIED, OFFLINE) and connection type gives 1 to 2 (CABLE, SOCKET).
 * Each table is sized from its enum's values(), so unlisted constants read as 0.
 */
package app.cache.config;

import com.quavatra.biz.api.msc.model.EChargingStationOutletConnectionType;
import com.quavatra.biz.api.msc.model.EChargingStationOutletState;

public abstract class ChargingOutletSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$EChargingStationOutletState;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$EChargingStationOutletConnectionType;

    static {
        int[] stateOrdinals = new int[EChargingStationOutletState.values().length];
        // Each entry has its own try block, so a constant absent at run time only leaves its own
        // slot at 0; for example, without OCCUPIED, OFFLINE still gets 3.
        try {
            stateOrdinals[EChargingStationOutletState.AVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[EChargingStationOutletState.OCCUPIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[EChargingStationOutletState.OFFLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$EChargingStationOutletState = stateOrdinals;
        int[] connectionTypeOrdinals = new int[EChargingStationOutletConnectionType.values().length];
        try {
            connectionTypeOrdinals[EChargingStationOutletConnectionType.CABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionTypeOrdinals[EChargingStationOutletConnectionType.SOCKET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$EChargingStationOutletConnectionType = connectionTypeOrdinals;
    }
}
