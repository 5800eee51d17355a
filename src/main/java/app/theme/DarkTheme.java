/*
 * Provides one shared DarkTheme, a NoDelayItem subclass, through the static instance field.
 */
package app.theme;

public final class DarkTheme extends NoDelayItem {
    public static final DarkTheme instance = new DarkTheme();
}
