/*
 * Event that carries a title, a count and an untyped list of items to show.
 */
package app.ui.event;

import java.util.List;

/**
 * Show a list of items.
 */
public final class ItemList extends UiEvent {
    public final String title;
    /**
     * The count is stored on its own, and nothing checks it against items.size().
     */
    public final int count;
    public final List items;

    public ItemList(String title, int count, List items) {
        this.count = count;
        this.items = items;
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final int getCount() {
        return count;
    }

    public final List getItems() {
        return items;
    }
}
