/*
 * Sole instance of this class, made once during class initialization.
 */
package ui.singleton;

public final class SingletonGamma extends SingletonBase {
	public static final SingletonGamma INSTANCE = new SingletonGamma();
}
