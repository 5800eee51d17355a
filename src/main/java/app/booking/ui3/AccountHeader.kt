/*
 * Draws a full-width header for a payment or account. On the left is a 32dp image, in the middle a
 * weighted text column, and on the right an optional tinted logo. The image comes from the badge's
 * icon resource when there is one, and otherwise from the account owner's company icon decoded to
 * a bitmap. The text column shows an optional title above a wrapping row that holds the label and
 * a parenthesised hint. The title, label, hint and logo are each left out when their input is
 * absent or the flag is off.
 */
package app.booking.ui3
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking10.PaymentMethodBookingConfirmation
import app.imaging.decodeBitmap
import app.textstyles.labelStyle
import app.ui2.ComposeComponents
import com.quavatra.biz.api.msc.model.BillingAccount
import androidx.compose.ui.layout.ContentScale

@Composable
fun AccountHeader(
    badge: PaymentMethodBookingConfirmation?,
    account: BillingAccount?,
    showLogo: Boolean,
    title: String?,
    label: String?,
    hint: String?,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).padding(start = 8.dp)) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The badge icon resource takes priority, so the account is only read when the badge
            // or its iconRes is null.
            val iconRes = badge?.iconRes
            if (iconRes != null) {
                ComposeComponents.RemoteImage(
                    modifier = Modifier.size(32.dp),
                    resId = iconRes,
                    contentScale = ContentScale.Fit
                )
            } else {
                // Any null link in the owner, company and icon chain gives a null icon, and
                // RemoteImage is still called with whatever decodeBitmap returns for it.
                val accountIcon = account?.ownerAccount?.company?.icon
                ComposeComponents.RemoteImage(
                    modifier = Modifier.size(32.dp),
                    bitmap = decodeBitmap(accountIcon),
                    contentScale = ContentScale.Fit
                )
            }
            // weight(1f) gives the text column all width left after the image and logo, which
            // pushes the logo to the end.
            Column(Modifier.weight(1f)) {
                if (title != null) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.i
                    )
                }
                // FlowRow moves the hint onto a new line when it doesn't fit beside the label.
                FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The label is skipped when blank as well as when null, while title and hint
                    // are checked only for null.
                    if (!label.isNullOrBlank()) {
                        Text(
                            text = label,
                            style = labelStyle(MaterialTheme.typography.i)
                        )
                    }
                    // The hint is passed into the R.string.from format and wrapped in parentheses,
                    // so an empty hint still renders as a bracketed string.
                    if (hint != null) {
                        Text(
                            text = "(${stringResource(R.string.from, hint)})",
                            style = MaterialTheme.typography.i
                        )
                    }
                }
            }
            // contentDescription is null, so accessibility services treat the logo as decorative.
            if (showLogo) {
                Icon(
                    painter = painterResource(R.drawable.header_logo),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = colorResource(id = R.color.booking_brand)
                )
            }
        }
    }
}
