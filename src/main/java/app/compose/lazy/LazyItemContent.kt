/*
 * Holds the single-item slots that LazyListContent adds to its lazy list: a header above each of
 * its two lists and the slot used when the second list is empty.
 */
package app.compose.lazy

import android.support.v4.media.session.a_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.lists.ItemsHeader
import app.ui.sections.SecondaryItemsHeader

// Single-item contents shown around the two lists of LazyListContent.
internal object LazyItemContent {

    val itemsHeader: @Composable LazyItemScope.() -> Unit =
        { ItemsHeader() }

    val secondaryItemsHeader: @Composable LazyItemScope.() -> Unit =
        { SecondaryItemsHeader() }

    val secondaryItemsEmpty: @Composable LazyItemScope.() -> Unit =
        { a_2.k() }
}
