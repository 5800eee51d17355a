/*
 * Single shared instance, created when the class is first initialized.
 */
package ui.singleton;

public final class SingletonAlpha extends SingletonBase {
	public static final SingletonAlpha INSTANCE = new SingletonAlpha();
}
