/*
 * A dimension given as a positive pixel count. It is compared and hashed by that count and prints
 * as the bare number.
 */
package app.size;

import app.charging.ChargingUiKt;

public final class PixelSize extends ChargingUiKt {
    public final int pixels;

    public PixelSize(int pixels) {
        this.pixels = pixels;
        // A zero or negative count throws IllegalArgumentException, so every instance that is
        // created holds at least 1.
        if (pixels <= 0) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two sizes of 30 px are equal and hash alike; toString gives "30".
        return (o instanceof PixelSize) && this.pixels == ((PixelSize) o).pixels;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.pixels);
    }

    @Override
    public final String toString() {
        return String.valueOf(this.pixels);
    }
}
