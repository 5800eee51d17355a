/*
 * Static helpers over android.location.Location accuracy data for bearing, speed and vertical
 * position. The get, set and has methods pass straight through to Location. Location has no public
 * call to clear a has-flag, so the clear methods reach its field-mask byte through a reflected
 * Field and mask constants supplied by AppUiHelpers. Reflection failures surface as linkage errors
 * that keep the original exception as their cause.
 */
package app.location2;

import android.location.Location;

public abstract class LocationAccuracyUtils {
    public static float getBearingAccuracy(Location location) {
        return location.getBearingAccuracyDegrees();
    }

    public static float getSpeedAccuracy(Location location) {
        return location.getSpeedAccuracyMetersPerSecond();
    }

    public static float getVerticalAccuracy(Location location) {
        return location.getVerticalAccuracyMeters();
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    // Clears the flag bit in the Location's field mask through reflection.
    public static void clearHasBearingAccuracy(Location location) {
        try {
            // Reads the mask byte, ANDs it with the complement of the bearing mask and writes it
            // back, so only that bit drops. With mask 0b0110 and flag 0b0010, 0b0110 & ~0b0010 =
            // 0b0100, which leaves the other flags intact.
            AppUiHelpers.getFieldsMaskField().setByte(location, (byte) (AppUiHelpers.getFieldsMaskField().getByte(location) & (~AppUiHelpers.getHasBearingAccuracyMask())));
        } catch (NoSuchFieldException e) {
            NoSuchFieldError noSuchFieldError = new NoSuchFieldError();
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    /**
     * Same read, mask and write-back as the bearing case, using the speed mask bit.
     */
    public static void clearHasSpeedAccuracy(Location location) {
        try {
            AppUiHelpers.getFieldsMaskField().setByte(location, (byte) (AppUiHelpers.getFieldsMaskField().getByte(location) & (~AppUiHelpers.getHasSpeedAccuracyMask())));
        } catch (NoSuchFieldException e) {
            NoSuchFieldError noSuchFieldError = new NoSuchFieldError();
            noSuchFieldError.initCause(e);
            throw noSuchFieldError;
        } catch (IllegalAccessException e) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    /**
     * Unlike the two methods above, both reflection failures here become IllegalAccessError, so
     * callers catching NoSuchFieldError will not see a missing field.
     */
    public static void clearHasVerticalAccuracy(Location location) {
        try {
            AppUiHelpers.getFieldsMaskField().setByte(location, (byte) (AppUiHelpers.getFieldsMaskField().getByte(location) & (~AppUiHelpers.getHasVerticalAccuracyMask())));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            IllegalAccessError illegalAccessError = new IllegalAccessError();
            illegalAccessError.initCause(e);
            throw illegalAccessError;
        }
    }

    /**
     * Stores the bearing accuracy through Location's own setter, while clearHasBearingAccuracy
     * removes the has-flag again.
     */
    public static void setBearingAccuracy(Location location, float accuracy) {
        location.setBearingAccuracyDegrees(accuracy);
    }

    public static void setSpeedAccuracy(Location location, float accuracy) {
        location.setSpeedAccuracyMetersPerSecond(accuracy);
    }

    public static void setVerticalAccuracy(Location location, float accuracy) {
        location.setVerticalAccuracyMeters(accuracy);
    }
}
