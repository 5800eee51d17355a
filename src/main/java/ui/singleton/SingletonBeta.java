/*
 * Only instance of this class, built once at class initialization.
 */
package ui.singleton;

public final class SingletonBeta extends SingletonBase {
	public static final SingletonBeta INSTANCE = new SingletonBeta();
}
