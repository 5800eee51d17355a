/*
 * Immutable base for a login-style screen state, holding lists, texts, flags and a selected
 * LoginMethod. The constructor picks defaults per field from a bit mask, and the getters only
 * return the stored fields.
 */
package app.state3;

import app.model.LoginMethod;
import kotlin.collections.EmptyList;
import java.util.List;

public abstract class ViewState {
    public final List items;
    public final boolean loading;
    public final String title;
    public final String subtitle;
    public final boolean dismissible;
    public final LoginMethod selected;
    public final List options;
    public final boolean checked;
    public final String footer;
    // Each set bit in mask replaces the matching argument with its default value.
    public ViewState(List items, boolean loading, String title, String subtitle, boolean dismissible, LoginMethod selected, List options, boolean checked, String footer, int mask) {
        // The bits read are 1, 2, 4, 8, 32, 64, 128, 256 and 512, and bit 16 has no effect. For
        // example, mask 5 gives an empty items list and an empty title while every other field
        // keeps its argument.
        this.items = (mask & 1) != 0 ? EmptyList.INSTANCE : items;
        this.loading = (mask & 2) != 0 ? false : loading;
        this.title = (mask & 4) != 0 ? "" : title;
        this.subtitle = (mask & 8) != 0 ? "" : subtitle;
        this.dismissible = (mask & 32) != 0 ? false : dismissible;
        // Defaults differ by type: lists become the empty list, flags become false, title and
        // subtitle become empty strings, and selected becomes null.
        this.selected = (mask & 64) != 0 ? null : selected;
        this.options = (mask & 128) != 0 ? EmptyList.INSTANCE : options;
        this.checked = (mask & 256) != 0 ? false : checked;
        // With bit 512 set, footer ends up null rather than an empty string, so readers of
        // getFooter must handle null.
        this.footer = (mask & 512) != 0 ? null : footer;
    }
    public String getTitle() {
        return title;
    }
    public boolean isLoading() {
        return loading;
    }
    public List getItems() {
        return items;
    }
    public String getSubtitle() {
        return subtitle;
    }
    public LoginMethod getSelected() {
        return selected;
    }
    public List getOptions() {
        return options;
    }
    public String getFooter() {
        return footer;
    }
    public boolean isDismissible() {
        return dismissible;
    }
    public boolean isChecked() {
        return checked;
    }
}
