/*
 * Holds a set of parameterless composable lambdas in one object, each drawing a fixed piece of
 * ride-screen UI. Several bind shared components to empty actions from NoOpAction, so their
 * buttons and callbacks do nothing. Some pairs render the same content: two show the same loading
 * image, and two are identical cancelled-status banners.
 */
package app.lambdas3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialogs.DialogComposables
import app.location2.AppUiHelpers
import app.ui.screens.SharedUi
import app.ui2.ComposeComponents
import com.quavatra.passenger.R

/**
 * Composable content for various ride-related screen sections
 */
object RideSectionContent {
    /**
     * Shows the no-rides drawable through the shared RemoteImage component.
     */
    val emptyStateIcon: @Composable () -> Unit = {
        ComposeComponents.RemoteImage(resourceId = R.drawable.ic_no_rides)
    }

    // Bordered, tinted banner with an icon above a centered status text
    val retryIconSection: @Composable () -> Unit = {
        val cornerRadius = 12.dp

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(1.dp, colorResource(R.color.reject_color)),
                    RoundedCornerShape(cornerRadius)
                )
                .background(
                    color = colorResource(R.color.reject_color).copy(alpha = 0.1f),
                    shape = RoundedCornerShape(cornerRadius)
                )
                .padding(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is tinted with the same reject_color as the border. Because border comes
            // before background in the modifier chain above, the 1dp outline is drawn over the 10%
            // alpha fill, and padding comes last, so the 6dp inset sits inside both.
            ComposeComponents.RemoteImage(
                resourceId = 2131165786,
                colorFilter = ColorFilter.tint(colorResource(R.color.reject_color))
            )

            // Full width plus centered alignment centers the status across the banner; the text
            // uses onSurface rather than the reject color, and lineHeight 20.sp overrides the
            // bodyLarge default.
            Text(
                text = stringResource(R.string.status_cancelled),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    /**
     * Renders the shared action buttons wired to two empty actions, so both taps are ignored.
     */
    val errorIllustration: @Composable () -> Unit = {
        SharedUi.ActionButtons(NoOpAction.actionOne, NoOpAction.actionTwo)
    }

    /**
     * Same loading drawable as headerIcon.
     */
    val loadingSection: @Composable () -> Unit = {
        ComposeComponents.RemoteImage(resourceId = R.drawable.ic_loading)
    }

    /**
     * Renders the shared error screen with an empty action, so its callback does nothing.
     */
    val placeholderIcon: @Composable () -> Unit = {
        AppUiHelpers.ErrorScreen(NoOpAction.actionThree)
    }

    val headerIcon: @Composable () -> Unit = {
        ComposeComponents.RemoteImage(resourceId = R.drawable.ic_loading)
    }

    // Bordered, tinted banner with an icon above a centered status text
    val contentSection: @Composable () -> Unit = {
        val cornerRadius = 12.dp

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    BorderStroke(1.dp, colorResource(R.color.reject_color)),
                    RoundedCornerShape(cornerRadius)
                )
                .background(
                    color = colorResource(R.color.reject_color).copy(alpha = 0.1f),
                    shape = RoundedCornerShape(cornerRadius)
                )
                .padding(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Same tinted icon and modifier chain as retryIconSection; the two banners are
            // duplicated, so a change to one is not picked up by the other.
            ComposeComponents.RemoteImage(
                resourceId = 2131165786,
                colorFilter = ColorFilter.tint(colorResource(R.color.reject_color))
            )

            // Same centered status text as in retryIconSection.
            Text(
                text = stringResource(R.string.status_cancelled),
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    /**
     * Shows the shared action dialog with an empty action, so triggering it has no effect.
     */
    val footerSection: @Composable () -> Unit = {
        DialogComposables.ActionDialog(NoOpAction.actionFour)
    }
}
