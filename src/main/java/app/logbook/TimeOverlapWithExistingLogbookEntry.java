/*
 * A stateless FeatureList value with one shared INSTANCE. Because equals checks only the class,
 * every TimeOverlapWithExistingLogbookEntry compares equal to every other, and its constant
 * hashCode keeps that consistent in hashed collections.
 */
package app.logbook;

import app.features.FeatureList;

public final class TimeOverlapWithExistingLogbookEntry extends FeatureList {
    public static final TimeOverlapWithExistingLogbookEntry INSTANCE = new TimeOverlapWithExistingLogbookEntry();

    public TimeOverlapWithExistingLogbookEntry() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof TimeOverlapWithExistingLogbookEntry) && true;
    }

    @Override
    public int hashCode() {
        return -153444774;
    }

    @Override
    public String toString() {
        return "TimeOverlapWithExistingLogbookEntry";
    }
}
