/*
 * Starting booking screen state, shared through INITIAL: an empty grid built from an empty map and
 * list, the initial details, and collapsed. Equality is by type alone with a constant hash code,
 * so any instance equals INITIAL whatever its fields.
 */
package app.booking;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class InitialState extends BaseState {
    public static final InitialState INITIAL = new InitialState(new GridData(MapsKt.emptyMap(), CollectionsKt.emptyList()), InitialDetails.INITIAL, false);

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
