/*
 * Singleton Quote subclass that keeps the inherited null price and unit.
 */
package app.ble;

public final class EmptyQuote extends Quote {
    public static final EmptyQuote instance = new EmptyQuote();
}
