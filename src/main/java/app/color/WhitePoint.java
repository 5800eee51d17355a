/*
 * Holds a chromaticity pair (x, y) as a value object, with equality and hashing based on both
 * floats.
 */
package app.color;

public final class WhitePoint {
    public final float chromaX;
    public final float chromaY;

    public WhitePoint(float chromaticityX, float chromaticityY) {
        this.chromaX = chromaticityX;
        this.chromaY = chromaticityY;
    }

    public final float[] toXyz() {
        // Scales to Y = 1, so X = x/y and Z = (1-x-y)/y; for x=0.25 and y=0.5 that gives [0.5, 1,
        // 0.5]. A y of zero yields infinite or NaN entries.
        return new float[]{this.chromaX / this.chromaY, 1.0f, ((1.0f - this.chromaX) - this.chromaY) / this.chromaY};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint other = (WhitePoint) obj;
        // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as different from
        // -0.0f, which keeps equals consistent with the Float.hashCode used below.
        if (Float.compare(this.chromaX, other.chromaX) != 0) {
            return false;
        }
        return Float.compare(this.chromaY, other.chromaY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.chromaY) + Float.hashCode(this.chromaX) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder("WhitePoint(x=");
        b.append(this.chromaX);
        b.append(", y=");
        b.append(this.chromaY);
        b.append(')');
        return b.toString();
    }
}
