/*
 * Builds a three-dot vertical menu icon from vector path data and keeps it in a file-level cache.
 * One composable draws that icon with a resolved tint and no content description. The other draws
 * an image filling 85% of the available width.
 */
package app.news3

import androidx.compose.material.Icon
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.error.resolveColor
import app.ui2.Image2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.layout.ContentScale

/**
 * Cache for the built icon; null until moreVertIcon is first read.
 */
private var sharedState: ImageVector? = null

internal val moreVertIcon: ImageVector
    get() {
        // The vector is built only on the first read; later reads return the cached instance.
        val found = sharedState
        if (found != null) return found
        val built = materialIcon(name = "Filled.MoreVert") {
            materialPath {
                // Each subpath draws a dot of radius 2 at x=12: from (12,8) the four curves circle
                // the center (12,6), and the next two start at y=10 and y=16 for centers (12,12)
                // and (12,18).
                moveTo(12.0f, 8.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
                reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                close()
                moveTo(12.0f, 10.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                close()
                moveTo(12.0f, 16.0f)
                curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
                reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
                reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
                close()
            }
        }
        sharedState = built
        return built
    }

internal object OverflowMenuIcon {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = moreVertIcon,
            contentDescription = null,
            tint = resolveColor(2131034353)
        )
    }
}

internal object NewsImage {
    @Composable
    operator fun invoke() {
        Image2(
            modifier = Modifier.fillMaxWidth(0.85f),
            width = 2131165730,
            contentScale = ContentScale.Inside
        )
    }
}
