/*
 * Singleton Result subclass that adds no members of its own.
 */
package app.ble;

public final class EmptyResult extends Result {
    public static final EmptyResult instance = new EmptyResult();
}
