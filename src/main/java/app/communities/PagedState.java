/*
 * Base for paged list states. It stores an item list, which may be null, and a flag saying whether
 * more items are available, both exactly as given.
 */
package app.communities;

import java.util.List;

public abstract class PagedState {
    public final List items;
    public final boolean moreAvailable;

    public PagedState(List list, boolean booleanValue) {
        this.items = list;
        this.moreAvailable = booleanValue;
    }

    public List getItems() {
        return items;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }
}
