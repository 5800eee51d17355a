/*
 * One shared instance, created eagerly when the class initializes.
 */
package ui.singleton;

public final class SingletonDelta extends SingletonBase {
	public static final SingletonDelta INSTANCE = new SingletonDelta();
}
