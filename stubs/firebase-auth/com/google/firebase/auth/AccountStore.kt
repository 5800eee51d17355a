/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here does not serve.
 * A plain sign-in stand-in: accounts, password hashes and email-action codes are kept on this device in
 * SharedPreferences; no sign-in server is called. This file is the stand-in's own storage.
 */
package com.google.firebase.auth

import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import java.security.SecureRandom
import java.util.Locale
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.json.JSONArray
import org.json.JSONObject

/** One account as the stand-in stores it. */
internal class AccountRecord(
    val uid: String,
    var email: String?,
    /** "salt:hash" in hex, or null while the account has no password provider. */
    var passwordHash: String?,
    var emailVerified: Boolean,
    /** Provider ids linked to the account: "password" and/or OAuth provider ids. */
    val providers: MutableList<String>,
    /** Seconds since the epoch of the last sign-in (the ID token's auth_time). */
    var lastSignIn: Long,
    /** The provider of the last sign-in (the ID token's firebase.sign_in_provider). */
    var signInProvider: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("uid", uid)
        .put("email", email ?: JSONObject.NULL)
        .put("passwordHash", passwordHash ?: JSONObject.NULL)
        .put("emailVerified", emailVerified)
        .put("providers", JSONArray(providers))
        .put("lastSignIn", lastSignIn)
        .put("signInProvider", signInProvider)

    companion object {
        fun fromJson(o: JSONObject): AccountRecord {
            val providers = o.getJSONArray("providers")
            return AccountRecord(
                uid = o.getString("uid"),
                email = if (o.isNull("email")) null else o.getString("email"),
                passwordHash = if (o.isNull("passwordHash")) null else o.getString("passwordHash"),
                emailVerified = o.getBoolean("emailVerified"),
                providers = MutableList(providers.length()) { providers.getString(it) },
                lastSignIn = o.getLong("lastSignIn"),
                signInProvider = o.getString("signInProvider"),
            )
        }
    }
}

/** An email-action code: what it does ("resetPassword" or "verifyEmail"), for whom, and until when. */
internal class ActionCode(val mode: String, val uid: String, val email: String, val expiresAt: Long)

internal class AccountStore(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("com.google.firebase.auth.standin", Context.MODE_PRIVATE)
    private val random = SecureRandom()

    @Synchronized
    fun accounts(): List<AccountRecord> {
        val array = JSONArray(prefs.getString(KEY_ACCOUNTS, "[]"))
        return List(array.length()) { AccountRecord.fromJson(array.getJSONObject(it)) }
    }

    fun byUid(uid: String): AccountRecord? = accounts().firstOrNull { it.uid == uid }

    fun byEmail(email: String): AccountRecord? {
        val key = normalize(email)
        return accounts().firstOrNull { it.email != null && normalize(it.email!!) == key }
    }

    /** Adds the record, or replaces the stored one with the same uid. */
    @Synchronized
    fun save(record: AccountRecord) {
        val all = accounts().filter { it.uid != record.uid } + record
        prefs.edit().putString(KEY_ACCOUNTS, JSONArray(all.map { it.toJson() }).toString()).apply()
    }

    var currentUid: String?
        get() = prefs.getString(KEY_CURRENT, null)
        set(value) {
            prefs.edit().apply { if (value == null) remove(KEY_CURRENT) else putString(KEY_CURRENT, value) }.apply()
        }

    fun newUid(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        var uid: String
        do {
            uid = String(CharArray(28) { chars[random.nextInt(chars.length)] })
        } while (byUid(uid) != null)
        return uid
    }

    fun hashPassword(password: String): String {
        val salt = ByteArray(16).also { random.nextBytes(it) }
        return hex(salt) + ":" + hex(pbkdf2(password, salt))
    }

    fun passwordMatches(record: AccountRecord, password: String): Boolean {
        val stored = record.passwordHash ?: return false
        val salt = unhex(stored.substringBefore(':'))
        val expected = unhex(stored.substringAfter(':'))
        return java.security.MessageDigest.isEqual(expected, pbkdf2(password, salt))
    }

    /** Creates and keeps a one-time code for an email action; [lifetimeSeconds] after now it expires. */
    @Synchronized
    fun newActionCode(mode: String, record: AccountRecord, lifetimeSeconds: Long): String {
        val code = hex(ByteArray(24).also { random.nextBytes(it) })
        val codes = JSONObject(prefs.getString(KEY_CODES, "{}")!!)
        codes.put(
            code,
            JSONObject()
                .put("mode", mode)
                .put("uid", record.uid)
                .put("email", record.email)
                .put("expiresAt", System.currentTimeMillis() / 1000 + lifetimeSeconds)
                .put("lifetime", lifetimeSeconds)
                .put("issuedElapsed", SystemClock.elapsedRealtime() / 1000),
        )
        prefs.edit().putString(KEY_CODES, codes.toString()).apply()
        return code
    }

    /**
     * The code's action while it is unused and unexpired, else null. Its age counts on the wall clock and on the
     * device's clock since boot (SystemClock, which a restart starts anew), so it expires by whichever passes first.
     */
    @Synchronized
    fun actionCode(code: String): ActionCode? {
        val codes = JSONObject(prefs.getString(KEY_CODES, "{}")!!)
        val o = codes.optJSONObject(code) ?: return null
        val action = ActionCode(o.getString("mode"), o.getString("uid"), o.getString("email"), o.getLong("expiresAt"))
        val issued = o.optLong("issuedElapsed", Long.MAX_VALUE)
        val elapsed = SystemClock.elapsedRealtime() / 1000
        val expired = action.expiresAt < System.currentTimeMillis() / 1000 || (elapsed >= issued && elapsed - issued > o.getLong("lifetime"))
        return if (expired) null else action
    }

    @Synchronized
    fun consumeActionCode(code: String) {
        val codes = JSONObject(prefs.getString(KEY_CODES, "{}")!!)
        codes.remove(code)
        prefs.edit().putString(KEY_CODES, codes.toString()).apply()
    }

    private fun pbkdf2(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10_000, 256))
            .encoded

    companion object {
        private const val KEY_ACCOUNTS = "accounts"
        private const val KEY_CURRENT = "currentUid"
        private const val KEY_CODES = "actionCodes"

        fun normalize(email: String): String = email.trim().lowercase(Locale.ROOT)

        private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

        private fun unhex(s: String): ByteArray = ByteArray(s.length / 2) { s.substring(2 * it, 2 * it + 2).toInt(16).toByte() }
    }
}
