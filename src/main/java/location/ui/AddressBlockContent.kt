/*
 * A composable wrapper that passes its item and display flags on to the item's cardWithPadding
 * extension. It keeps no state and computes nothing itself.
 */
package location.ui

import address.AddressItem
import app.ui.compose5.cardWithPadding
import androidx.compose.runtime.Composable

internal class AddressBlockContent(
    private val item: AddressItem,
    private val spacing: Float,
    private val hideTitle: Boolean,
    private val hideSubtitle: Boolean,
) {

    @Composable
    operator fun invoke() {
        item.cardWithPadding(
            spacing = spacing,
            hideTitle = hideTitle,
            hideSubtitle = hideSubtitle,
        )
    }
}
