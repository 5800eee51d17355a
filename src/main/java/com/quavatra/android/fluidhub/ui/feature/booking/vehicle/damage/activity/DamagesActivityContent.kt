package com.quavatra.android.fluidhub.ui.feature.booking.vehicle.damage.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.booking.damage.DamagesActivityAction
import app.damage.InitialDamageState
import app.damage.report.CheckForDamages
import app.damage.report.DamageLoadFailed
import app.damage.report.ReportDamage
import app.damage.report.TorreTixViewModel
import app.damage.report.fetchTorreTixContinuation
import app.theme.AppTheme
import coil.compose.AsyncImage
import com.quavatra.android.fluidhub.R

/**
 * The vehicle-damage screen of VehicleDamagesActivity: loads the booking's damage data into the activity's
 * [TorreTixViewModel] (fetchTorreTixContinuation) and shows its state — progress, the load failure, the current
 * vehicle image with its damaged parts, or the image being reported with the photo the user adds or removes. Close leaves
 * through [onBackPressed]. [tspId] is kept on the view model for the report.
 */
@Composable
fun DamagesActivityContent(onBackPressed: () -> Unit, bookingId: String, tspId: String?) {
    val vm: TorreTixViewModel = viewModel()
    val state by vm.stateFlow.collectAsState()
    LaunchedEffect(bookingId) {
        vm.bookingId = bookingId
        vm.tspId = tspId
        fetchTorreTixContinuation(vm, bookingId)
    }
    AppTheme(false) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.rental_damage_title), style = MaterialTheme.typography.titleLarge)
            when (val s = state) {
                InitialDamageState -> CircularProgressIndicator()
                DamageLoadFailed -> Text(stringResource(R.string.problem__generic_error))
                is CheckForDamages -> {
                    AsyncImage(s.vehicleImages[s.currentViewIndex].imageUrl, null, Modifier.fillMaxWidth())
                    s.getVisibleDamagedParts().forEach { Text(it.identifier) }
                }
                is ReportDamage -> {
                    AsyncImage(s.vehicleImage.imageUrl, null, Modifier.fillMaxWidth())
                    s.damagedVehicleParts.forEach { Text(it.identifier) }
                    Text(s.userProvidedImage?.name ?: stringResource(R.string.damage_photo_hint))
                    // The photo is added through the activity's photo sheet and removed again (DamagesActivityAction).
                    (LocalContext.current as? VehicleDamagesActivity)?.let { activity ->
                        Button(onClick = DamagesActivityAction(activity, 0)) { Text(stringResource(R.string.image_card_button_default)) }
                        if (s.userProvidedImage != null) {
                            Button(onClick = DamagesActivityAction(activity, 1)) { Text(stringResource(R.string.action_remove)) }
                        }
                    }
                }
                else -> {}
            }
            Button(onClick = onBackPressed) { Text(stringResource(R.string.action_close)) }
        }
    }
}
