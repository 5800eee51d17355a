/*
 * Stateless Compose building blocks for settings screens and dialogs, each taking a primary and a
 * secondary click handler and forwarding them unchanged to the button, row or list item that fires
 * them, so the caller decides what each click does. None of them holds state. Most read their text
 * through stringResource from fixed resource ids. The two confirmation dialogs share one layout
 * and differ only in their headline resource. SettingsOptionsContent stacks a centered title and
 * subtitle above two clickable items, with 1 dp divider lines between them.
 */
package app.nearby.routesort

import android.support.v4.media.session.p
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.actions.SettingsActionButtons
import app.common.IconActionRow
import app.dialog.DialogButtons
import app.list.settingsListItems
import app.options.SheetOptions
import app.sheet.SettingsSheet
import app.text.bold
import app.text.regular

@Composable
fun SettingsTopBar(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The resolved title and both handlers go straight to p, in the order given, with both boolean
    // arguments fixed at false.
    p(stringResource(2131888493), false, false, onPrimaryClick, onSecondaryClick)
}

@Composable
fun ConfirmationDialogContent(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The 32 dp spacer is emitted beside the Column rather than inside it, so how the gap and the
    // Column are arranged depends on the parent layout that calls this function.
    Spacer(Modifier.height(32.dp))
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(2131886710), style = MaterialTheme.typography.headlineSmall)
        // DialogButtons receives the handlers in primary, secondary order; swapping them would
        // swap which dialog button runs which action.
        DialogButtons(onPrimaryClick, onSecondaryClick)
    }
}

@Composable
fun AlternateConfirmationDialogContent(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // This layout matches ConfirmationDialogContent exactly, apart from the headline resource, so
    // a layout change must be made in both functions.
    Spacer(Modifier.height(32.dp))
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(2131886713), style = MaterialTheme.typography.headlineSmall)
        DialogButtons(onPrimaryClick, onSecondaryClick)
    }
}

@Composable
fun SettingsActionsContent(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    SettingsActionButtons(onPrimaryClick, onSecondaryClick)
}

@Composable
fun SettingsSheetContent(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // The secondary handler is captured in the options lambda handed to SettingsSheet, while the
    // primary handler is passed directly as its last argument.
    SettingsSheet(
        stringResource(2131888027),
        { SheetOptions(onSecondaryClick) },
        onPrimaryClick
    )
}

@Composable
fun SettingsOptionsContent(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(2131886910),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp)
                .padding(top = 22.dp, bottom = 12.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.displayMedium.bold()
        )
        // The subtitle uses 16 dp horizontal padding against the title's 18 dp, and it has no top
        // padding because the title's 12 dp bottom padding already separates them.
        Text(
            stringResource(2131886907),
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.regular()
        )
        // divider
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(2131035110), RectangleShape)
        )
        // The first item runs the primary handler, and its 4 dp vertical padding keeps it clear of
        // the dividers above and below.
        settingsListItems.ClickableItem(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            stringResource(2131886909),
            onClick = onPrimaryClick
        )
        // This second divider uses the same 1 dp height and colour resource as the first, and it
        // separates the two clickable items.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(2131035110), RectangleShape)
        )
        settingsListItems.ClickableItem(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            stringResource(2131886908),
            onClick = onSecondaryClick
        )
    }
}

@Composable
fun SettingsShortcutsContent(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // IconActionRow receives two raw resource ids rather than resolved strings; the first row
        // runs the primary handler and the second row the secondary one.
        IconActionRow(Modifier.fillMaxWidth(), 2131165915, 2131887032, onClick = onPrimaryClick)
        IconActionRow(Modifier.fillMaxWidth(), 2131166092, 2131888442, onClick = onSecondaryClick)
    }
}
