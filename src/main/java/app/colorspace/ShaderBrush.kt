/*
 * Draws with a fixed Shader. draw caches that shader against the current size, clears the cache
 * when the size is empty, forces the paint colour to black, and updates the paint's shader or
 * alpha only when they differ from the current values.
 */
package app.colorspace

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPaint

class ShaderBrush(val shader: Shader) : Brush() {
    var cachedShader: Shader? = null

    // Sentinel meaning no size has been cached yet
    var shaderSize = 9205357640488583168L

    override fun draw(alpha: Float, size: Long, drawScope: AndroidPaint) {
        val shaderCache = if (cachedShader != null && Size.equal(shaderSize, size)) {
            cachedShader
        } else if (!Size.isEmpty(size)) {
            val newShader = shader
            cachedShader = newShader
            shaderSize = size
            newShader
        } else {
            cachedShader = null
            shaderSize = 9205357640488583168L
            null
        }

        if (!AlphaColors.equal(ColorUtils.fromArgb((drawScope.paint as Paint).color), AlphaColors.black)) {
            drawScope.setColor(AlphaColors.black)
        }

        val existingShader = drawScope.shader as Shader?
        if (existingShader != shaderCache) {
            drawScope.setShader(shaderCache)
        }

        // The paint's alpha runs from 0 to 255, while the alpha argument runs from 0 to 1; for
        // example, a paint alpha of 255 gives 1.0, so an alpha of 1.0 skips the setter.
        val paintAlpha = (drawScope.paint as Paint).getAlpha().toFloat() / 255f
        if (paintAlpha != alpha) {
            drawScope.setAlpha(alpha)
        }
    }
}
