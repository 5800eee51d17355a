/*
 * The loading variant of PagedState, with no items and no more-available flag. All instances are
 * equal, share a constant hash and print as "Loading".
 */
package app.communities;

import java.util.List;

public final class LoadingState extends PagedState {
    public static final LoadingState LOADING = new LoadingState(null, false);

    public LoadingState(List list, boolean booleanValue) {
        super(list, booleanValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type is compared, so the inherited items and flag never affect equality.
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -952779671;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
