/*
 * Builds two error screens as composable lambdas that take PaddingValues and apply them as padding
 * to a centered column, so they can be passed wherever a padded content slot is expected.
 * errorContent shows the caller's message with a chip, a notice that appears while isEnabled is
 * false, and an optional retry button. resendErrorContent shows fixed texts with the message
 * formatted into one of them, a chip that can be disabled, a notice driven by showExtra, and a
 * button that is always present. The two functions take isEnabled and onClick in opposite
 * positional order, so positional callers must match each signature.
 */
package app.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resend.ResendChipLabel
import app.resend.ResendSlots

/**
 * The opt-in covers FilterChip, which Material marks experimental. The returned lambda captures
 * these arguments, so new values need a new call to errorContent.
 */
@OptIn(ExperimentalMaterialApi::class)
fun errorContent(
    message: String,
    onClick: () -> Unit,
    isEnabled: Boolean,
    showExtra: Boolean,
    onRetry: () -> Unit,
): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier.padding(it),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 1f here and on the bottom spacer split the column's leftover height evenly, e.g.
        // 400dp free gives 200dp to this box and 200dp to the spacer, centering the icon in the
        // upper half.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Unspecified tint draws the vector in its own colors instead of the local content
            // color.
            Icon(
                imageVector = ImageVector.vectorResource(2131165736),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        // The message is shown unchanged, and the 32dp vertical padding separates it from the icon
        // and the chip.
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 32.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )

        // selected is fixed at true, so the chip always uses selectedBackgroundColor, the surface
        // color. The border reuses the color resource of the retry button background.
        FilterChip(
            selected = true,
            onClick = onClick,
            border = BorderStroke(1.dp, colorResource(2131034353)),
            colors = ChipDefaults.filterChipColors(
                backgroundColor = MaterialTheme.colors.background,
                selectedBackgroundColor = MaterialTheme.colors.surface,
            ),
            content = ErrorSlots.filterChipLabel,
        )

        // Fully qualified so the non-scoped overload is used inside the Column
        androidx.compose.animation.AnimatedVisibility(
            visible = !isEnabled,
            content = ErrorSlots.notice,
        )

        // The spacer keeps its share even when showExtra is false, so the icon and text stay in
        // place whether or not the button is shown.
        Spacer(modifier = Modifier.weight(1f))

        // Retry button at bottom: shown when showExtra is true
        if (showExtra) {
            // enabled follows isEnabled, the inverse of the notice's visibility, so the notice
            // shows exactly while the button is disabled and greyed with onSurface at 12% alpha.
            Button(
                onClick = onRetry,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = isEnabled,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(2131034353),
                    contentColor = MaterialTheme.colors.onPrimary,
                    disabledBackgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                ),
                content = ErrorSlots.buttonLabel,
            )
        }
    }
}

/**
 * Same FilterChip opt-in. Unlike errorContent, the message is substituted into a formatted string,
 * and the button has no enabled argument, so it keeps Button's default of enabled.
 */
@OptIn(ExperimentalMaterialApi::class)
fun resendErrorContent(
    message: String,
    isEnabled: Boolean,
    onClick: () -> Unit,
    showExtra: Boolean,
    onRetry: () -> Unit,
): @Composable (PaddingValues) -> Unit = {
    Column(
        modifier = Modifier.padding(it),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Weight 2f against the spacer's 1f gives this box two thirds of the leftover height, e.g.
        // 300dp free becomes 200dp for the icon area and 100dp above the button.
        Box(
            modifier = Modifier.fillMaxWidth().weight(2f),
            contentAlignment = Alignment.Center,
        ) {
            // Uses a painter resource rather than a vector resource, and Unspecified tint keeps
            // the drawable's own colors.
            Icon(
                painter = painterResource(2131165665),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        }
        // The title comes from a fixed string resource with top padding only; the 8dp spacer sets
        // the gap to the next text.
        Text(
            text = stringResource(2131886923),
            modifier = Modifier.padding(top = 32.dp).padding(horizontal = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // message is passed as a format argument, so the string resource needs a matching
        // placeholder.
        Text(
            text = stringResource(2131886916, message),
            modifier = Modifier.padding(horizontal = 12.dp).padding(bottom = 32.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1,
        )

        // Choosing the color once lets the chip border and ResendChipLabel switch together when
        // isEnabled changes.
        val color = if (isEnabled) colorResource(2131034353) else colorResource(2131034327)
        FilterChip(
            selected = true,
            onClick = onClick,
            enabled = isEnabled,
            border = BorderStroke(1.dp, color),
            colors = ChipDefaults.filterChipColors(
                backgroundColor = MaterialTheme.colors.background,
                selectedBackgroundColor = MaterialTheme.colors.surface,
            ),
        ) {
            ResendChipLabel(color)
        }

        // Fully qualified so the non-scoped overload is used inside the Column
        androidx.compose.animation.AnimatedVisibility(
            visible = showExtra,
            content = ResendSlots.notice,
        )

        // Takes the remaining third of free height, pushing the button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Without an enabled argument, onRetry fires regardless of isEnabled, and
        // disabledBackgroundColor does not apply.
        Button(
            onClick = onRetry,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(2131034353),
                contentColor = MaterialTheme.colors.onPrimary,
                disabledBackgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            ),
            content = ResendSlots.buttonLabel,
        )
    }
}
