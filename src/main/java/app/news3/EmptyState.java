/*
 * Represents the empty state of a SelectableItem, with EMPTY as a shared instance whose four
 * strings are null.
 */
package app.news3;

public final class EmptyState extends SelectableItem {
    public static final EmptyState EMPTY = new EmptyState(null, null, null, null);

    public EmptyState(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EmptyState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1574396030;
    }

    @Override
    public final String toString() {
        return "EmptyState";
    }
}
