/*
 * Abstract list state holding a primary and a fallback list. Subclasses supply count and items,
 * while getFallback returns the fallback list as stored.
 */
package app.bluetooth.lock2;

import java.util.List;

public abstract class TicketListState {
    public final List fallback;
    public final List primary;

    public TicketListState(List primary, List fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    public abstract int getCount();

    public abstract List getItems();

    public List getFallback() {
        return fallback;
    }
}
