/*
 * Defines an image cache key made of a text key plus string extras. It has value equality and a
 * Parcel form, and CacheKeyCreator reads fields back in the same order that writeToParcel writes
 * them.
 */
package image.cache2

import android.os.Parcel
import android.os.Parcelable

class CacheKey(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {

    override fun toString(): String {
        return "Key(key=$key, extras=$extras)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Extras compare by map content, so two keys whose extras were inserted in different
        // orders are still equal.
        return other is CacheKey
            && key == other.key
            && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        // The count goes before the pairs so the reader knows how many to read; two extras, for
        // example, write the key, then 2, then four strings.
        writeInt(extras.size)
        extras.forEach { (key, value) ->
            writeString(key)
            writeString(value)
        }
    }

    companion object {
        @java.lang.Deprecated
        @JvmField val CREATOR: Parcelable.Creator<CacheKey> = CacheKeyCreator()
    }
}

/**
 * Reads a CacheKey in its write order: the key, the number of extras, then each name and value.
 */
class CacheKeyCreator : Parcelable.Creator<CacheKey> {
    override fun createFromParcel(parcel: Parcel): CacheKey {
        val key = parcel.readString()!!
        val count = parcel.readInt()
        val extras = LinkedHashMap<String, String>(count)
        repeat(count) {
            extras[parcel.readString()!!] = parcel.readString()!!
        }
        return CacheKey(key, extras)
    }

    override fun newArray(size: Int): Array<CacheKey?> = arrayOfNulls(size)
}
