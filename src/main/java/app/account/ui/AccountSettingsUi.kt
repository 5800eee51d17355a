/*
 * Renders an account settings panel in Compose from flags and values the caller supplies. The
 * outer composable shows the panel only when it is visible and turns unknown switch states into
 * unchecked. The section composable lays out, from top to bottom, a detail table, an optional
 * block with a switch and a status line, a heading, a second switch, a second detail table and a
 * second status line. Both switches use one shared row helper, and every change is passed back
 * through the caller's callbacks.
 */
package app.account.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.UserAccount
import app.ui2.AppSwitch
import widgets.detailTable

/**
 * A null firstSwitchChecked or optionalSwitchChecked is drawn as unchecked through the elvis
 * defaults below, so a switch shows off until its state is known.
 */
@Composable
fun AccountSettingsUi(
    modifier: Modifier,
    primaryText: String?,
    secondaryText: String?,
    visible: Boolean,
    showOptionalSection: Boolean,
    firstSwitchHidden: Boolean,
    optionalSectionHidden: Boolean,
    firstSwitchChecked: Boolean?,
    optionalSwitchChecked: Boolean?,
    onFirstSwitchChange: (Boolean) -> Unit,
    onOptionalSwitchChange: (Boolean) -> Unit,
    showSecondStatus: Boolean = false,
    showOptionalStatus: Boolean = false,
    accountState: UserAccount.AccountState? = null
) {
    Column(modifier = modifier) {
        // When visible is false the Column is still emitted with the caller's modifier but stays
        // empty, so any size or padding the modifier sets still takes effect.
        if (visible) {
            accountSection(
                primaryText = primaryText,
                secondaryText = secondaryText,
                firstSwitchHidden = firstSwitchHidden,
                showSecondStatus = showSecondStatus,
                firstSwitchChecked = firstSwitchChecked ?: false,
                onFirstSwitchChange = onFirstSwitchChange,
                showOptionalSection = showOptionalSection,
                optionalSwitchChecked = optionalSwitchChecked ?: false,
                onOptionalSwitchChange = onOptionalSwitchChange,
                optionalSectionHidden = optionalSectionHidden,
                showOptionalStatus = showOptionalStatus,
                accountState = accountState
            )
        }
    }
}

/**
 * Takes non-null checked states because AccountSettingsUi has already replaced null with false.
 */
@Composable
fun accountSection(
    primaryText: String?,
    secondaryText: String?,
    firstSwitchHidden: Boolean,
    showSecondStatus: Boolean,
    firstSwitchChecked: Boolean,
    onFirstSwitchChange: (Boolean) -> Unit,
    showOptionalSection: Boolean,
    optionalSwitchChecked: Boolean,
    onOptionalSwitchChange: (Boolean) -> Unit,
    optionalSectionHidden: Boolean,
    showOptionalStatus: Boolean,
    accountState: UserAccount.AccountState?
) {
    Spacer(modifier = Modifier.padding(top = 16.dp))
    // A null primaryText is shown as an empty value, so the table row appears even before data
    // arrives.
    detailTable.c(
        title = stringResource(2131886859),
        rows = listOf(stringResource(2131886858) to (primaryText ?: ""))
    )
    // Both flags must agree: for example, showOptionalSection true with optionalSectionHidden true
    // still skips the whole block.
    if (showOptionalSection && !optionalSectionHidden) {
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(2131886857),
            modifier = Modifier.padding(vertical = 2.dp),
            style = MaterialTheme.typography.displaySmall
        )
        Spacer(modifier = Modifier.padding(top = 4.dp))
        switchRow(2131887890, false, optionalSwitchChecked, onOptionalSwitchChange)
        // Shown only when its flag is set and a state is known. INITIALIZED picks one string and
        // any other state picks another; the else string here differs from the one in the second
        // status line.
        if (showOptionalStatus && accountState != null) {
            Text(
                text = stringResource(
                    when (accountState) {
                        UserAccount.AccountState.INITIALIZED -> 2131886933
                        else -> 2131886932
                    }
                ),
                modifier = Modifier.padding(vertical = 2.dp),
                color = colorResource(2131034244),
                style = MaterialTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
    Spacer(modifier = Modifier.padding(top = 10.dp))
    Text(
        text = stringResource(2131886862),
        modifier = Modifier.padding(vertical = 2.dp),
        style = MaterialTheme.typography.displaySmall
    )
    // Hiding the first switch leaves the heading above it and the table below it in place.
    if (!firstSwitchHidden) {
        switchRow(2131886861, false, firstSwitchChecked, onFirstSwitchChange)
    }
    // The same string resource serves as both the table title and the row label.
    detailTable.c(
        modifier = Modifier.padding(vertical = 2.dp),
        title = stringResource(2131886860),
        rows = listOf(stringResource(2131886860) to (secondaryText ?: ""))
    )
    // Needs both showSecondStatus and a non-null accountState, as the optional status line does.
    if (showSecondStatus && accountState != null) {
        Text(
            text = stringResource(
                when (accountState) {
                    UserAccount.AccountState.INITIALIZED -> 2131886933
                    else -> 2131886934
                }
            ),
            modifier = Modifier.padding(vertical = 2.dp),
            color = colorResource(2131034244),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

// The enabled flag is not read; the switch is always enabled.
@Composable
fun switchRow(
    @StringRes label: Int?,
    enabled: Boolean,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The label and the switch share the row in a 3:1 weight ratio, so the label takes three
    // quarters of the width.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
        Text(
            text = label?.let { stringResource(it) } ?: "Switch Label",
            modifier = Modifier.weight(3f).align(Alignment.CenterVertically),
            style = MaterialTheme.typography.bodyLarge
        )
        // The inner Row right-aligns the switch within its quarter of the width.
        Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.End) {
            AppSwitch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.align(Alignment.CenterVertically),
                enabled = true
            )
        }
    }
}
