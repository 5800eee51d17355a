/*
 * Shows one spending period's transactions from the activity-scoped SpendingsViewModel, which
 * every screen of the same activity shares. The view model's grouped map is flattened into day
 * entries, and each day becomes a date header followed by one ReceiptRow per receipt. From the
 * `cacheKey` spendings the screen uses only their documents, each offered as an invoice download
 * run on the view model's scope. The title and loading flag are state flows and the grouped data
 * is LiveData. A receipt tap posts a navigation event that the activity handles, because it
 * observes the view model once per instance.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.duration.DateFormatter
import app.format.formatPrice
import app.purchase.DocumentSaveAction
import app.purchase.MonthlyTransactions
import app.purchase.SpendingsViewModel
import app.purchase.TransactionReceipt
import app.theme4.ThemedActivity
import app.ui.event.ShowTransaction
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Spendings
import kotlinx.coroutines.launch

/**
 * The transactions of a spending period ([cacheKey]: the period's spendings), as the activity's [SpendingsViewModel]
 * groups them (by year, month and day): per day the date, then each transaction's total; the periods' invoices
 * (documents on the server) can be downloaded. Title: the account's category or the period's month.
 */
@Composable
fun SpendingDetailsLambda(cacheKey: List<*>?, activity: ThemedActivity) {
    // Scoped to the activity, not to this composable, so the activity's `observeViewModel` and
    // this screen work on the same instance and its data outlives recomposition.
    val viewModel: SpendingsViewModel = viewModel(viewModelStoreOwner = activity)
    // The activity shows the view model's snackbar and navigation events (the invoice download).
    LaunchedEffect(viewModel) { activity.observeViewModel(viewModel) }
    val title by viewModel.categoryTitle.collectAsState()
    val loading by viewModel.loading.collectAsState()
    val grouped = viewModel.spendingsData.observeAsState().value as? Map<*, *>
    // Days in the order they were grouped: year, month, day.
    val days = grouped?.values.orEmpty().filterIsInstance<MonthlyTransactions>()
        .flatMap { it.transactions.values }.flatMap { it.entries }
    // A null `cacheKey`, elements that aren't Spendings, and spendings without a document give no
    // button; for example, three spendings of which one has a document yield exactly one invoice
    // button.
    val documents = cacheKey.orEmpty().filterIsInstance<Spendings>().mapNotNull { it.document }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title.ifEmpty { stringResource(R.string.spending_headline) }) },
                navigationIcon = { TextButton(onClick = activity::onBackPressed) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (loading) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            // The empty message needs all three conditions: for example, an empty posted map
            // (grouped is empty, days is empty) shows it, while a map not yet posted (grouped is
            // null) or an unfinished load does not.
            if (!loading && grouped != null && days.isEmpty()) {
                Text(stringResource(R.string.spending_empty_title), style = MaterialTheme.typography.h6,
                    modifier = Modifier.padding(16.dp))
                Text(stringResource(R.string.spending_empty_message), modifier = Modifier.padding(horizontal = 16.dp))
            }
            documents.forEach { document ->
                TextButton(onClick = {
                    viewModel.viewModelScope.launch {
                        // Launched on the view model's scope, not the composition's, so the save
                        // keeps running if this screen leaves; the action gets the view model so
                        // it can post its own events.
                        DocumentSaveAction(viewModel, document, FlavorConfig.get().webservice.bizURL).invoke()
                    }
                }) { Text(stringResource(R.string.invoice)) }
            }
            LazyColumn {
                // Each entry destructures into its day key and its receipts; items carry no keys,
                // so rows are identified by position across the flattened list.
                days.forEach { (day, receipts) ->
                    item {
                        Text(DateFormatter.formatDate(day.date), style = MaterialTheme.typography.subtitle2,
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp))
                    }
                    // `items` needs the receipts as a List; each receipt gets its own click lambda
                    // built from that receipt's transaction.
                    items(receipts) { receipt ->
                        // A tap shows the transaction (its compiled form posted ShowTransaction, DispatchingCallback kind 8).
                        ReceiptRow(receipt) { viewModel.postNavigation(ShowTransaction(receipt.transaction)) }
                    }
                }
            }
        }
    }
}

/**
 * One receipt: the total's label on the left and its prices on the right, then a divider, which
 * also follows the last row.
 */
@Composable
private fun ReceiptRow(receipt: TransactionReceipt, onClick: () -> Unit) {
    val total = receipt.transaction.total
    Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The weight gives the label all the width the prices leave, so the prices line up at the
        // right edge.
        Text(total.label, modifier = Modifier.weight(1f))
        // A price that `formatPrice` returns null for becomes an empty segment, so the separating
        // spaces still appear.
        Text(total.prices.joinToString(" ") { formatPrice(it, false) ?: "" })
    }
    Divider()
}
