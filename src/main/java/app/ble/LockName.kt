/*
 * Wraps a plain device name, which also serves as its label.
 */
package app.ble

data class LockName(
    val name: String,
) : BleUtils() {

    override fun label() = name
}
