/*
 * Holds one string as an EnergyItem; the text is final and set only by the constructor.
 */
package app.content;

public final class TextContent extends EnergyItem {

    public final String text;

    public TextContent(String text) {
        this.text = text;
    }
}
