/*
 * Wraps one AppStateProvider in a final field set at construction.
 */
package bluetooth.filter;

import connectivity.AppStateProvider;

public final class FilterHolder {
    public final AppStateProvider filter;

    public FilterHolder(AppStateProvider filter) {
        this.filter = filter;
    }
}
