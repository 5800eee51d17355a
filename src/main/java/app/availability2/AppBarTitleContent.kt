/*
 * Two top bars share one layout here: a Material TopAppBar holding a vertically centred row with
 * an optional back button followed by a title string from resources. Both use the same text colour
 * resource and differ only in title string, font size and weight. The showBackButton flag does two
 * jobs: it shows or hides the back button and sets the title's start padding, so the title keeps a
 * gap from the button when it appears.
 */
package app.availability2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun TimetableChipTopBarTitleContent(
    showBackButton: Boolean,
    onNavigateBack: () -> Unit
) {
    TopAppBar {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button fades and expands in and out instead of vanishing at once, and a tap
            // calls onNavigateBack.
            AnimatedVisibility(visible = showBackButton) {
                IconButton(onClick = onNavigateBack) {
                    BackIcon()
                }
            }
            // The start padding adds to the row's own 6 dp, so with no button the title starts 12
            // dp from the bar edge, and with the button it sits 12 dp past the button.
            Text(
                text = stringResource(2131887377),
                modifier = Modifier.fillMaxWidth().padding(start = if (showBackButton) 12.dp else 6.dp),
                color = colorResource(2131034241),
                fontSize = 22.sp
            )
        }
    }
}

@Composable
internal fun TripScheduleTopBarTitleContent(
    showBackButton: Boolean,
    onNavigateBack: () -> Unit
) {
    TopAppBar {
        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(visible = showBackButton) {
                IconButton(onClick = onNavigateBack) {
                    BackIcon()
                }
            }
            // This title is 20 sp and SemiBold, where the one above is 22 sp in the default
            // weight.
            Text(
                text = stringResource(2131887001),
                modifier = Modifier.fillMaxWidth().padding(start = if (showBackButton) 12.dp else 6.dp),
                color = colorResource(2131034241),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
