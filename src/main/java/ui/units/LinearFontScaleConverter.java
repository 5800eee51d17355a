/*
 * Converts between sp and dp with a single constant factor: dp = sp / fontScale and sp = dp *
 * fontScale. With fontScale 1.5, 24 sp gives 16 dp and 16 dp gives 24 sp.
 */
package ui.units;

import ui.fontscale.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {

    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float convertToDp(float sp) {
        // A fontScale of 0 gives an infinite result, or NaN when sp is also 0.
        return sp / this.fontScale;
    }

    @Override
    public float convertToSp(float dp) {
        return dp * this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LinearFontScaleConverter)) return false;
        LinearFontScaleConverter that = (LinearFontScaleConverter) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Float.hashCode below.
        return Float.compare(this.fontScale, that.fontScale) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(fontScale);
    }

    @Override
    public String toString() {
        return "LinearFontScaleConverter(fontScale=" + fontScale + ")";
    }
}
