// Stand-in for the Bluetooth lock device (stubs/lock-sdk): a device is not rebuilt, so the lock SDK stand-in talks to
// this plain simulated lock instead of a radio. A lock takes the session key and one signed command of the access
// data the backend hands out with a booking (key: hex; each command: hex of "<lock name>;<reference>;<index>" followed
// by its HMAC-SHA256 under the key), then opens or closes, and reports whether it is closed.
package stubs.lockdevice

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The locks around the phone, by the name they advertise. A lock is in range and closed until told otherwise. */
object LockDevices {
    private val locks = ConcurrentHashMap<String, SimulatedLock>()

    /** The lock named [name] (made on first use). */
    fun lock(name: String): SimulatedLock = locks.getOrPut(name) { SimulatedLock(name) }

    /** The lock named [name] if a search finds it: it is in range. */
    fun find(name: String): SimulatedLock? = lock(name).takeIf { it.inRange }
}

class SimulatedLock(val name: String) {
    /** False: out of the phone's reach, no search finds it. */
    @Volatile
    var inRange: Boolean = true

    /** The lock's sensor: true while the bolt is closed. */
    @Volatile
    var closed: Boolean = true
        private set

    private var key: ByteArray? = null
    private var authorized = false

    /** Connects; false when out of range. */
    @Synchronized
    fun connect(): Boolean {
        authorized = false
        return inRange
    }

    /** Takes the session key for this connection. */
    @Synchronized
    fun writeKey(key: ByteArray) {
        this.key = key
    }

    /**
     * Takes a command: it must be signed under the session key and name this lock. The lock then carries out one
     * open or close on this connection. Returns whether the command was taken.
     */
    @Synchronized
    fun writeCommand(command: ByteArray): Boolean {
        val key = key ?: return false
        if (command.size <= MAC_SIZE) return false
        val message = command.copyOfRange(0, command.size - MAC_SIZE)
        val signature = command.copyOfRange(command.size - MAC_SIZE, command.size)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        val signedHere = MessageDigest.isEqual(mac.doFinal(message), signature)
        authorized = signedHere && String(message, Charsets.UTF_8).substringBefore(';') == name
        return authorized
    }

    /** Opens the bolt; false without a taken command. */
    @Synchronized
    fun open(): Boolean = use { closed = false }

    /** The user pushed the handle: the bolt closes; false without a taken command. */
    @Synchronized
    fun pushHandle(): Boolean = use { closed = true }

    @Synchronized
    fun disconnect() {
        authorized = false
    }

    private inline fun use(action: () -> Unit): Boolean {
        if (!authorized || !inRange) return false
        action()
        authorized = false
        return true
    }

    private companion object {
        const val MAC_SIZE = 32
    }
}
