package com.quavatra.android.fluidhub.ui.feature.billing.vouchers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme4.ThemedActivity
import app.voucher.GalsaLiaState
import app.voucher.UserRefreshInProgress
import app.voucher.VouchersViewModel
import app.voucher.loadBillingAccount
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Tsp

/**
 * The providers the user has active vouchers with ([VouchersViewModel.state]), loaded from the billing accounts
 * store when the screen starts; a progress bar before the first load and while a refresh runs.
 */
@Composable
fun VouchersListContent(activity: ThemedActivity) {
    val viewModel: VouchersViewModel = viewModel(viewModelStoreOwner = activity)
    LaunchedEffect(viewModel) {
        // The activity shows the view model's snackbar (a failed load) and navigation events.
        activity.observeViewModel(viewModel)
        viewModel.loadBillingAccount(false)
    }
    val state by viewModel.state.collectAsState()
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
            LazyColumn {
                items(state.items.filterIsInstance<Tsp>()) { tsp ->
                    Text(tsp.title, modifier = Modifier.fillMaxWidth().padding(16.dp))
                    Divider()
                }
            }
        }
    }
}
