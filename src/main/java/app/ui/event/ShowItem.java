/*
 * Event that wraps one LegMapData item to show, fixed when the event is built.
 */
package app.ui.event;

import app.store.LegMapData;

/**
 * Show the given item.
 */
public final class ShowItem extends UiEvent {
    public final LegMapData item;

    public ShowItem(LegMapData item) {
        this.item = item;
    }

    public final LegMapData getItem() {
        return item;
    }
}
