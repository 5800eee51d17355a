/*
 * Represents the loading state of a SelectableItem, with LOADING as a shared instance whose four
 * strings are null.
 */
package app.news3;

public final class LoadingState extends SelectableItem {
    public static final LoadingState LOADING = new LoadingState(null, null, null, null);

    public LoadingState(String str, String str2, String str3, String str4) {
        super(str, str2, str3, str4);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1629556290;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
