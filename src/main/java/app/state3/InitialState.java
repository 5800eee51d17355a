/*
 * The initial view state: a ViewState in which every field takes its default value, with
 * value-like equality.
 */
package app.state3;

import app.model.LoginMethod;
import java.util.List;

public final class InitialState extends ViewState {
    /**
     * A mask of 1023 sets bits 1 through 512, so every argument above is replaced by its default:
     * empty lists, false flags, empty title and subtitle, and null for selected and footer.
     */
    public static final InitialState INITIAL = new InitialState(null, false, null, null, false, null, null, false, null, 1023);
    public InitialState(List items, boolean loading, String title, String subtitle, boolean dismissible, LoginMethod selected, List options, boolean checked, String footer, int mask) {
        super(items, loading, title, subtitle, dismissible, selected, options, checked, footer, mask);
    }
    /**
     * Any two InitialState objects are equal whatever their fields hold. A constant hashCode keeps
     * that consistent.
     */
    @Override public boolean equals(Object obj) { return this == obj || obj instanceof InitialState; }
    @Override public int hashCode() { return -537746664; }
    @Override public String toString() { return "Initial"; }
}
