/*
 * Maps SI (ordinal 0) to case 1 and US (ordinal 2) to case 2. UK (ordinal 1) gets no entry and
 * stays 0, as does any constant missing at run time.
 */
package app.units;

/**
 * Maps {@link MeasurementSystem} ordinals to switch case numbers.
 */
public abstract class MeasurementSystemMap {
    public static final int[] component1;

    static {
        int[] iArr = new int[MeasurementSystem.values().length];
        try {
            iArr[MeasurementSystem.SI.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MeasurementSystem.US.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        component1 = iArr;
    }
}
