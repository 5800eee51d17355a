/*
 * Static tables of build-property strings tied to emulators and generic builds, covering brands,
 * devices, hardware, products and manufacturers. Two Lazy values are also kept, whose contents
 * come from DeviceCheck instances created with 2 and 1.
 */
package app.ble;

import com.google.firebase.messaging.e_2;

import java.util.List;

//! Device Detection

public final class DeviceDetector {
    public static final DeviceDetector instance = new DeviceDetector();

    public static final kotlin.Lazy emulatorModels = d.f_2.D(new DeviceCheck(2));

    public static final kotlin.Lazy emulatorHardware = d.f_2.D(new DeviceCheck(1));

    public static final List genericBrands = e_2.V("generic");

    public static final List genericDevices = e_2.V("generic");

    /**
     * Unlike genericDevices, this list also holds unknown.
     */
    public static final List unknownDevices = lj.n_2.h0(new String[]{"generic", "unknown"});

    public static final List goldfishDevices = lj.n_2.h0(new String[]{"goldfish", "ranchu"});

    public static final List sdkSignatures = lj.n_2.h0(new String[]{"google_sdk", "Emulator", "Android SDK built for x86"});

    public static final List genymotionManufacturers = e_2.V("Genymotion");

    public static final List sdkProducts = lj.n_2.h0(new String[]{"sdk_google", "google_sdk", "sdk", "sdk_x86", "vbox86p", "emulator", "simulator"});



}
