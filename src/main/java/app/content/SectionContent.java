/*
 * Gives every section-content variant one way to read its shown trips: getItems checks the runtime
 * type and asks the matching subclass for its displayed list, so a new subclass needs its own
 * branch here.
 */
package app.content;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SectionContent {
    public abstract CommonStateProperties getContent();

    /**
     * The empty state yields the empty list. Any subclass not listed yields null, so callers must handle
     * null.
     */
    public final List getItems() {
        List list;
        // The first matching instanceof wins, so the order only matters if one listed subclass
        // extends another.
        if (this instanceof EarlierTripsLoading) {
            list = ((EarlierTripsLoading) this).getDisplayedTrips();
        } else if (this instanceof LaterTripsLoading) {
            list = ((LaterTripsLoading) this).getDisplayedTrips();
        } else if (this instanceof TripsLoaded) {
            list = ((TripsLoaded) this).getDisplayedTrips();
        } else if (this instanceof TripsLoading) {
            list = ((TripsLoading) this).getDisplayedTrips();
        } else if (this instanceof TripsEmptyState) {
            // A new empty list rather than null, so callers can tell "no trips" from an unlisted
            // state.
            list = CollectionsKt.emptyList();
        } else {
            list = null;
        }
        return list;
    }
}
