/*
 * Enum entries serve as parameterless composable content that each emit one icon, chosen in invoke
 * by the entry's integer code. Code 0 draws a vector icon tinted from the Material theme. Codes 1
 * and 2 draw a 16dp image recolored with SrcIn blending.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colorspace.BlendColorFilter
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.material.Icon
import androidx.compose.ui.res.colorResource
import app.ui2.RemoteImage
import com.google.firebase.components.i
import androidx.compose.material.MaterialTheme

enum class IconVariantContent(
    private val type: Int
) : @Composable () -> Unit {
    ICON_ONE(0),
    ICON_TWO(1),
    ICON_THREE(2);


    @Composable
    override fun invoke() {
        // Only ICON_THREE (2) falls to else.
        when (type) {
            0 -> {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services do not announce it.
                Icon(
                    i.y(),
                    contentDescription = null,
                    tint = MaterialTheme.colors.i()
                )
            }

            1 -> {
                // The padding is applied before size, so the image draws at 16dp inside a
                // 20dp-wide footprint. The drawable is the same one FILLED_BUTTON uses, tinted
                // here from the theme instead.
                RemoteImage(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    painterRes = 2131166092,
                    colorFilter = BlendColorFilter(
                        color = MaterialTheme.colors.e(),
                        blendMode = BlendMode.SrcIn
                    )
                )
            }

            else -> {
                RemoteImage(
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                    painterRes = 2131165925,
                    colorFilter = BlendColorFilter(
                        color = colorResource(2131034353),
                        blendMode = BlendMode.SrcIn
                    )
                )
            }
        }

    }
}
