/*
 * Provides one shared DefaultTheme, a NoDelayItem subclass, through the static instance field.
 */
package app.theme;

public final class DefaultTheme extends NoDelayItem {
    public static final DefaultTheme instance = new DefaultTheme();
}
