/*
 * Abstract CoroutineRunner subtype that declares no members of its own.
 */
package app.ble;

public abstract class Result extends CoroutineRunner {
}
