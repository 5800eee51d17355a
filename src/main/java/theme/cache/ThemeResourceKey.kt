package theme.cache

import android.content.res.Resources

/**
 * Represents a key for accessing theme resources, composed of a [theme] and a resource id.
 */
data class ThemeResourceKey(
    val theme: Resources.Theme,
    val resourceId: Int
) {
    /**
     * Only the printed form changes; equals and hashCode still compare theme and resourceId.
     */
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
