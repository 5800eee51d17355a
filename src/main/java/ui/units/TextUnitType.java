/*
 * Defines the three text unit kinds as long constants. Sp is 1L << 32 and Em is 2L << 32, and
 * typeName maps a raw value to its name.
 */
package ui.units;

public final class TextUnitType {

    public static final long Unspecified = 0L;
    public static final long Sp = 4294967296L;
    public static final long Em = 8589934592L;

    public final long value;

    public TextUnitType(long value) {
        this.value = value;
    }

    public static boolean equalsValue(long a, long b) {
        return a == b;
    }

    public static String typeName(long raw) {
        // Only exact matches are named, so any other long, including a bare type index such as 1,
        // yields "Invalid".
        if (equalsValue(raw, Unspecified)) return "Unspecified";
        if (equalsValue(raw, Sp)) return "Sp";
        if (equalsValue(raw, Em)) return "Em";
        return "Invalid";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TextUnitType && this.value == ((TextUnitType) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return typeName(value);
    }
}
