/*
 * Draws a stateless Compose sheet with a centred header block first, then a section chosen by
 * detailType. DETAIL adds a divider and a tappable trip route line. INVITATION adds a switch
 * beside a trip route plus a submit button, and any other InvitationPage value gets only the
 * header. All state, including isChecked, isLoading and buttonEnabled, comes in as parameters, and
 * user actions leave through onItemClick, onCheckedChange and onSubmit, so the caller owns and
 * updates them.
 */
package app.detail.ui
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.ValueSupplier
import app.availability3.SubmitButton
import app.compose.util.asRegularStyle
import app.detail.ui.InvitationPage
import app.dispatch6.ViewUtils
import app.error.resolveColor
import app.ui.screens.ComposeScreens
import app.ui2.ComposeComponents

/**
 * detailId gates both route rows, and title feeds both the header text and the route label. For
 * example, an INVITATION page with a null detailId shows only the header and SubmitButton.
 */
@Composable
fun DetailContent(
    detailType: InvitationPage,
    showDetail: Boolean,
    detailId: String?,
    buttonText: String,
    buttonEnabled: Boolean,
    isLoading: Boolean,
    onSubmit: () -> Unit,
    imageBytes: ByteArray,
    title: String?,
    subtitle: String?,
    showHeader: Boolean,
    onItemClick: (Boolean) -> Unit,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Typography is read once and reused for every text style below.
    val t = MaterialTheme.typography
    Column {
        // The header column centres its children inside 8dp padding; the image always renders and
        // the rest is optional.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(6.dp))
            // The bitmap is decoded from imageBytes here, inside composition, and shown in a card
            // of size 48.
            ViewUtils.BitmapCard(
                size = 48f,
                bitmap = ComposeScreens.decodeBitmap(imageBytes)
            )
            // A null title drops both the text and its 6dp spacer, so no empty gap is left.
            title?.let {
                Spacer(Modifier.height(6.dp))
                Text(
                    text = it,
                    style = t.titleSmall,
                    textAlign = TextAlign.Center
                )
            }
            // The subtitle fills the width without a centre alignment, so it sits start-aligned
            // under the centred title.
            subtitle?.let {
                Spacer(Modifier.height(16.dp))
                Text(
                    text = it,
                    style = t.titleSmall.asRegularStyle(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // Modifier order matters here: the border covers the full bounds, clip then rounds
            // what follows, so the 10% alpha fill stays inside the 12dp corners, and padding comes
            // last to inset the text.
            if (showHeader) {
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(R.string.chooseRideCriterias),
                    style = t.bodyLarge,
                    lineHeight = 20.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(1.dp, resolveColor(2131034342), RoundedCornerShape(12.dp))
                        .clip(RoundedCornerShape(12.dp))
                        .background(resolveColor(2131034342).copy(alpha = 0.1f), RectangleShape)
                        .padding(12.dp)
                )
            }
        }
        // All three checks are required, so a false showDetail or a null detailId hides the route
        // even on a DETAIL page; detailId is non-null inside.
        if (detailType == InvitationPage.DETAIL && showDetail && detailId != null) {
            Column {
                // Divider line
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(resolveColor(2131035110), RectangleShape)
                )
                // The label formats tripTitle with the title, and a null title is passed as an
                // empty argument.
                val route = stringResource(
                    R.string.tripTitle,
                    title ?: ""
                )
                // The same route text serves as the fallback and as the single ValueSupplier
                // paired with detailId; taps go unchanged to onItemClick.
                ComposeComponents.tripScreenContent.renderTripRoute(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp, bottom = 12.dp)
                        .padding(horizontal = 8.dp),
                    fallback = route,
                    values = listOf(ValueSupplier(route, detailId)),
                    false,
                    false,
                    SpanStyle(
                        color = resolveColor(2131034243),
                        fontSize = t.titleSmall.fontSize
                    ),
                    t.titleSmall.asRegularStyle().copy(color = MaterialTheme.colorScheme.onSurface),
                    false,
                    onItemClick = onItemClick
                )
            }
        }
        // This branch always shows SubmitButton; only the heading and the switch row depend on
        // detailId.
        if (detailType == InvitationPage.INVITATION) {
            if (detailId != null) {
                Text(
                    text = stringResource(R.string.selectedEventsTitle),
                    style = t.titleSmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 6.dp)
                        .padding(horizontal = 8.dp)
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The switch is shifted 6dp left and up and the route 6dp left, which tightens
                    // the gap between them; toggles go straight to onCheckedChange.
                    ComposeComponents.IconSwitchRow(
                        modifier = Modifier.offset(x = (-6).dp, y = (-6).dp),
                        onCheckedChange = onCheckedChange,
                        isChecked = isChecked
                    )
                    val route = stringResource(
                        R.string.tripTitle,
                        title ?: ""
                    )
                    // Unlike the DETAIL branch, the fallback wraps the route in justOnEvent, and
                    // the highlight style also copies the letter spacing from titleSmall.
                    ComposeComponents.tripScreenContent.renderTripRoute(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset(x = (-6).dp)
                            .padding(top = 6.dp, end = 8.dp, bottom = 4.dp),
                        fallback = stringResource(R.string.justOnEvent, route),
                        values = listOf(ValueSupplier(route, detailId)),
                        false,
                        false,
                        SpanStyle(
                            color = resolveColor(2131034243),
                            fontSize = t.titleSmall.fontSize,
                            letterSpacing = t.titleSmall.letterSpacing
                        ),
                        t.titleSmall.asRegularStyle().copy(color = MaterialTheme.colorScheme.onSurface),
                        false,
                        onItemClick = onItemClick
                    )
                }
            }
            // The enabled, loading and click states all come from the caller.
            SubmitButton(
                buttonText = buttonText,
                buttonEnabled = buttonEnabled,
                isLoading = isLoading,
                onSubmit = onSubmit
            )
        }
    }
}
