/*
 * Enum entries act as composable content for a button scope, and each entry carries an integer
 * code that invoke branches on. Codes 0 and 1 draw a tinted image followed by a label. Codes 2 to
 * 4 draw only a label. Colors and text styles come from the composition locals in scope when the
 * content runs, so the same entry can look different under a different theme.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colorspace.BlendColorFilter
import androidx.compose.ui.graphics.BlendMode
import app.compose.content2.LocalContentColor
import app.compose.content2.LocalTypography
import androidx.compose.material.Text
import app.compose.util.asBoldStyle
import app.compose.util.asSemiBoldStyle
import androidx.compose.ui.res.colorResource
import app.ui2.RemoteImage
import com.google.firebase.components.i
import layout.ButtonScope

/**
 * The branch is picked by this integer, not by the entry's ordinal. The codes match declaration
 * order today, so reordering entries keeps their looks, but changing a code moves that entry to
 * another branch.
 */
internal enum class ButtonVariantContent(
    private val type: Int
) : @Composable (ButtonScope) -> Unit {
    OUTLINED_BUTTON(0),
    FILLED_BUTTON(1),
    CHIP_START(2),
    CHIP_END(3),
    CHIP_PLAIN(4);

    @Composable
    override fun invoke(
        p1: ButtonScope
    ) {
        // Codes are matched literally, and CHIP_PLAIN (4) is the only entry that reaches else. Any
        // new entry with an unlisted code would render that plain label.
        when (type) {
            // The image and label are emitted with no Row around them, so the layout that invokes
            // this content places them. Only the 8dp start padding on the label separates them.
            0 -> {
                // SrcIn keeps the image's shape and replaces its pixels with the given color, so
                // the drawable shows as a single flat tint.
                RemoteImage(
                    painterRes = 2131165907,
                    colorFilter = BlendColorFilter(
                        color = colorResource(2131034353),
                        blendMode = BlendMode.SrcIn
                    )
                )
                Text(
                    text = i.K(2131888024),
                    color = LocalContentColor.current.e(),
                    style = LocalTypography.current.j,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }

            1 -> {
                // Unlike code 0, this variant supplies its own Row with a 10dp gap and centered
                // items. It fixes the icon at 16dp and passes no explicit text color.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RemoteImage(
                        modifier = Modifier.size(16.dp),
                        painterRes = 2131166092,
                        colorFilter = BlendColorFilter(
                            color = LocalContentColor.current.i(),
                            blendMode = BlendMode.SrcIn
                        )
                    )
                    Text(
                        text = i.K(2131888429),
                        style = LocalTypography.current.j.asBoldStyle
                    )
                }
            }

            // CHIP_START and CHIP_END differ only in the string resource. Both use semi-bold text
            // with 2dp on each side.
            2 -> {
                Text(
                    text = i.K(2131888013),
                    color = LocalContentColor.current.e(),
                    style = LocalTypography.current.j.asSemiBoldStyle,
                    modifier = Modifier.padding(horizontal = 2.dp)
                )
            }

            3 -> {
                Text(
                    text = i.K(2131888018),
                    color = LocalContentColor.current.e(),
                    style = LocalTypography.current.j.asSemiBoldStyle,
                    modifier = Modifier.padding(horizontal = 2.dp)
                )
            }

            else -> {
                // Same style as the other chips but without the 2dp padding, so the label sits
                // flush in its slot.
                Text(
                    text = i.K(2131888017),
                    color = LocalContentColor.current.e(),
                    style = LocalTypography.current.j.asSemiBoldStyle
                )
            }
        }
    }
}
