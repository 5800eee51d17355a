/*
 * Key for cached marker bitmaps; equal fields mean a shared bitmap.
 */
package app.journey

data class MarkerCacheKey(
    val icon: MarkerIcon,
    val color: String?,
    val type: RenderMode,
    val selected: Boolean
)
