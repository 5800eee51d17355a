/*
 * A stateless FeatureList value reached through INSTANCE. equals accepts any HideLogbookSection,
 * so separate instances still compare equal, and the constant hashCode keeps hashing consistent
 * with that.
 */
package app.logbook;

import app.features.FeatureList;

public final class HideLogbookSection extends FeatureList {
    public static final HideLogbookSection INSTANCE = new HideLogbookSection();

    public HideLogbookSection() {
        super(0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof HideLogbookSection) && true;
    }

    @Override
    public int hashCode() {
        return -387218832;
    }

    @Override
    public String toString() {
        return "HideLogbookSection";
    }
}
