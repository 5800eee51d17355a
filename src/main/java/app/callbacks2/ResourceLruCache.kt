/*
 * An LruCache whose caseIndex picks the behavior: case 1 sizes entries by the value's b, and case
 * 0 closes evicted queries. Other cases keep the LruCache defaults.
 */
package app.callbacks2

import android.util.LruCache
import com.squareup.picasso.p_2

class ResourceLruCache(
    maxSize: Int,
    private val caseIndex: Int
) : LruCache<Any, Any>(maxSize) {
    override fun sizeOf(key: Any, value: Any) = when (caseIndex) {
        1 -> (value as p_2).b
        else -> super.sizeOf(key, value)
    }

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) = when (caseIndex) {
        0 -> {
            // Only entries evicted to stay within maxSize close their query; values replaced by
            // put or removed directly stay open.
            key as Int
            oldValue as SqlQuery
            newValue as SqlQuery?
            if (evicted) oldValue.close()
            Unit
        }
        else -> super.entryRemoved(evicted, key, oldValue, newValue)
    }
}
