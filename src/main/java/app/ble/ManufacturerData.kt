/*
 * Pairs a manufacturer identifier with that manufacturer's data as a string.
 */
package app.ble

data class ManufacturerData(
    val id: Int,
    val data: String,
)
