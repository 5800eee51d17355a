/*
 * Builds two lookup tables that turn a Modality or Transportation constant's ordinal into a fixed
 * case number starting at 1. Each array is sized by its enum's values(), so every ordinal indexes
 * in range and a slot never assigned stays 0. Each assignment sits in its own try, so a constant
 * missing at run time throws NoSuchFieldError, is skipped, and the rest still fill in.
 */
package app.booking.format;

import com.quavatra.biz.api.msc.model.Modality;
import com.quavatra.biz.api.msc.model.Transportation;

public abstract class TransportSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$Modality;
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$Transportation;

    static {
        // Modality: PUBLIC_TRANSIT maps to 1, ON_DEMAND_SERVICE to 2, PRIVATE_TRANSIT to 3.
        int[] iArr = new int[Modality.values().length];
        try {
            iArr[Modality.PUBLIC_TRANSIT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Modality.ON_DEMAND_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Modality.PRIVATE_TRANSIT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        // Assigned after every entry is tried, so the field only ever holds the filled table.
        $SwitchMap$com$quavatra$biz$api$msc$model$Modality = iArr;
        // Transportation numbers its 21 listed constants 1 through 21 in the order written, so
        // reading the table at Transportation.CAR.ordinal() gives 4 and at FERRY gives 21.
        int[] iArr2 = new int[Transportation.values().length];
        try {
            iArr2[Transportation.WALK.ordinal()] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[Transportation.BIKE.ordinal()] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[Transportation.MOTORCYCLE.ordinal()] = 3;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[Transportation.CAR.ordinal()] = 4;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            iArr2[Transportation.BUS.ordinal()] = 5;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            iArr2[Transportation.COACH.ordinal()] = 6;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            iArr2[Transportation.TROLLEY_BUS.ordinal()] = 7;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            iArr2[Transportation.CABLE_CAR.ordinal()] = 8;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            iArr2[Transportation.FUNICULAR.ordinal()] = 9;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            iArr2[Transportation.ROPEWAY.ordinal()] = 10;
        } catch (NoSuchFieldError unused13) {
        }
        try {
            iArr2[Transportation.ELEVATOR.ordinal()] = 11;
        } catch (NoSuchFieldError unused14) {
        }
        try {
            iArr2[Transportation.ESCALATOR.ordinal()] = 12;
        } catch (NoSuchFieldError unused15) {
        }
        try {
            iArr2[Transportation.MOVING_WALKWAY.ordinal()] = 13;
        } catch (NoSuchFieldError unused16) {
        }
        // Rail kinds run from TRAIN at 14 through COG_RAIL at 18, then BOAT, PLANE and FERRY take
        // 19 to 21.
        try {
            iArr2[Transportation.TRAIN.ordinal()] = 14;
        } catch (NoSuchFieldError unused17) {
        }
        try {
            iArr2[Transportation.TRAM.ordinal()] = 15;
        } catch (NoSuchFieldError unused18) {
        }
        try {
            iArr2[Transportation.SUBWAY.ordinal()] = 16;
        } catch (NoSuchFieldError unused19) {
        }
        try {
            iArr2[Transportation.MONORAIL.ordinal()] = 17;
        } catch (NoSuchFieldError unused20) {
        }
        try {
            iArr2[Transportation.COG_RAIL.ordinal()] = 18;
        } catch (NoSuchFieldError unused21) {
        }
        try {
            iArr2[Transportation.BOAT.ordinal()] = 19;
        } catch (NoSuchFieldError unused22) {
        }
        try {
            iArr2[Transportation.PLANE.ordinal()] = 20;
        } catch (NoSuchFieldError unused23) {
        }
        try {
            iArr2[Transportation.FERRY.ordinal()] = 21;
        } catch (NoSuchFieldError unused24) {
        }
        // Constants of either enum not listed here read 0 from their table.
        $SwitchMap$com$quavatra$biz$api$msc$model$Transportation = iArr2;
    }
}
