/*
 * Renders the trip-overview view model's item list as a lazy column. First it connects the hosting
 * activity to the view model, then it shows only a spinner while the loading flow is true. After
 * that, each item type draws its own row: leg headers draw an icon and title per leg, and the
 * further-offers item draws a heading. Both product item kinds go through the private Offer card,
 * which shows a title, a text line and a book button wired to the item's own callback.
 */
package com.quavatra.android.fluidhub.ui.feature.product.offers

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme4.ThemedActivity
import app.trip.overview.LegHeaderItem
import app.trip.overview.MoreOffersItem
import app.trip.overview.ProductListItem
import app.trip.overview.ProductOverview
import app.trip.overview.TripOverviewViewModel
import com.quavatra.android.fluidhub.R
import id.LegOverviewItem

/**
 * The trip's offers (OffersActivity): the activity's TripOverviewViewModel builds the list in refresh(); while it
 * loads a progress indicator shows, then its items: each group's legs (icon and title), the "Book" heading of the
 * further offers, ticket offers (provider, product name, book) and the other products (title, type, book). The
 * hosting activity observes the view model's events (bookings, deep links, snackbars).
 */
@Composable
fun OffersScreen() {
    // viewModel() returns the nearest ViewModelStoreOwner's instance, and that same instance is
    // passed to observeViewModel below.
    val viewModel: TripOverviewViewModel = viewModel()
    // as? yields null when the context is not a ThemedActivity; then no one observes the view
    // model's events, but the list still draws.
    val activity = LocalContext.current as? ThemedActivity
    // Each emission of loadingFlow recomposes the screen, which is what switches between the
    // spinner and the list.
    val loading by viewModel.loadingFlow.collectAsState()
    // Keyed on the view model, so observeViewModel runs once per view model instance rather than
    // on every recomposition.
    LaunchedEffect(viewModel) { activity?.observeViewModel(viewModel) }
    // Early return: while loading, nothing but the spinner is emitted and the items are not read.
    if (loading) {
        CircularProgressIndicator(Modifier.padding(16.dp))
        return
    }
    LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null item list becomes an empty one, so the column is simply blank.
        items(viewModel.items.orEmpty()) { item ->
            when (item) {
                is LegHeaderItem -> Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Header icons of any other type are dropped here without drawing anything.
                    item.legHeaderIcons.filterIsInstance<LegOverviewItem>().forEach { leg ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A leg without an icon or a title just omits that part; the 24 dp
                            // icon is decorative, so it has no content description.
                            leg.icon?.let { Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(24.dp)) }
                            leg.title?.let { Text(it) }
                        }
                    }
                }
                is MoreOffersItem -> Text(item.text, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                is ProductOverview -> Offer(item.tsp?.title, item.product.name.orEmpty(), item.onBookProductAction)
                is ProductListItem -> Offer(item.productItem.title, item.productItem.subtitle, item.productItem.onDismiss)
            }
        }
    }
}

/**
 * Shared card for both product kinds: a null title drops the title line, the text always shows,
 * and the button calls onBook directly.
 */
@Composable
private fun Offer(title: String?, text: String, onBook: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        title?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
        Text(text)
        Button(onClick = onBook) { Text(stringResource(R.string.button_book)) }
    }
}
