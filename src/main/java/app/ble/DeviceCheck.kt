package app.ble

import android.os.Build

class DeviceCheck(
    private val kind: Int,
) : () -> Any {

    /**
     * The result is typed Any, so callers must cast it. Kinds 1, 2 and 4 yield Boolean, kind 0 a
     * timer and kind 3 Unit.
     */
    override fun invoke(): Any = when (kind) {
        0 -> OperationTimer()
        // Emulator detection based on build properties.
        1 -> (DeviceDetector.emulatorBrands.any { Build.BRAND.startsWith(it) } &&
                DeviceDetector.emulatorDevices.any { Build.DEVICE.startsWith(it) }) ||
            DeviceDetector.emulatorFingerprints.any { Build.FINGERPRINT.startsWith(it) } ||
            DeviceDetector.emulatorHardware.any { Build.HARDWARE.contains(it) } ||
            DeviceDetector.emulatorModels.any { Build.MODEL.contains(it) } ||
            DeviceDetector.emulatorManufacturers.any { Build.MANUFACTURER.contains(it) } ||
            DeviceDetector.emulatorProducts.any { Build.PRODUCT.contains(it) }
        // Test detection is true only when the Espresso class can be loaded from the classpath.
        2 -> try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        3 -> Unit
        else -> DeviceDetector.isTest || DeviceDetector.isEmulator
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

        /**
         * BluetoothDevice2 passes this to lazy, so the combined check runs at most once per device
         * instance.
         */
        @JvmField
        val detectEmulatorOrTest = DeviceCheck(4)
    }
}
