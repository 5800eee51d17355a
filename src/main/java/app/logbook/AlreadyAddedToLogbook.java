/*
 * A stateless FeatureList value with one shared INSTANCE. Equality depends on the class alone, so
 * every instance equals every other and all of them return the same constant hash code.
 */
package app.logbook;

import app.features.FeatureList;

public final class AlreadyAddedToLogbook extends FeatureList {
    public static final AlreadyAddedToLogbook INSTANCE = new AlreadyAddedToLogbook();

    public AlreadyAddedToLogbook() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AlreadyAddedToLogbook) && true;
    }

    @Override
    public int hashCode() {
        return -669224908;
    }

    @Override
    public String toString() {
        return "AlreadyAddedToLogbook";
    }
}
