/*
 * A stateless FeatureList value with a shared INSTANCE. Equality is decided by class alone, and
 * the fixed hashCode is consistent with it for any number of instances.
 */
package app.logbook;

import app.features.FeatureList;

public final class IsAddingToLogbook extends FeatureList {
    public static final IsAddingToLogbook INSTANCE = new IsAddingToLogbook();

    public IsAddingToLogbook() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof IsAddingToLogbook) && true;
    }

    @Override
    public int hashCode() {
        return 110344881;
    }

    @Override
    public String toString() {
        return "IsAddingToLogbook";
    }
}
