/*
 * Builds two composable lambdas for the booking flow: one for the consent section and one for the
 * bottom action bar. Both are plain functions that return @Composable () -> Unit, so their
 * arguments are captured and the content is composed only when the caller invokes the lambda.
 * Checkbox state is not held here. Checked values come in as parameters and changes go out through
 * the callbacks, so the caller owns that state and must update it. The action bar reads state.step
 * to pick the price, label and click handler together.
 */
package elrevo.ui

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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.booking.ui3.BillingBottomBar
import app.booking10.BookingCreationViewState
import app.booking10.BookingStep
import app.compose.util.emphasized
import app.ui2.AppCheckbox
import app.ui2.linkText
import com.quavatra.biz.api.msc.model.Price

/**
 * Consent section of the booking summary: an optional terms checkbox with a linked text,
 * a second consent checkbox and the framed notice text.
 */
fun bookingSummaryContent(
    notice: String,
    termsUrl: String?,
    termsAccepted: Boolean,
    onTermsAcceptedChange: (Boolean) -> Unit,
    consentGiven: Boolean,
    onConsentChange: (Boolean) -> Unit
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp)
            .padding(end = 15.dp)
    ) {
        // This Row stays in the layout even when termsUrl is null, and it then has no children.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            if (termsUrl != null) {
                // the negative offset compensates the checkbox's own touch padding
                AppCheckbox(
                    checked = termsAccepted,
                    onCheckedChange = onTermsAcceptedChange,
                    modifier = Modifier.align(Alignment.Top).offset(x = (-12).dp)
                )
                val text = stringResource(2131888343)
                val linkLabel = stringResource(2131888342)
                // The links list pairs the resource link label with termsUrl and is the only link
                // handed to linkText.
                val links = listOf(Pair(linkLabel, termsUrl))
                val linkColor = colorResource(2131034243)
                val typography = MaterialTheme.typography
                // The link span copies the body1 font size and letter spacing, so the link matches
                // the surrounding body1 text and differs only by linkColor.
                linkText.Content(
                    text = text,
                    links = links,
                    linkStyle = SpanStyle(
                        color = linkColor,
                        fontSize = typography.body1.fontSize,
                        letterSpacing = typography.body1.letterSpacing
                    ),
                    style = typography.body1.emphasized().copy(color = MaterialTheme.colors.onSurface)
                )
                Spacer(Modifier.height(12.dp))
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The consent checkbox is shown whatever termsUrl is. It uses the same -12.dp offset
            // as the terms checkbox, so both rows line up.
            AppCheckbox(
                checked = consentGiven,
                onCheckedChange = onConsentChange,
                modifier = Modifier.align(Alignment.Top).offset(x = (-12).dp)
            )
            Text(
                text = stringResource(2131888344),
                style = MaterialTheme.typography.body1.emphasized()
            )
        }
        // Border and background share one color, with the background at 10% alpha. Clip comes
        // before background, so the fill follows the 12.dp rounded corners. The last padding
        // insets the text inside the frame.
        Text(
            text = notice,
            modifier = Modifier
                .padding(start = 12.dp, top = 12.dp)
                .fillMaxWidth()
                .border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(2131034342).copy(alpha = 0.1f), RectangleShape)
                .padding(12.dp),
            style = MaterialTheme.typography.body2
        )
    }
}

/**
 * Bottom bar of the booking flow; label and action depend on the current booking step.
 */
fun bookingSummaryActionContent(
    visible: Boolean,
    state: BookingCreationViewState,
    onSummaryAction: () -> Unit,
    onPaymentAction: () -> Unit,
    onContinue: () -> Unit,
    enabled: Boolean
): @Composable () -> Unit = {
    if (visible) {
        // The price is shown only in BOOKING_SUMMARY. It is null there too when billing or offer
        // is missing.
        val priceToPay: Price? = if (state.step == BookingStep.BOOKING_SUMMARY) {
            state.billing?.offer?.priceToPay
        } else {
            null
        }
        // In BOOKING_SUMMARY the label comes from uiProperties and falls back to an empty string.
        // Other steps use fixed string resources.
        val buttonText = when (state.step) {
            BookingStep.BOOKING_SUMMARY -> state.uiProperties?.buttonLabel ?: ""
            BookingStep.PAYMENT -> stringResource(2131886317)
            else -> stringResource(2131886309)
        }
        // The handler uses the same step cases as buttonText, so a change to one when must be
        // mirrored in the other.
        val onClick = when (state.step) {
            BookingStep.BOOKING_SUMMARY -> onSummaryAction
            BookingStep.PAYMENT -> onPaymentAction
            else -> onContinue
        }
        BillingBottomBar(priceToPay, buttonText, enabled, onClick, state.isLoading)
    }
}
