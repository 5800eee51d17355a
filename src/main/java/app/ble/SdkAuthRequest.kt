/*
 * Immutable holder for one token string, with data-class equality and copy.
 */
package app.ble

internal data class SdkAuthenticationRequest(val token: String)
