/*
 * A marker icon identified only by an int asset: equality, hash and text form all depend on that
 * one value, so two icons with the same asset are interchangeable in comparisons and as map keys.
 */
package app.map;

import app.ui.support.ScreenHelpers;

public final class SituationMarkerIcon extends ScreenHelpers {

    public final int asset;

    public SituationMarkerIcon(int asset) {
        this.asset = asset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SituationMarkerIcon)) {
            // Any object that is not a SituationMarkerIcon, null included, is unequal.
            return false;
        } else {
            SituationMarkerIcon marker = (SituationMarkerIcon)other;
            return asset == marker.asset;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(asset);
    }

    @Override
    public final String toString() {
        return "SituationMarkerIcon(asset=" + asset + ")";
    }
}
