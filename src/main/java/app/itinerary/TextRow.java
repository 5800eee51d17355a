/*
 * Row that shows a single piece of text, held unchanged in text.
 */
package app.itinerary;

public final class TextRow extends OverviewItem {
    public final String text;

    public TextRow(String str) {
        this.text = str;
    }
}
