/*
 * A stateless FeatureList value kept as a single shared INSTANCE. equals compares class only, so a
 * newly built OverlappingLogbookWindowServerError equals INSTANCE, and hashCode returns one fixed
 * number so equal values hash alike.
 */
package app.logbook;

import app.features.FeatureList;

public final class OverlappingLogbookWindowServerError extends FeatureList {
    public static final OverlappingLogbookWindowServerError INSTANCE = new OverlappingLogbookWindowServerError();

    public OverlappingLogbookWindowServerError() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof OverlappingLogbookWindowServerError) && true;
    }

    @Override
    public int hashCode() {
        return 742725963;
    }

    @Override
    public String toString() {
        return "OverlappingLogbookWindowServerError";
    }
}
