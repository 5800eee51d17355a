/*
 * A stateless FeatureList value exposed as INSTANCE. Any two CanBeAddedToLogbook objects are equal
 * because equals checks only the class, and hashCode returns a fixed constant to match.
 */
package app.logbook;

import app.features.FeatureList;

public final class CanBeAddedToLogbook extends FeatureList {
    public static final CanBeAddedToLogbook INSTANCE = new CanBeAddedToLogbook();

    public CanBeAddedToLogbook() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof CanBeAddedToLogbook) && true;
    }

    @Override
    public int hashCode() {
        return 1936235343;
    }

    @Override
    public String toString() {
        return "CanBeAddedToLogbook";
    }
}
