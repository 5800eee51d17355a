/*
 * Represents the initial state of a SelectableItem, with INITIAL as a shared instance whose four
 * strings are null.
 */
package app.news3;

public final class InitialState extends SelectableItem {
    public static final InitialState INITIAL = new InitialState(null, null, null, null);

    public InitialState(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -17864762;
    }

    @Override
    public final String toString() {
        return "Initial";
    }
}
