package app.booking;

import app.repository.BlankList;
import app.repository.BlankMap;

public final class InitialState extends BaseState {
    /**
     * Shared starting state: empty grid data, the initial details, and not expanded.
     */
    public static final InitialState INITIAL = new InitialState(new GridData(BlankList.INSTANCE, BlankMap.INSTANCE), InitialDetails.INITIAL, false);

    /**
     * Every InitialState equals every other one regardless of its fields, which keeps equals
     * consistent with the fixed hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InitialState);
    }

    @Override
    public final int hashCode() {
        return 780469982;
    }

    @Override
    public final String toString() {
        return "Initial";
    }

    public InitialState(GridData gridData, TimeSelectionState timeSelectionState, boolean expanded) {
        super(gridData, timeSelectionState, expanded);
    }
}
