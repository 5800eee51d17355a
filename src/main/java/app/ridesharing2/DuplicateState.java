/*
 * The duplicate action as a LabeledAction with a fixed label resource; all instances compare
 * equal, so DUPLICATE serves as the one shared value.
 */
package app.ridesharing2;

public final class DuplicateState extends LabeledAction {

    public static final DuplicateState DUPLICATE = new DuplicateState(2131888381);

    public DuplicateState(int label) {
        super(label);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof DuplicateState;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal objects hashing alike, since equality checks only the type.
        return -1132372948;
    }

    @Override
    public final String toString() {
        return "Duplicate";
    }
}
