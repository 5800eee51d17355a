/*
 * Runs the airport-taxi extra-info step through ProductViewModel. On composition for a product, it
 * lets the ThemedActivity observe the view model and selects the product. It then shows the name,
 * the description and a flight-number field, all from exposedState. Each keystroke writes a new
 * Active state with the text and the current progress flag. Continue raises the flag and runs
 * FetchProductCoroutine for the selected product in the view model's scope, then lowers the flag
 * in finally. The button is hidden while the flag is up, so a second fetch cannot start during a
 * running one.
 */
package com.quavatra.android.fluidhub.ui.feature.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.product.Active
import app.product.FetchProductCoroutine
import app.product.ProductSelectSuspend
import app.product.ProductViewModel
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.launch

/**
 * The airport taxi's additional info: selects [product] in the [ProductViewModel], takes the flight number into its
 * state's input and, on "Continue", fetches the airport taxi product for it ([FetchProductCoroutine]: a booking on
 * success, the default snackbar otherwise; the activity observes the view model's events). The progress flag is
 * lowered when the fetch returns, so a failed request can be sent again.
 */
@Composable
fun Scaffolded(product: Product) {
    val vm: ProductViewModel = viewModel()
    val activity = LocalContext.current as? ThemedActivity
    val state by vm.exposedState.collectAsState()
    // Keyed on product: a different product runs observation and selection again, while
    // recompositions with the same product do not.
    LaunchedEffect(product) {
        activity?.observeViewModel(vm)
        // Continue does nothing until this selection sets selectedProduct, because the click
        // returns early while it is null.
        ProductSelectSuspend(vm, product).invokeSuspend()
    }
    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            product.name?.let { Text(it) }
            product.description?.let { Text(it) }
            // The field shows state.input, so typed text appears only after the new Active state
            // comes back through exposedState.
            OutlinedTextField(
                value = state.input,
                onValueChange = { vm.productState.value = Active(it, state.showProgressIndicator) },
                label = { Text(stringResource(R.string.airport_taxi_flight_number)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            if (state.showProgressIndicator) {
                CircularProgressIndicator()
            } else {
                // The button is shown only while no fetch is running.
                Button(onClick = {
                    val selected = vm.selectedProduct ?: return@Button
                    val input = state.input
                    vm.productState.value = Active(input, true)
                    vm.viewModelScope.launch {
                        try {
                            // The finally block lowers the flag on success, on an exception and on
                            // cancellation of the view model's scope. It keeps the newest input
                            // rather than the one that was sent.
                            FetchProductCoroutine(vm, selected).invokeSuspend()
                        } finally {
                            vm.productState.value = Active(vm.exposedState.value.input, false)
                        }
                    }
                }) { Text(stringResource(R.string.action_continue)) }
            }
        }
    }
}
