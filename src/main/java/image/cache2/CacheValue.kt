/*
 * Pairs a cached bitmap with its string extras; equality and the hash code use both, and the
 * bitmap is compared with its own equals.
 */
package image.cache2

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, String>,
) {

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CacheValue
            && bitmap == other.bitmap
            && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }
}
