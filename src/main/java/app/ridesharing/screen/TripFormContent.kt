/*
 * Lays out the trip form as a scrolling column holding a community selector, the selected
 * communities and a terms checkbox, with an action row over its bottom centre. All state comes in
 * as constructor values and every change goes out through a callback, so the caller must build a
 * new instance with updated values for the screen to change.
 */
package app.ridesharing.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.error.renderTermsCheckbox
import app.ui.scroll.rememberScreenScrollState
import app.ui.scroll.scrollWith
import app.ui2.ComposeComponents
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Community
import com.google.firebase.components.i
import com.google.firebase.messaging.e_2

class TripFormContent(
    private val buttonEnabled: Boolean,
    private val onViewMap: () -> Unit,
    private val communityAppKey: List<Community>,
    private val onCommunitySelected: (Community) -> Unit,
    private val selectedCommunities: List<Community>,
    private val originLabel: String,
    private val privacyAccepted: Boolean,
    private val onAcceptChanged: () -> Unit,
    private val setExpanded: Boolean,
    private val onExpandedChanged: () -> Unit,
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // With BottomCenter alignment, the action row is drawn over the column's lower edge, not
        // below it.
        Box(contentAlignment = Alignment.BottomCenter) {
            // Modifier order matters. The outer padding and side margins come before the scroll,
            // so they stay fixed, while the bottom padding after it scrolls with the content.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(horizontal = 12.dp)
                    .scrollWith(rememberScreenScrollState())
                    // Keeps the last items clear of the overlaid button.
                    .padding(bottom = 96.dp)
            ) {
                communitySelector(
                    communityAppKey = communityAppKey,
                    onSelect = onCommunitySelected,
                )

                e_2.e(selectedCommunities, false)

                // Both lambdas drop the value the checkbox reports, so the caller must flip its
                // own state from privacyAccepted and setExpanded.
                renderTermsCheckbox(
                    label = originLabel,
                    checked = privacyAccepted,
                    onCheckedChange = { _ -> onAcceptChanged() },
                    expanded = setExpanded,
                    onToggleExpand = { _ -> onExpandedChanged() },
                    bodyText = i.K(R.string.privacy_accept_body)
                )
            }

            // The action row is enabled only when buttonEnabled is true, and a click calls
            // onViewMap.
            ComposeComponents.ActionTextRow(
                text = i.K(R.string.Lbl_vw_map),
                onClick = onViewMap,
                enabled = buttonEnabled
            )
        }
    }
}
