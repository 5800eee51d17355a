/*
 * Derives one step's view of a device's keys from a dash-separated command list and the step's
 * index.
 */
package app.ble

internal class DeviceEKeys(index: Int, lockDeviceName: String, keys: String, commands: String) {

    val keys: String = keys

    val initialKeys: String? = if (index != 0) null else keys

    val command: String = commands.split("-").getOrNull(index) ?: ""

    /**
     * With commands "a-b" the last index is 1, so index 2 is final and its command is empty.
     */
    val isFinalEntry: Boolean = index > commands.split("-").indices.last
}
