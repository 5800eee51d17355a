/*
 * Implements SdkListener without declaring any members of its own.
 */
package app.ble;

public final class NoOpListener implements SdkListener {

}
