/*
 * Immutable base for the booking screen states, holding a grid configuration, the current
 * time-selection details and an expanded flag, all set once in the constructor and read through
 * getters.
 */
package app.booking;

public abstract class BaseState {
    public final GridData config;
    public final TimeSelectionState details;
    public final boolean expanded;

    public BaseState(GridData gridData, TimeSelectionState timeSelectionState, boolean expanded) {
        this.config = gridData;
        this.details = timeSelectionState;
        this.expanded = expanded;
    }

    public GridData getConfig() {
        return this.config;
    }

    public TimeSelectionState getDetails() {
        return this.details;
    }

    public boolean isExpanded() {
        return this.expanded;
    }
}
