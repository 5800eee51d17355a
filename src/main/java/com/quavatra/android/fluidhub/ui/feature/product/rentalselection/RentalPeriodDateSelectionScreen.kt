package com.quavatra.android.fluidhub.ui.feature.product.rentalselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.BookingViewModel
import app.booking.DatePickerErrorState
import app.booking.InitialDetails
import app.booking.LoadingState
import app.booking.PeriodDayStep
import app.booking.ProductDateSetupCoroutine
import app.booking.SelectStartState
import app.booking.SelectionStepAction
import app.theme4.ThemedActivity
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Product
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.launch

/**
 * The rental period screen of a [product], over the booking view model (app.booking.BookingViewModel): the product's
 * name, the period being chosen (its start, then its end; the header texts the selection state names), a day back and
 * a day on ([PeriodDayStep]) and the state's button ([SelectionStepAction]); the chosen period is then loaded for the
 * product, which books it (CreateBooking) or shows the state's error. [onBack] closes the screen. The view model's
 * events go to the activity. The calendar grid of the period (DatePickerScreenContent's rows and time section) exists
 * nowhere and is not drawn.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RentalPeriodDateSelectionScreen(product: Product, onBack: () -> Unit) {
    val viewModel: BookingViewModel = viewModel()
    val activity = LocalContext.current as? ThemedActivity
    LaunchedEffect(viewModel) {
        activity?.observeViewModel(viewModel)
        // The product and its first selection (ProductDateSetupCoroutine, which nothing else starts), once per view model.
        if (viewModel.product == null) viewModel.viewModelScope.launch(block = ProductDateSetupCoroutine(viewModel, product))
    }
    val state by viewModel.state.collectAsState()
    val details = state.details
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(product.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
                    }
                }
            )
        }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            product.description?.let { Text(it) }
            details.endHeaderResId?.let { Text(stringResource(it)) }
            val error = details as? DatePickerErrorState
            if (error != null) {
                error.startHeaderResId?.let { Text(stringResource(it), color = colorResource(error.textColorId)) }
            } else {
                // While the end is chosen (and loaded) this slot holds the type's "none available in this period"
                // message: shown when the chosen period overlaps an occupancy.
                if (details is SelectStartState || details.isSelectionOverlappingOccupancy) {
                    details.startHeaderResId?.let { Text(stringResource(it)) }
                }
            }
            if (details !is InitialDetails) {
                Text(stringResource(R.string.booking_dates_from) + " " + details.selectedStart.shown())
                Text(stringResource(R.string.booking_dates_to) + " " + details.selectedEnd.shown())
            }
            if (details is LoadingState) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = PeriodDayStep(viewModel, false)) { Text(stringResource(R.string.action_previous)) }
                OutlinedButton(onClick = PeriodDayStep(viewModel, true)) { Text(stringResource(R.string.action_next)) }
            }
            val buttonText = details.buttonTextResId
            if (buttonText != null && error == null) {
                Button(onClick = SelectionStepAction(viewModel), modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(buttonText))
                }
            }
        }
    }
}

private fun LocalDateTime.shown(): String = format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
