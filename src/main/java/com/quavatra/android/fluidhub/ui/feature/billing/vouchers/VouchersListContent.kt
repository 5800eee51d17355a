package com.quavatra.android.fluidhub.ui.feature.billing.vouchers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.format.formatAmount
import app.state.Active
import app.state.StateIdle
import app.state.StateReady
import app.state.VoucherRedemptionFailed
import app.state.VoucherViewModel
import app.state.collectEvents
import app.state.createBillingAccount
import app.theme4.ThemedActivity
import app.ui.event.BillingSpendings
import app.voucher.GalsaLiaState
import app.voucher.UserRefreshInProgress
import app.voucher.VouchersViewModel
import app.voucher.collectFlow
import app.voucher.filterSpendings
import app.voucher.loadBillingAccount
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount
import kotlinx.coroutines.launch

/**
 * The user's voucher accounts ([VouchersViewModel.state]: category, balance), loaded from the voucher accounts
 * store when the screen starts; a progress bar before the first load and while a refresh runs. Above them, a voucher
 * code is redeemed through [VoucherViewModel] (its error shown under the field); a redeemed voucher reloads the list. A
 * tapped account opens its spendings.
 */
@Composable
fun VouchersListContent(activity: ThemedActivity) {
    val viewModel: VouchersViewModel = viewModel(viewModelStoreOwner = activity)
    val voucherViewModel: VoucherViewModel = viewModel(viewModelStoreOwner = activity)
    // Counts the redeemed vouchers: each one reloads the accounts (forced, so the shown list stays while it loads).
    var redeemed by remember { mutableStateOf(0) }
    LaunchedEffect(viewModel) {
        // The activity shows the view model's snackbar (a failed load) and navigation events.
        activity.observeViewModel(viewModel)
        activity.observeViewModel(voucherViewModel)
    }
    LaunchedEffect(viewModel, redeemed) { viewModel.loadBillingAccount(redeemed > 0) }
    // A tapped account's spendings (those with transactions) open the spending details.
    LaunchedEffect(viewModel) { viewModel.collectFlow { (id, spendings) -> activity.navigateTo(BillingSpendings(id, spendings)) } }
    val state by viewModel.state.collectAsState()
    val voucherState by voucherViewModel.state.collectAsState()
    // An error without a message of its own comes as an event with a string resource.
    var eventMessage by remember { mutableStateOf<Int?>(null) }
    LaunchedEffect(voucherViewModel) { voucherViewModel.collectEvents { eventMessage = it.second } }
    LaunchedEffect(voucherState) {
        // The redeemed state (StateIdle): the new credit is on the server, so the stores are cleared and reloaded.
        if (voucherState is StateIdle) {
            voucherViewModel.billingAccountProvider.refreshAccounts()
            voucherViewModel._state.value = StateReady.INSTANCE
            redeemed++
        }
    }
    val scope = rememberCoroutineScope()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.menu_vouchers)) },
                navigationIcon = { TextButton(onClick = activity::onBackPressed) { Text(stringResource(R.string.back)) } }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (state === GalsaLiaState.Initial || state is UserRefreshInProgress) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
            OutlinedTextField(
                value = voucherState.voucherCode,
                onValueChange = { eventMessage = null; voucherViewModel._state.value = Active(it) },
                label = { Text(stringResource(R.string.voucher)) },
                isError = voucherState is VoucherRedemptionFailed || eventMessage != null,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            )
            val error = (voucherState as? VoucherRedemptionFailed)?.errorMessage ?: eventMessage?.let { stringResource(it) }
            error?.let { Text(it, color = MaterialTheme.colors.error, modifier = Modifier.padding(horizontal = 16.dp)) }
            Button(
                onClick = { scope.launch { voucherViewModel.createBillingAccount() } },
                enabled = voucherState.voucherCode.isNotBlank(),
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) { Text(stringResource(R.string.voucher_redeem_button)) }
            LazyColumn {
                items(state.items.filterIsInstance<AttributedBillingAccount>()) { item ->
                    val account = item.account
                    val balance = account.balance?.let { formatAmount(it, account.category.currency) }
                    Text(
                        listOfNotNull(account.category.title, balance).joinToString(" · "),
                        modifier = Modifier.fillMaxWidth()
                            .clickable { scope.launch { viewModel.filterSpendings(account.identifier) } }
                            .padding(16.dp)
                    )
                    Divider()
                }
            }
        }
    }
}
