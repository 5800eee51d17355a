// Stand-in for a community lock device (stubs/community-lock): a device is not rebuilt, so the community-lock client
// (app/bluetooth/lock, over stubs/ble-gatt) talks to this plain lock, which the start puts in the phone's Bluetooth
// range (src/test/java/start/Device.kt). The lock advertises "PKES01" and its serial number and shares a secret with
// the backend, which signs each command it hands out: the message, then its HMAC-SHA256 under the secret. The lock
// takes "CONNECT:<its name>:<nonce>", then "LOCK:<nonce>" or "UNLOCK:<nonce>" on that connection, each answered with
// "OK:<message>", and ends the link on "DISCONNECT:<nonce>". A command that is not signed, not for it or out of order
// goes unanswered.
package stubs.lockdevice

import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class CommunityLock(val serialNumber: String, private val secret: String) {
    /** The name the lock advertises. */
    val name: String = "PKES01$serialNumber"

    /** The lock's sensor: true while the bolt is closed. */
    @Volatile
    var closed: Boolean = true
        private set

    private var connected = false

    /** What the lock does with one command written to it. */
    sealed interface Reply {
        /** The answer it notifies. */
        class Answer(val bytes: ByteArray) : Reply
        /** It ends the link. */
        data object Disconnect : Reply
    }

    /** The lock's reply to [command]; null: it ignores the command. */
    @Synchronized
    fun receive(command: ByteArray): Reply? {
        if (command.size <= MAC_SIZE) return null
        val body = command.copyOfRange(0, command.size - MAC_SIZE)
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        if (!MessageDigest.isEqual(mac.doFinal(body), command.copyOfRange(command.size - MAC_SIZE, command.size))) return null
        val message = String(body, Charsets.UTF_8)
        val parts = message.split(':')
        when (parts[0]) {
            "CONNECT" -> if (parts.getOrNull(1) == name) connected = true else return null
            "LOCK", "UNLOCK" -> if (connected) closed = parts[0] == "LOCK" else return null
            "DISCONNECT" -> { connected = false; return Reply.Disconnect }
            else -> return null
        }
        return Reply.Answer("OK:$message".toByteArray(Charsets.UTF_8))
    }

    /** The link ended. */
    @Synchronized
    fun disconnected() {
        connected = false
    }

    private companion object {
        const val MAC_SIZE = 32
    }
}
