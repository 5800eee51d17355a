/*
 * Holds the fixed composable content used by errorContent: the chip label, the notice shown
 * through AnimatedVisibility, and the retry button label. Each is a lambda stored in an object
 * val, so every screen reuses the same lambda instance. Each receiver type matches the slot it
 * fills: RowScope for chip and button content, and AnimatedVisibilityScope for the animated
 * notice.
 */
package app.auth

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.buttonTextStyle

/**
 * Marked internal, so these slots are only visible inside the module.
 */
internal object ErrorSlots {

    /**
     * Vertical alignment in the chip's row, plus a single ellipsized line, keeps long text from
     * growing the chip's height.
     */
    val filterChipLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(2131886365),
            modifier = Modifier.align(Alignment.CenterVertically).padding(8.dp),
            color = colorResource(2131034353),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1,
        )
    }

    /**
     * Modifier order matters here. The outer padding sits outside the 1dp rounded border, clip
     * keeps the 10% alpha tint within the rounded corners, and the final 8dp padding insets the
     * icon and text inside the tinted box.
     */
    val notice: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(2131034342).copy(alpha = 0.1f))
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon tint uses the same color resource as the border and the tinted background.
            Icon(
                imageVector = ImageVector.vectorResource(2131165786),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 4.dp),
                tint = colorResource(2131034342),
            )
            Text(
                text = stringResource(2131886914),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.body2,
            )
        }
    }

    /**
     * The label text takes its style from buttonTextStyle applied to body2.
     */
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(2131886920),
                style = buttonTextStyle(MaterialTheme.typography.body2),
            )
        }
    }
}
