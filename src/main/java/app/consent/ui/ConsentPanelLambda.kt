/*
 * Lays out a scrolling consent panel body from padding supplied by its caller. invoke() applies
 * that padding, makes the column scroll vertically, and stacks the header, the options list, the
 * checkbox row and a closing 12dp gap with 12dp side margins, passing the stored values straight
 * through.
 */
package app.consent.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui2.ActionDispatcher

class ConsentPanelLambda(
    val title: String,
    val subtitle: String,
    val footer: String,
    val items: List<*>,
    val options: List<*>,
    val onPrivacyClick: ActionDispatcher,
    val onTermsClick: ActionDispatcher,
    val label: String,
    val checked: Boolean,
    val onChange: ActionDispatcher,
    val enabled: Boolean,
    val onDismiss: ActionDispatcher
) {
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The given padding is applied before verticalScroll, so the insets stay fixed outside the
        // scrolling area and do not scroll with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .verticalScroll(rememberScrollState())
        ) {
            // The three sections always appear in this order, and the trailing spacer keeps 12dp
            // below the checkbox row at the end of the scroll.
            Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                ConsentHeader(title, subtitle, footer, items)
                ConsentOptionsList(options, onPrivacyClick, onTermsClick)
                ConsentCheckboxRow(label, checked, onChange, enabled, onDismiss)
                Spacer(Modifier.height(12.dp))
            }
        }
    }
}
