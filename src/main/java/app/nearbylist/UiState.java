/*
 * Base for screen states: six final fields set once by a constructor and read through getters. A
 * second constructor nulls chosen arguments by bit mask, which lets subclasses such as
 * InitialState start empty.
 */
package app.nearbylist;

import app.compass.CompassUpdate;
import app.model.LatLng2;

import java.util.List;

public abstract class UiState {
    public final String title;
    public final List items;
    public final LatLng2 status;
    public final Boolean enabled;
    public final String subtitle;
    public final CompassUpdate filter;

    public UiState(String title, List items, LatLng2 status, Boolean enabled, String subtitle, CompassUpdate filter) {
        this.title = title;
        this.items = items;
        this.status = status;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.filter = filter;
    }

    /**
     * Example: mask 0 keeps every argument, mask 3 nulls title and items, and mask 63 nulls all
     * five. Bit 4 has no argument here, so it changes nothing.
     */
    public UiState(String title, List items, Boolean enabled, String subtitle, CompassUpdate filter, int mask) {
        // each set bit in mask replaces the matching argument with null; status is always null
        this(
                (mask & 1) != 0 ? null : title,
                (mask & 2) != 0 ? null : items,
                null,
                (mask & 8) != 0 ? null : enabled,
                (mask & 16) != 0 ? null : subtitle,
                (mask & 32) != 0 ? null : filter
        );
    }

    public CompassUpdate getFilter() {
        return filter;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public List getItems() {
        return items;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Always null for objects built through the mask constructor.
     */
    public LatLng2 getStatus() {
        return status;
    }
}
