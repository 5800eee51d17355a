/*
 * Wraps a packed long holding a float magnitude in the low 32 bits and a unit type index in the
 * bits above. The static helpers decode it, and describe renders strings such as "14.0.sp".
 */
package ui.units;

import app.util.compose.AppHelpers;

public final class TextUnit {

    /**
     * Index 0 is Unspecified, 1 is Sp and 2 is Em, matching the type index that typeOf extracts.
     */
    public static final TextUnitType[] UNIT_TYPES = {
            new TextUnitType(TextUnitType.Unspecified),
            new TextUnitType(TextUnitType.Sp),
            new TextUnitType(TextUnitType.Em)
    };

    public static final long UNSPECIFIED = AppHelpers.packFloatBits(Float.NaN, 0L);

    public final long packedValue;

    public TextUnit(long packed) {
        this.packedValue = packed;
    }

    public static boolean equalsValue(long a, long b) {
        return a == b;
    }

    // The unit type index sits in bits 32..39 of the packed value.
    public static long typeOf(long packed) {
        // For example, an index of 1 reads UNIT_TYPES[1] and returns Sp (1L << 32). Indices 3 to
        // 255 throw ArrayIndexOutOfBoundsException.
        return UNIT_TYPES[(int) ((packed & 0xFF00000000L) >>> 32)].value;
    }

    public static float getValue(long packed) {
        // The mask keeps only the low 32 bits, which are reinterpreted as the float magnitude.
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static String describe(long packed) {
        long type = typeOf(packed);
        // Unspecified is reported without its magnitude, while Sp and Em append the float value.
        if (TextUnitType.equalsValue(type, TextUnitType.Unspecified)) return "Unspecified";
        if (TextUnitType.equalsValue(type, TextUnitType.Sp)) return getValue(packed) + ".sp";
        if (TextUnitType.equalsValue(type, TextUnitType.Em)) return getValue(packed) + ".em";
        return "Invalid";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnit && this.packedValue == ((TextUnit) other).packedValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public String toString() {
        return describe(packedValue);
    }
}
