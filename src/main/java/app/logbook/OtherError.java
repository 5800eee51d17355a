/*
 * A stateless FeatureList value shared as INSTANCE. Every OtherError equals every other because
 * equals tests only the class, and hashCode is a constant.
 */
package app.logbook;

import app.features.FeatureList;

public final class OtherError extends FeatureList {
    public static final OtherError INSTANCE = new OtherError();

    public OtherError() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OtherError) && true;
    }

    @Override
    public int hashCode() {
        return -1155557010;
    }

    @Override
    public String toString() {
        return "OtherError";
    }
}
