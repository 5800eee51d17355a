/*
 * Holds the display data for one trip option: its location, items, provider, title, list order
 * settings and six flags for selection, enablement, expansion, visibility, activity and loading.
 * Every field is final and set only through the full constructor, and each getter returns its
 * field unchanged.
 */
package app.fragment4;

import app.location3.ListOrder;

import com.quavatra.biz.api.msc.model.Location;
import com.quavatra.biz.api.msc.model.Msp;

import java.util.List;

public abstract class TripOption {
    public final Location location;
    /**
     * Raw List: no element type is enforced.
     */
    public final List items;
    public final Msp provider;
    public final boolean selected;
    public final boolean enabled;
    public final boolean expanded;
    public final boolean visible;
    public final boolean active;
    public final ListOrder settings;
    public final boolean loading;
    public final String title;

    /**
     * Stores each argument as given, with no null checks and no copy of items, so the list stays
     * shared with the caller.
     */
    public TripOption(Location location, List items, Msp provider, boolean selected, boolean enabled, boolean expanded, boolean visible, boolean active, ListOrder settings, boolean loading, String title) {
        this.location = location;
        this.items = items;
        this.provider = provider;
        this.selected = selected;
        this.enabled = enabled;
        this.expanded = expanded;
        this.visible = visible;
        this.active = active;
        this.settings = settings;
        this.loading = loading;
        this.title = title;
    }

    /**
     * Leaves every reference null and every flag false, so getTitle, getLocation, getItems,
     * getProvider and getSettings return null for an instance built this way.
     */
    public TripOption() {
        this(null, null, null, false, false, false, false, false, null, false, null);
    }

    public String getTitle() {
        return title;
    }

    public Location getLocation() {
        return location;
    }

    public List getItems() {
        return items;
    }

    public Msp getProvider() {
        return provider;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSelected() {
        return selected;
    }

    public ListOrder getSettings() {
        return settings;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoading() {
        return loading;
    }
}
