/*
 * Builds Compose rows for a list of labelled user data items, drawing each value as a section
 * header, a formatted phone number with a status marker, or plain text. contactList walks the list
 * and derives per-row flags by comparing neighbouring labels. contactRow lays out one label/value
 * pair with an optional bitmap and separator, and phoneInfoSection renders the phone value. Every
 * phone-type row receives the same PhoneNumberState and InputState, so all of them show the same
 * number. A header row wired to onClick closes the list.
 */
package app.phone.ui
import com.quavatra.android.fluidhub.R

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account2.PhoneNumberFormatter
import app.auth5.InputState
import app.license.PhoneNumberState
import app.license.UserDataItem
import app.ui2.ComposeComponents
import app.ui2.SectionHeader
import com.quavatra.android.fluidhub.common.config.FlavorConfig

object ContactComposables {
    /**
     * Picks which number to show. A verified phoneNumber takes precedence, the unverified number
     * appears only when no verified one exists, and with neither number the column stays empty.
     * phoneUtil is cast to PhoneNumberFormatter for formatting, and a null result from
     * formatNumber becomes empty text.
     */
    @Composable
    fun phoneInfoSection(phoneInfo: PhoneNumberState, showAction: Boolean, phoneUtil: InputState) {
        val phoneNumber = phoneInfo.phoneNumber
        val phoneNumberUnverified = phoneInfo.phoneNumberUnverified
        Column(modifier = Modifier.fillMaxWidth()) {
            if (phoneNumber == null && phoneNumberUnverified == null) {
                // no phone number
            } else {
                // Unverified-only case: when showAction is true, an icon and the
                // R.string.text_per_SMS_bestaetigen text in blue follow the number.
                if (phoneNumber == null && phoneNumberUnverified != null) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = (phoneUtil as PhoneNumberFormatter).formatNumber(phoneNumberUnverified) ?: "",
                            modifier = Modifier.padding(end = 16.dp),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        if (showAction) {
                            ComposeComponents.RemoteImage(Modifier.size(24.dp), drawableRes = 2131165979)
                            Text(
                                text = stringResource(R.string.text_per_SMS_bestaetigen),
                                modifier = Modifier.padding(start = 4.dp),
                                color = colorResource(R.color.blue),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                } else {
                    if (phoneNumber == null) {
                        return@Column
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = (phoneUtil as PhoneNumberFormatter).formatNumber(phoneNumber) ?: "",
                            modifier = Modifier.padding(end = 16.dp),
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // The green status marker needs both showAction and a non-null
                        // phoneNumberVerifiedOn; a phoneNumber without that value is shown on its
                        // own.
                        if (showAction && phoneInfo.phoneNumberVerifiedOn != null) {

                            ComposeComponents.RemoteImage(Modifier.size(24.dp), drawableRes = 2131165993)
                            Text(
                                text = stringResource(R.string.phoneNumberAvailable),
                                modifier = Modifier.padding(start = 4.dp),
                                color = colorResource(R.color.semantic_green),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Places a label/value column and an optional bitmap at opposite ends of a full-width row,
     * followed by an optional separator. highlighted takes precedence over showDivider, which
     * takes precedence over plain subtitle text, so a row flagged both ways is rendered as a
     * SectionHeader.
     */
    @Composable
    fun contactRow(
        name: String?,
        subtitle: String?,
        avatar: Bitmap?,
        highlighted: Boolean,
        trailing: Boolean ,
        showDivider: Boolean,
        phoneInfo: PhoneNumberState,
        phoneUtil: InputState,
        showAction: Boolean,
        enabled: Boolean
    ) {
        // remember keeps the flavor flag read on first composition, so recompositions of this row
        // do not read it again.
        val smsValidationEnabled: Boolean = remember { FlavorConfig.Companion.get().users.smsValidationEnabled }
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center
                ) {
                    // The label needs enabled and a non-null name. With SMS validation on, it is
                    // also hidden for a phone row (showDivider) that has no subtitle and no
                    // unverified number. Example: smsValidationEnabled true, showDivider true,
                    // subtitle null, phoneNumberUnverified null makes the bracket false, so the
                    // label is dropped.
                    if ((!smsValidationEnabled || !showDivider || subtitle != null || phoneInfo.phoneNumberUnverified != null) && enabled && name != null) {
                        Text(text = name, style = MaterialTheme.typography.bodySmall)
                    }
                    Spacer(Modifier.padding(top = 2.dp))

                    // value row: license plate, phone number or plain text
                    if (highlighted) {

                        if (subtitle != null) {
                            SectionHeader(null, subtitle, null)
                        }

                    } else if (showDivider) {
                        // The phone section's action follows the flavor flag, not this row's
                        // showAction parameter; here showAction only controls the separator.
                        phoneInfoSection(phoneInfo, showAction = smsValidationEnabled, phoneUtil = phoneUtil)

                    } else {
                        if (subtitle != null) {
                            Text(text = subtitle, style = MaterialTheme.typography.bodyLarge)
                        }
                    }
                }
                // SpaceBetween pushes the bitmap, when present, to the row's end, vertically
                // centred beside the text column.
                avatar?.let { bitmap ->
                    ComposeComponents.RemoteImage(
                        Modifier.align(Alignment.CenterVertically),
                        bitmap
                    )
                }
            }
            // trailing chooses padding above and below the separator versus above only.
            if (showAction) {
                ComposeComponents.Separator(
                    modifier = if (trailing) Modifier.padding(vertical = 8.dp) else Modifier.padding(top = 8.dp)
                )
            }
        }
    }

    /**
     * Renders one contactRow per item in order, then the header row. Rows are grouped by runs of
     * equal labels: only the first row of a run shows the label, and a separator ends each run
     * except the last.
     */
    @Composable
    fun contactList(
        list: List<UserDataItem>,
        onClick: () -> Unit,
        phoneInfo: PhoneNumberState,
        phoneUtil: InputState
    ) {

        Column {

            for ((index, item) in list.withIndex()) {
                // list[position] is read only after index < list.lastIndex holds, because &&
                // short-circuits, so the index stays in range.
                val position = index + 1

                // Example with labels [A, A, B]: enabled is true, false, true, and showAction is
                // false, true, false. The label therefore appears on rows 0 and 2, and a separator
                // follows row 1 only.
                contactRow(
                    name = item.label,
                    subtitle = item.value,
                    avatar = item.bitmap,
                    highlighted = item.renderValueAsLicensePlate,
                    trailing = index != list.lastIndex,
                    showDivider = item.renderValueAsPhoneNumber,
                    phoneInfo = phoneInfo,
                    phoneUtil = phoneUtil,
                    showAction = index < list.lastIndex && list[index].label != list[position].label,
                    // the label is shown only for the first item of a run of equal labels
                    enabled = index == 0 || (index > 0 && list[index].label != list[index - 1].label)
                )
            }
            // Added after all rows for any list size; an empty list renders only this header.
            ComposeComponents.HeaderRow(
                Modifier.padding(start = 8.dp),
                stringResource(2131886174),
                onClick = onClick
            )
        }
    }
}
