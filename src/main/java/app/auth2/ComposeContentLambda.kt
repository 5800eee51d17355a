/*
 * Provides two composable bodies selected by an enum entry. The mode value picks which body runs,
 * and the caller must pass the matching scope type. Entry 0 draws a centred notice box with an
 * icon and text in a yellow tint. Entry 1 draws a row holding one bold label.
 */
package app.auth2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.asBoldStyle
import com.quavatra.android.fluidhub.R

/**
 * Each entry's mode is what invoke branches on, so mode 0 is the only one routed to visibility.
 */
private enum class ComposeContentLambda(private val mode: Int) {

    visibilityContent(0),
    buttonContent(1),
    ;

    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> visibility(scope as AnimatedVisibilityScope)
            else -> button(scope as RowScope)
        }
    }

    @Composable
    private fun visibility(element: AnimatedVisibilityScope) = element.run {
        // The 20dp paddings placed before the border act as outer margin, and the final 8dp
        // padding is inside the tinted area. Clipping to the same 12dp shape keeps the background
        // inside the rounded border.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .border(1.dp, colorResource(R.color.yellow_darken1), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(R.color.yellow_darken1).copy(alpha = 0.1f), RectangleShape)
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painterResource(R.drawable.visibility),
                contentDescription = null,
                modifier = Modifier.padding(bottom = 4.dp),
                tint = colorResource(R.color.yellow_darken1),
            )
            Text(
                text = stringResource(2131886914),
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    @Composable
    private fun button(element: RowScope) = element.run {

        // Children are centred vertically, and any extra children would get 10dp gaps between
        // them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(2131886365), style = MaterialTheme.typography.bodyMedium.asBoldStyle())
        }
    }
}
