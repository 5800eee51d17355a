/*
 * Wraps one event Instance in a single trackedEvent field.
 */
package app.ble

internal data class TrackedEventRequest(
    val trackedEvent: Instance
)
