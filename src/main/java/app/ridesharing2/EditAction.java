/*
 * Defines the edit action as one shared instance, EDIT, which carries its label id.
 */
package app.ridesharing2;

public final class EditAction extends LabeledAction {
    public static final EditAction EDIT = new EditAction(2131888382);

    @Override
    public final String toString() {
        return "Edit";
    }

    @Override
    public final int hashCode() {
        return 167226953;
    }

    /**
     * Equality is by type alone, which agrees with the constant hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditAction)) {
            return false;
        }
        return true;
    }

    public EditAction(int labelRes) {
        super(labelRes);
    }
}
