/*
 * Turns the input into a cache key: its SHA-1 digest in Base64, trimmed, with + and / replaced by
 * _ and -, then lower-cased.
 */
package app.cache

import android.util.Base64
import java.security.MessageDigest
import java.util.Locale

class Sha1KeyHasher(private val input: String) {
    fun hash(): String {
        val digest = MessageDigest.getInstance("SHA-1")
        digest.update(input.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(digest.digest(), 1)
            .trim()
            .replace("+", "_")
            .replace("/", "-")
            .lowercase(Locale.ROOT)
    }
}
