/*
 * Row with no content; INSTANCE is one shared object for every such row.
 */
package app.itinerary;

public final class EmptyRow extends OverviewItem {
    public static final EmptyRow INSTANCE = new EmptyRow();

    public EmptyRow() {
    }
}
