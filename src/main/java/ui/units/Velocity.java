/*
 * Static helpers do the arithmetic and formatting on the packed long, so callers can work on raw
 * values without allocating Velocity objects.
 */
package ui.units;

// Packs x into the high 32 bits and y into the low 32 bits of a long.
public final class Velocity {

    public final long packedValue;

    public Velocity(long packed) {
        this.packedValue = packed;
    }

    /**
     * Bit 0x1 of copyFlags takes x from defaultValue and bit 0x2 takes y from it. Otherwise the
     * given x or y is kept. For example, flags 1 with x 5, y 7 and a default of (2, 3) gives (2,
     * 7).
     */
    public static long copy(float x, float y, int copyFlags, long defaultValue) {
        float newX = (copyFlags & 0x1) != 0
                ? Float.intBitsToFloat((int) (defaultValue >> 32))
                : x;
        float newY = (copyFlags & 0x2) != 0
                ? Float.intBitsToFloat((int) (defaultValue & 0xFFFFFFFFL))
                : y;
        long xBits = Float.floatToRawIntBits(newX);
        // Masking y's bits to 32 stops sign extension of a negative y from overwriting x in the
        // high half.
        return Float.floatToRawIntBits(newY) & 0xFFFFFFFFL | xBits << 32;
    }

    public static float getXValue(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float getYValue(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static long minus(long a, long b) {
        // Components are subtracted separately. For example, (1.0, 2.0) minus (0.5, 0.5) yields
        // (0.5, 1.5).
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));
        // The cast to long before shifting keeps x's bits in the high half and not lost as an int
        // shift.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    public static long plus(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
    }

    public static long times(float a, long b) {
        // Both components are scaled by the same factor. For example, 2 times (1.5, -3.0) yields
        // (3.0, -6.0).
        float x = Float.intBitsToFloat((int) (b >> 32)) * a;
        float y = Float.intBitsToFloat((int) (b & 0xFFFFFFFFL)) * a;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
    }

    public static String describe(long packed) {
        return "(" + getXValue(packed) + ", " + getYValue(packed) + ") px/sec";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Velocity && this.packedValue == ((Velocity) other).packedValue;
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
