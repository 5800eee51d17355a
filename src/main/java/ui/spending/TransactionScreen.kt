/*
 * Renders one transaction read-only from the object passed in, plus two things from the shared
 * view model: an image observed as LiveData and the invoice save call. Content runs top to bottom
 * in one scrolling column: image, date, item rows, the total row, payment rows, then an optional
 * invoice button. PriceRow lays out both items and payments. The back action is only handed to the
 * app bar.
 */
package ui.spending

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.duration.DateFormatter
import app.format.formatPrice
import app.purchase.PriveRexFragment
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.LabeledPrice
import com.quavatra.biz.api.msc.model.Transaction
import kotlinx.coroutines.launch

/**
 * One transaction of a spending period: its image (the view model's [PriveRexFragment.productLiveData]), date, items,
 * total and payments, and the invoice download when it has a document (files of the server at [downLoadInvoice]).
 */
@Composable
fun TransactionScreen(transaction: Transaction, downLoadInvoice: String, onBack: () -> Unit) {
    // The activity's view model (same store and key): it loads the image and posts the download event.
    val viewModel: PriveRexFragment = viewModel()
    // Null while the LiveData holds no bitmap, so the image slot is skipped; each new bitmap it
    // posts recomposes the screen.
    val image = viewModel.productLiveData.observeAsState().value
    // The scope lives as long as this composition, so a save started by the invoice button is
    // cancelled when the screen leaves the composition.
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.transaction_screen_title)) },
                navigationIcon = { TextButton(onClick = onBack) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
            image?.let { Image(it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(48.dp)) }
            Text(DateFormatter.formatDateTime(transaction.date), style = MaterialTheme.typography.caption)
            // One PriceRow per item, in list order; an empty list leaves no rows between the date
            // and the divider.
            transaction.items.forEach { PriceRow(it) }
            Divider(modifier = Modifier.padding(vertical = 8.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(transaction.total.label, style = MaterialTheme.typography.subtitle1, modifier = Modifier.weight(1f))
                // The total can hold several prices, which stack in this column; a price that
                // formats to null shows as an empty line rather than being dropped.
                Column { transaction.total.prices.forEach { Text(formatPrice(it, false) ?: "") } }
            }
            // This divider appears only when there are payments, so a transaction without them
            // ends at the total row.
            if (transaction.payments.isNotEmpty()) Divider(modifier = Modifier.padding(vertical = 8.dp))
            transaction.payments.forEach { PriceRow(it) }
            // The invoice button exists only when the transaction has a document; a tap passes
            // that document and the download base to saveDocument inside the screen's scope.
            transaction.document?.let { document ->
                Button(
                    onClick = { scope.launch { viewModel.saveDocument(document, downLoadInvoice) } },
                    modifier = Modifier.padding(top = 16.dp)
                ) { Text(stringResource(R.string.invoice)) }
            }
        }
    }
}

@Composable
private fun PriceRow(item: LabeledPrice) {
    // The label takes the remaining width through weight 1f, which pushes the price to the row's
    // right end.
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(item.label, modifier = Modifier.weight(1f))
        // A null formatted price shows as empty text, so the row keeps its label.
        Text(formatPrice(item.price, false) ?: "")
    }
}
