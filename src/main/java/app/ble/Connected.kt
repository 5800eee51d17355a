/*
 * NetworkState variant for an available network, carrying its transport type.
 */
package app.ble

internal data class Connected(val type: NetworkType) : NetworkState()
