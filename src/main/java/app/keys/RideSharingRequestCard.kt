/*
 * Draws a card for one ride-sharing request, built only from its parameters and holding no state
 * of its own. RidePoolRequestCard wraps the private layout in a full-width Card and passes every
 * callback through unchanged. The layout shows an icon, the passenger name, an optional status row
 * and an optional call button. The isOnline flag picks the status icon and animates the message
 * and the accept/reject actions in and out. Accept and reject pass the request identifier and
 * passenger display name to onSuccess and onFail, onAccept fires from the status row, and onCall
 * receives the phone number.
 */
package app.keys
import com.quavatra.android.fluidhub.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import app.image.ResourceImage
import app.compose.util.emphasized
import com.quavatra.biz.api.msc.model.RideSharingRequest
import com.quavatra.biz.api.msc.model.RideSharingRequestState

@Composable
fun RidePoolRequestCard(
    request: RideSharingRequest,
    onCall: (String) -> Unit,
    isOnline: Boolean,
    onAccept: () -> Unit,
    onFail: (String?, String?) -> Unit,
    onSuccess: (String?, String?) -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The icon is fixed to the person drawable here, so callers of RidePoolRequestCard cannot
        // choose it.
        ExportedBasicText(
            request = request,
            icon = R.drawable.ic_person_24,
            onCall = onCall,
            isOnline = isOnline,
            onAccept = onAccept,
            onFail = onFail,
            onSuccess = onSuccess,
        )
    }
}

@Composable
private fun ExportedBasicText(
    request: RideSharingRequest,
    icon: Int,
    onCall: (String) -> Unit,
    isOnline: Boolean,
    onAccept: () -> Unit,
    onFail: (String?, String?) -> Unit,
    onSuccess: (String?, String?) -> Unit,
) {
    // The outer column keeps the action row outside the padded, surface-coloured header, so the
    // actions get neither its padding nor its background.
    Column {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(
                    horizontal = 12.dp,
                    // less vertical space when the call button is shown
                    vertical = if (request.passenger.phoneNumber != null) 6.dp else 12.dp,
                ),
        ) {
            // The middle column takes weight 1f, so it fills the space that is left and keeps the
            // call button pinned to the end of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ResourceImage(
                    modifier = Modifier.size(32.dp),
                    model = icon,
                    contentScale = ContentScale.Crop,
                )
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    PassengerName(request.passenger.displayName)
                    // The status row appears for every state except PENDING, so a pending request
                    // shows only the name, and a tap anywhere on the row calls onAccept.
                    if (request.state != RideSharingRequestState.PENDING) {
                        Row(
                            modifier = Modifier.clickable { onAccept() },
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The label text and colour come from numeric resource ids, and the
                            // same colour id tints the icon below, so the text and the icon match.
                            Text(
                                text = stringResource(2131888392),
                                color = colorResource(2131034353),
                                style = MaterialTheme.typography.bodyLarge.emphasized(),
                            )
                            // When online the row shows the tethering icon, and when offline it
                            // shows the cloud-off icon.
                            val painter = if (isOnline) R.drawable.ic_wifi_tethering_24
                            else R.drawable.ic_cloud_off_24
                            val tint = colorResource(2131034353)
                            ResourceImage(
                                modifier = Modifier.size(20.dp),
                                model = painter,
                                colorFilter = ColorFilter.tint(tint),
                            )
                        }
                    }
                }
                // The call button appears only when a phone number exists, which is the same null
                // check that cuts vertical padding to 6dp, so both places must change together.
                request.passenger.phoneNumber?.let { phone ->
                    CallButton(onClick = { onCall(phone) })
                }
            }
            // The message appears only while online, and a null message shows as empty text rather
            // than hiding the block.
            AnimatedVisibility(visible = isOnline) {
                Text(text = request.message.orEmpty())
            }
        }
        // The actions animate separately from the message block but use the same isOnline flag, so
        // both appear and disappear together.
        AnimatedVisibility(visible = isOnline) {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Accept calls onSuccess with the request identifier and display name, and either
                // value may be null, as the callback type allows.
                ClickableText(text = buildAnnotatedString {
                    append(stringResource(R.string.action_accept))
                }, onClick = {
                    onSuccess(request.identifier, request.passenger.displayName)
                }
                )
                // Reject calls onFail with the same two values, so the caller tells the two
                // outcomes apart only by which callback is called.
                ClickableText(text = buildAnnotatedString {
                    append(stringResource(R.string.action_reject))
                }, onClick = {
                    onFail(request.identifier, request.passenger.displayName)
                }
                )
            }
        }
    }
}
