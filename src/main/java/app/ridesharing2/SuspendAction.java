/*
 * Defines the suspend action as one shared instance, SUSPEND, which carries its label id.
 */
package app.ridesharing2;

public final class SuspendAction extends LabeledAction {
    public static final SuspendAction SUSPEND = new SuspendAction(2131888301);

    @Override
    public final String toString() {
        return "Suspend";
    }

    @Override
    public final int hashCode() {
        return -267844707;
    }

    /**
     * Equality is by type alone, which agrees with the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuspendAction)) {
            return false;
        }
        return true;
    }

    public SuspendAction(int labelRes) {
        super(labelRes);
    }
}
