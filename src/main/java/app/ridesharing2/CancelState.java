/*
 * The cancel action as a LabeledAction with a fixed label resource; all instances compare equal,
 * so CANCEL serves as the one shared value.
 */
package app.ridesharing2;

public final class CancelState extends LabeledAction {

    public static final CancelState CANCEL = new CancelState(2131888374);

    public CancelState(int label) {
        super(label);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof CancelState;
        }
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal objects hashing alike, since equality checks only the type.
        return 1731418873;
    }

    @Override
    public final String toString() {
        return "Cancel";
    }
}
