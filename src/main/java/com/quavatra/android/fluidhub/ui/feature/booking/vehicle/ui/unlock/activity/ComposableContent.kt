package com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking2.BookingViewModel
import app.booking2.UnlockFailedState
import app.booking2.UnlockStateChecker
import app.booking2.UnlockingState
import app.config3.NameStoringContinuation
import coil.compose.AsyncImage
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Unlocks the booked vehicle: loads the booking's vehicle image into the activity's [BookingViewModel], shows it,
 * and on "Unlock" moves to [UnlockingState] and runs [UnlockStateChecker] for the booking. A failure shows the error
 * with the same button to try again; success (the view model's event) is shown with a close button.
 * [tspId] is handed in by the activity; nothing on this screen reads it.
 */
@Composable
fun ComposableContent(onClose: () -> Unit, bookingId: String, tspId: String?) {
    val vm: BookingViewModel = viewModel()
    val state by vm.state.collectAsState()
    var unlocked by remember { mutableStateOf(false) }
    // The first commit's effect: keeps the booking id on the view model and loads its vehicle image in the view model's scope.
    LaunchedEffect(bookingId, block = NameStoringContinuation(vm, bookingId, null) as suspend CoroutineScope.() -> Unit)
    LaunchedEffect(vm) { vm.eventFlow.collect { success -> if (success) unlocked = true } }
    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.vehicle_unlock_title))
            val imageModifier = Modifier.fillMaxWidth().height(200.dp)
            state.getName()?.let { AsyncImage(model = it, contentDescription = null, modifier = imageModifier) }
                ?: state.getImage()?.let { Image(it.asImageBitmap(), null, imageModifier) }
            when {
                unlocked -> Text(stringResource(R.string.vehicle_unlock_success))
                state is UnlockingState -> {
                    CircularProgressIndicator()
                    Text(stringResource(R.string.vehicle_unlock_sheet_description_default))
                }
                else -> {
                    Text(
                        stringResource(
                            if (state is UnlockFailedState) R.string.error_unlock_command_error
                            else R.string.vehicle_unlock_message_default
                        )
                    )
                    Button(onClick = {
                        val id = vm.currentBookingId
                        if (id != null) {
                            vm.mutableState.value = UnlockingState(state.getName(), state.getImage())
                            vm.viewModelScope.launch { UnlockStateChecker(vm, id).check() }
                        } else {
                            vm.publishUiState()
                        }
                    }) { Text(stringResource(R.string.vehicle_unlock_sheet_headline)) }
                }
            }
            OutlinedButton(onClick = onClose) { Text(stringResource(R.string.action_close)) }
        }
    }
}
