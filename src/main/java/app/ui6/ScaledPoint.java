/*
 * Mutable float pair with value equality, plus a helper that divides both coordinates by a zoom
 * factor and stores the results in a new ProductListFilter.
 */
package app.ui6;

import app.text.ResourceStrings;

public final class ScaledPoint {

    public float x;
    public float y;

    public ScaledPoint() {
        this(0f, 0f);
    }

    public ScaledPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Divides each coordinate by zoom: (10, 4) at zoom 2 gives (5, 2). A zoom of 0 yields infinite
     * or NaN coordinates, following float division.
     */
    public static ProductListFilter scaleDown(
            final ScaledPoint point,
            final float zoom
    ) {
        ProductListFilter obj = new ProductListFilter();
        obj.set(point.x / zoom, point.y / zoom);
        return obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScaledPoint)) {
            return false;
        }
        ScaledPoint scaledPoint = (ScaledPoint)obj;
        // Float.equals compares bit patterns, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode, which keeps hashCode consistent with equals.
        if (!Float.valueOf(x).equals(scaledPoint.x)) {
            return false;
        }
        if (!Float.valueOf(y).equals(scaledPoint.y)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(y) + (Float.hashCode(x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder("ScaledPoint(x=")
                .append(x)
                .append(", y=");
        return ResourceStrings.appendValueAndClose(result, y, ')');
    }

}
