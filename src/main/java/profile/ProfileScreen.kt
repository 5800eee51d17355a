package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.edit.ProfileViewModel
import app.account.edit.appendRequiredMark
import app.account.edit.buildFieldSections
import app.account.edit.withoutNeverModifiable
import app.booking3.getUserFieldValue
import app.dispatch3.PhoneVerificationSheet
import app.navigation.CloseScreen
import app.ui.watch.CountryPickerBuilder
import app.ui2.DatePickerOpener
import com.quavatra.android.fluidhub.R
import java.time.LocalDate
import java.util.Locale
import ui.text.watch.CountryPicker

/** Fields whose values are not text (dates, enums, numbers); they are not typed in. */
private val NON_TEXT_FIELDS = setOf(
    "dateOfBirth", "gender", "drivingLicense.expiryDate", "vehicle.driveType", "vehicle.year", "vehicle.carbonEmissions"
)

/** The date fields: a tap opens the date picker ([ProfileViewModel.showDatePicker]) and the picked date is the value. */
private val DATE_FIELDS = setOf("dateOfBirth", "drivingLicense.expiryDate")

/**
 * The country fields, shown by the country's name: a tap opens the country picker ([ProfileViewModel.showCountryPicker])
 * and the chosen country's code is the value.
 */
private val COUNTRY_FIELDS = setOf("drivingLicense.country", "billingInfo.address.country")

/**
 * The profile form: the metamodel's changeable fields, by section and with their labels, filled from the user being
 * edited. Text fields write through [ProfileViewModel.updateField], date and country fields through their pickers;
 * "Save" runs [ProfileViewModel.onSaveClick] (validation, save, then close or the phone verification, [PhoneVerificationSheet]). Image fields are left
 * out: they are picked through the activity's own source dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(viewModel: ProfileViewModel) {
    val metaModel by viewModel.metaModel.observeAsState()
    val user by viewModel.userData.observeAsState()
    val loading by viewModel.loadingVisible.observeAsState()
    val phoneError by viewModel.phoneErrorField.observeAsState()
    val sections = remember { buildFieldSections() }
    val fields = metaModel?.fields?.withoutNeverModifiable().orEmpty().associateBy { it.fieldName }
    val context = LocalContext.current
    // After a save that left the new phone number unverified, the form gives way to its verification, whose end
    // closes the screen.
    var verifying by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { viewModel.eventChannel.collect { verifying = it } }
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.menu_edit_profile)) }) }) { padding ->
        if (verifying) {
            Box(Modifier.padding(padding)) { PhoneVerificationSheet(onDismiss = { viewModel.postNavigation(CloseScreen) }) }
            return@Scaffold
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            if (loading == true) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            sections.forEach { (title, entries) ->
                val shown = entries.filter { (name, label) -> label.isNotEmpty() && name in fields }
                if (shown.isEmpty()) return@forEach
                title?.let { item { Text(it, Modifier.padding(top = 16.dp, bottom = 8.dp)) } }
                shown.forEach { (name, label) ->
                    val field = fields.getValue(name)
                    val value = user?.getUserFieldValue(field)
                    item(key = name) { Box {
                        OutlinedTextField(
                            value = if (name in COUNTRY_FIELDS) (value as String?)?.let { Locale("", it).displayCountry }.orEmpty()
                                else value?.toString().orEmpty(),
                            onValueChange = { viewModel.updateField(field, it) },
                            label = { Text(label.appendRequiredMark(field.required)) },
                            readOnly = name in NON_TEXT_FIELDS || name in COUNTRY_FIELDS,
                            isError = phoneError == name,
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
                        )
                        val pick: (() -> Unit)? = when (name) {
                            in DATE_FIELDS -> DatePickerOpener(
                                viewModel::showDatePicker, value as LocalDate?, loading != true, value != null, null
                            ) { viewModel.updateField(field, it) }
                            in COUNTRY_FIELDS -> CountryPicker(
                                CountryPickerBuilder().apply {
                                    this.context = context
                                    listener = { country -> viewModel.updateField(field, country) }
                                }
                            ).let { picker -> { viewModel.showCountryPicker(picker) } }
                            else -> null
                        }
                        // Drawn over the field, so a tap on it opens the picker.
                        if (pick != null) Box(Modifier.matchParentSize().clickable(onClick = pick))
                    } }
                }
            }
            item {
                Button(
                    onClick = viewModel::onSaveClick,
                    enabled = loading != true,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)
                ) { Text(stringResource(R.string.action_save)) }
            }
        }
    }
}
