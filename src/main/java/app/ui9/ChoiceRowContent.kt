/*
 * Draws one choice row: two stacked text lines beside an icon, with a details block below that
 * appears only while the row is selected. The row keeps no state of its own; selected and checked
 * arrive through the constructor, so the caller must build a new instance to change them. The last
 * eight constructor values are not read here and go unchanged to CouponDetailLambda as the content
 * of the animated block.
 */
package app.ui9

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.coupon.ui2.CouponDetailLambda
import app.style.withDefaultColor
import app.ui2.RemoteImage
import com.google.firebase.components.i

class ChoiceRowContent(
    private val selected: Boolean,
    private val checked: Boolean,
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val description: String,
    private val colors: SoftwareKeyboardController,
    private val content: @Composable () -> Unit,
    private val headline: String,
    private val supportingText: String,
    private val expanded: Boolean,
    private val onClick: () -> Unit,
    private val dismissOnClick: Boolean
) {
    @Composable
    operator fun invoke() {
        // The 8dp vertical padding wraps both the row and the details block, so the outer gap
        // stays the same as the details show or hide.
        Column(modifier = Modifier.padding(vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the text column all the width left after the icon.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    // When checked, both lines use fixed resource texts instead of primaryLabel
                    // and secondaryLabel.
                    val checkedLabel = if (checked) i.K(2131887103) else primaryLabel
                    Text(
                        text = checkedLabel,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.body1
                    )
                    val uncheckedLabel = if (checked) i.K(2131887102) else secondaryLabel
                    Text(
                        text = uncheckedLabel,
                        modifier = Modifier.fillMaxWidth(),
                        style = withDefaultColor(MaterialTheme.typography.body1)
                    )
                }
                // The icon follows selected, not checked, and both drawables get the same tint.
                val icon = if (selected) 2131166061 else 2131166064
                RemoteImage(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    resId = icon,
                    colorFilter = ColorFilter.tint(cl.g_2.D(2131034353))
                )
            }
            // Called without the column receiver, so the details appear with the default enter/exit transitions
            androidx.compose.animation.AnimatedVisibility(
                visible = selected,
                content = CouponDetailLambda(
                    description,
                    colors,
                    content,
                    headline,
                    supportingText,
                    expanded,
                    onClick,
                    dismissOnClick
                )
            )
        }
    }
}
