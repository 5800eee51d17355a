// Backend stand-in server (stubs/backend): the lock SDK's access data that comes with a booked vehicle whose Bluetooth
// lock the app opens through the lock SDK (VehicleOnDemandDetailsVehicle.donkeyRepublicAssetAccessData). The eKey is
// a session key made for the booking; each command is "<lock name>;<booking>;<index>" signed with it (HMAC-SHA256),
// good for one lock action; all hex, the commands separated by '-'. The simulated lock of the lock SDK stand-in
// (stubs/lock-sdk) takes them.
package stubs.backend

import com.quavatra.biz.api.msc.model.DonkeyRepublicAssetAccessData
import java.nio.charset.StandardCharsets
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Commands handed out at a time; the booking is fetched again for more. */
private const val LOCK_SDK_COMMANDS = 20

/** The access data for [b]'s vehicle [cat], while the booking is open and the vehicle has a Bluetooth lock. */
fun lockSdkAccessData(store: Store, b: BookingRec, cat: CatalogRec?): DonkeyRepublicAssetAccessData? {
    val lock = cat?.bluetoothLock ?: return null
    if (b.state !in Bookings.ACTIVE_STATES) return null
    val key = hmac(store.authTokenSecret.toByteArray(StandardCharsets.UTF_8), "ekey;$lock;${b.id}").copyOf(16)
    val commands = (0 until LOCK_SDK_COMMANDS).joinToString("-") { i ->
        val message = "$lock;${b.id};$i".toByteArray(StandardCharsets.UTF_8)
        hex(message + hmac(key, message))
    }
    val address = hmac(key, "address".toByteArray(StandardCharsets.UTF_8)).copyOf(6).joinToString(":") { "%02X".format(it) }
    return DonkeyRepublicAssetAccessData(commands = commands, deviceAddress = address, deviceName = lock, key = hex(key))
}

private fun hmac(key: ByteArray, message: String): ByteArray = hmac(key, message.toByteArray(StandardCharsets.UTF_8))

private fun hmac(key: ByteArray, message: ByteArray): ByteArray {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(key, "HmacSHA256"))
    return mac.doFinal(message)
}

private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
