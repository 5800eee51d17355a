package app.repository

import android.graphics.Color

/** A colour string ("#RRGGBB", "#AARRGGBB" or a colour name) as a colour int, or null when it is null or doesn't parse. */
fun parseColorOrNull(color: String?): Int? {
    if (color == null) return null
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        null
    }
}
