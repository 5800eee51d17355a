/*
 * Shows a booking's damage check and a form to report a new damage, using two view models. The
 * check's TorreTixViewModel holds the screen state that `fetchTorreTixContinuation` loads. The
 * report view model holds the form's part, type and description and does the upload. On start, the
 * booking and tsp ids are set on the check view model before the first fetch. Success or error
 * from the report resets the chosen part, records the outcome in `sent` and fetches the check
 * again. The `when` switches between progress, a failure text, the check view and the report form;
 * Choice draws each selectable line.
 */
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.clickable
import androidx.compose.material3.OutlinedTextField
import app.damage.ui.DamageTypeLabelMapper
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import kotlinx.coroutines.launch
import app.torretix.TorreTixViewModel as ReportViewModel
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
    // Called without an owner, so it uses the composition's LocalViewModelStoreOwner; a
    // `viewModel()` call with the same owner and type elsewhere returns this same instance.
    val vm: TorreTixViewModel = viewModel()
    val state by vm.stateFlow.collectAsState()
    // The report itself goes out through the damage report's view model (SubmitTorreTixJob).
    val report: ReportViewModel = viewModel()
    val damageType by report.damageTypeFlow.collectAsState()
    val description by report.descriptionFlow.collectAsState()
    val submitting by report.canSubmitFlow.collectAsState()
    // Seeded from the report view model's `rentalId`, so a recreated composition starts with the
    // part the view model still holds.
    var partChosen by remember { mutableStateOf(report.rentalId) }
    // Null means no report outcome yet; true or false chooses the message shown in the check view.
    var sent by remember { mutableStateOf<Boolean?>(null) }
    // Keyed on `bookingId`, so a new id stores the ids again and reloads. Both ids are assigned
    // before the fetch starts.
    LaunchedEffect(bookingId) {
        vm.bookingId = bookingId
        vm.tspId = tspId
        fetchTorreTixContinuation(vm, bookingId)
    }
    // A sent report shows among the damages: the check loads again; a failed one stays in the form.
    LaunchedEffect(report) {
        // Collecting never returns, so success is collected in its own child coroutine; without
        // `launch`, the error collection below would never begin.
        launch { report.uploadSuccessFlow.collect { sent = true; partChosen = null; fetchTorreTixContinuation(vm, bookingId) } }
        report.errorFlow.collect { sent = false; partChosen = null; fetchTorreTixContinuation(vm, bookingId) }
    }
    AppTheme(false) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.rental_damage_title), style = MaterialTheme.typography.titleLarge)
            when (val s = state) {
                InitialDamageState -> CircularProgressIndicator()
                DamageLoadFailed -> Text(stringResource(R.string.problem__generic_error))
                is CheckForDamages -> {
                    // `currentViewIndex` must be a valid index into `vehicleImages`.
                    AsyncImage(s.vehicleImages[s.currentViewIndex].imageUrl, null, Modifier.fillMaxWidth())
                    s.getVisibleDamagedParts().forEach { Text(it.identifier) }
                    sent?.let { Text(stringResource(if (it) R.string.damage_report_sent else R.string.problem__generic_error)) }
                    Button(onClick = vm::reportDamage) { Text(stringResource(R.string.rental_damage_title)) }
                    // Next shows until the last image: with three images, indices 0 and 1 show it
                    // and index 2 doesn't.
                    if (s.currentViewIndex < s.vehicleImages.size - 1) {
                        Button(onClick = vm::showNextImage) { Text(stringResource(R.string.action_next)) }
                    }
                }
                is ReportDamage -> {
                    AsyncImage(s.vehicleImage.imageUrl, null, Modifier.fillMaxWidth())
                    Text(stringResource(R.string.rental_damage_text))
                    // The form (DamageCard's fields): the damaged part, the type, a comment and the photo.
                    Text(stringResource(R.string.damage_location_label))
                    // A null parts list offers no parts. A part whose identifier matches an
                    // already damaged part gets the warning mark but can still be chosen.
                    s.vehicleImage.parts.orEmpty().forEach { part ->
                        val damaged = s.damagedVehicleParts.any { it.identifier == part.identifier }
                        // The mark follows `report.rentalId`, while the send button checks
                        // `partChosen`, so a tap writes both.
                        Choice(part.identifier + if (damaged) " ⚠" else "", report.rentalId == part.identifier) {
                            report.rentalId = part.identifier
                            partChosen = part.identifier
                        }
                    }
                    Text(stringResource(R.string.damage_type_label))
                    // Every enum value is offered, in declaration order, each labelled by a new
                    // DamageTypeLabelMapper.
                    GreenwheelsDamageType.values().forEach { type ->
                        Choice(DamageTypeLabelMapper()(type), damageType == type) { report.onDamageTypeSelected(type) }
                    }
                    OutlinedTextField(description.orEmpty(), report::onDamageDescriptionChanged, Modifier.fillMaxWidth(),
                        label = { Text(stringResource(R.string.damage_comment_label)) },
                        placeholder = { Text(stringResource(R.string.damage_comment_hint)) })
                    Text(s.userProvidedImage?.name ?: stringResource(R.string.damage_photo_hint))
                    // The photo is added through the activity's photo sheet and removed again (DamagesActivityAction).
                    (LocalContext.current as? VehicleDamagesActivity)?.let { activity ->
                        Button(onClick = DamagesActivityAction(activity, 0)) { Text(stringResource(R.string.image_card_button_default)) }
                        // Remove appears only once a photo is set. Both photo buttons are left out
                        // when the composition's context isn't a VehicleDamagesActivity.
                        if (s.userProvidedImage != null) {
                            Button(onClick = DamagesActivityAction(activity, 1)) { Text(stringResource(R.string.action_remove)) }
                        }
                    }
                    // Sends the photo held by the current state. The button is enabled only when
                    // `canSubmitFlow` is false and a part, a type and a photo are all set; the
                    // comment isn't required.
                    Button(onClick = { report.submitTorreTix(bookingId, s.userProvidedImage) },
                        enabled = !submitting && partChosen != null && damageType != null && s.userProvidedImage != null) {
                        Text(stringResource(R.string.damage_send))
                    }
                    // Leaves the form for the check view without sending.
                    Button(onClick = vm::restoreCheck) { Text(stringResource(R.string.back)) }
                }
                else -> {}
            }
            // Shown under every state, including progress and failure, so the screen can always be
            // left.
            Button(onClick = onBackPressed) { Text(stringResource(R.string.action_close)) }
        }
    }
}

/** One choice of the report form: [text], marked while [selected]. */
@Composable
private fun Choice(text: String, selected: Boolean, onClick: () -> Unit) {
    // The filled or hollow circle is the only selection cue; the whole row's width takes the tap.
    Text((if (selected) "● " else "○ ") + text, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 6.dp))
}
