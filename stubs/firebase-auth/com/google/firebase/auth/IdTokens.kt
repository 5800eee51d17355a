/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here does not serve.
 * This file mints the ID tokens of the stand-in: JWTs signed with HMAC-SHA256 under a secret shared with the backend
 * stand-in. The secret is a setting: the string resource "firebase_auth_token_secret" (the backend reads the same value
 * from its own setting). The claims follow those of a Firebase ID token; only the signature scheme differs.
 */
package com.google.firebase.auth

import android.content.Context
import android.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

internal class IdTokens(private val context: Context, private val projectId: String) {

    /** A token for [record] valid for [LIFETIME_SECONDS] from now. */
    fun mint(record: AccountRecord): GetTokenResult {
        val now = System.currentTimeMillis() / 1000
        val header = JSONObject().put("alg", "HS256").put("typ", "JWT")
        val payload = JSONObject()
            .put("iss", "https://securetoken.google.com/$projectId")
            .put("aud", projectId)
            .put("sub", record.uid)
            .put("user_id", record.uid)
            .put("email", record.email ?: JSONObject.NULL)
            .put("email_verified", record.emailVerified)
            .put("auth_time", record.lastSignIn)
            .put("iat", now)
            .put("exp", now + LIFETIME_SECONDS)
            .put("firebase", JSONObject().put("sign_in_provider", record.signInProvider))
        val signingInput = b64(header.toString().toByteArray()) + "." + b64(payload.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret().toByteArray(Charsets.UTF_8), "HmacSHA256"))
        val token = signingInput + "." + b64(mac.doFinal(signingInput.toByteArray(Charsets.US_ASCII)))
        return GetTokenResult(token, now * 1000, (now + LIFETIME_SECONDS) * 1000)
    }

    private fun secret(): String {
        val id = context.resources.getIdentifier(SECRET_SETTING, "string", context.packageName)
        val value = if (id == 0) null else context.getString(id)
        if (value.isNullOrEmpty()) {
            throw FirebaseAuthException(
                "ERROR_INTERNAL_ERROR",
                "No ID-token secret is set: the string resource $SECRET_SETTING is missing or empty.",
            )
        }
        return value
    }

    private fun b64(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

    companion object {
        const val SECRET_SETTING = "firebase_auth_token_secret"
        const val LIFETIME_SECONDS = 3600L
    }
}
