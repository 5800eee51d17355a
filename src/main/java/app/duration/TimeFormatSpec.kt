/*
 * Caches one DateTimeFormatter per pattern string in a concurrent map and compiles each pattern on
 * its first request. An invalid pattern throws from ofPattern, and nothing is stored for it.
 */
package app.duration

import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap

/**
 * Caches DateTimeFormatters by pattern
 */
class TimeFormatSpec {

    private val entries: ConcurrentHashMap<String, DateTimeFormatter> = ConcurrentHashMap()
    fun getFormatter (pattern: String) : DateTimeFormatter {
        if (! entries.containsKey(pattern)) {
            val formatter = DateTimeFormatter.ofPattern(pattern)
            entries[pattern] = formatter
        }
        return entries[pattern]!!
    }
}
