/*
 * Immutable event record: a name plus an optional timestamp string, coordinates and accuracy.
 */
package app.ble

internal data class Instance(
    val eventName: String,
    val happenedAt: String?,
    val latitude: Double?,
    val longitude: Double?,
    val accuracy: Float?
)
