/*
 * Packs five parameterless checks into one function class and picks one by an integer kind, so
 * each shared companion instance can be passed wherever a () -> Any is expected, such as a lazy
 * initializer. Kind 0 builds an OperationTimer, 1 inspects build properties for emulator signs, 2
 * looks for the Espresso test class, 3 does nothing, and 4 combines 2 and 1.
 */
package app.ble

import android.os.Build

class DeviceCheck(
    private val kind: Int,
) : () -> Any {

    /**
     * Results come back as Any, so callers must cast the Boolean kinds. Any kind other than 0 to 3
     * takes the combined check, which skips the emulator test once the test check is true.
     */
    override fun invoke(): Any = when (kind) {
        0 -> OperationTimer()
        // Emulator detection based on build properties.
        // The string lists are DeviceDetector's; its two Lazy fields hold the kind 2 and kind 1 results.
        1 -> (DeviceDetector.genericBrands.any { Build.BRAND.startsWith(it as String) } &&
                DeviceDetector.genericDevices.any { Build.DEVICE.startsWith(it as String) }) ||
            DeviceDetector.unknownDevices.any { Build.FINGERPRINT.startsWith(it as String) } ||
            DeviceDetector.goldfishDevices.any { Build.HARDWARE.contains(it as String) } ||
            DeviceDetector.sdkSignatures.any { Build.MODEL.contains(it as String) } ||
            DeviceDetector.genymotionManufacturers.any { Build.MANUFACTURER.contains(it as String) } ||
            DeviceDetector.sdkProducts.any { Build.PRODUCT.contains(it as String) }
        2 -> try {
            // Loading the class by name only tests that it is present; ClassNotFoundException
            // yields false.
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        3 -> Unit
        else -> (detectTest() as Boolean) || (detectEmulator() as Boolean)
    }

    companion object {
        @JvmField
        val createTimer = DeviceCheck(0)

        @JvmField
        val detectEmulator = DeviceCheck(1)

        @JvmField
        val detectTest = DeviceCheck(2)

        @JvmField
        val noOp = DeviceCheck(3)

        @JvmField
        val detectEmulatorOrTest = DeviceCheck(4)
    }
}
