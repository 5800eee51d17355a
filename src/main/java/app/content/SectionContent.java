package app.content;

import java.util.List;

import app.repository.u_2;

/**
 * Subclasses supply their content. getItems picks the list by concrete state.
 */
public abstract class SectionContent {
    public abstract CommonStateProperties getContent();

    /**
     * The empty state yields u_2.a. Any subclass not listed yields null, so callers must handle
     * null.
     */
    public final List getItems() {
        List list;
        if (this instanceof EarlierTripsLoading) {
            list = ((EarlierTripsLoading) this).displayedTrips;
        } else if (this instanceof LaterTripsLoading) {
            list = ((LaterTripsLoading) this).displayedTrips;
        } else if (this instanceof TripsLoaded) {
            list = ((TripsLoaded) this).displayedTrips;
        } else if (this instanceof TripsLoading) {
            list = ((TripsLoading) this).displayedTrips;
        } else if (this instanceof TripsEmptyState) {
            list = u_2.a;
        } else {
            list = null;
        }
        return list;
    }
}
