/*
 * Base tab state built from two lists: the first holds the tabs and the second the entries
 * returned by getEntries.
 */
package app.rideshare;

import java.util.List;

public abstract class ListPair implements TabsState {
    /**
     * size and getItems both read this list.
     */
    public final List first;
    public final List second;

    public ListPair(List list, List list2) {
        this.first = list;
        this.second = list2;
    }

    public List getEntries() {
        return this.second;
    }

    /** The number of tabs. */
    public int size() {
        return this.first.size();
    }

    /** The tabs. */
    public List getItems() {
        return this.first;
    }
}
