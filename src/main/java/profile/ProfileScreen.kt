package profile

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.account.edit.ProfileViewModel
import app.account.edit.appendRequiredMark
import app.account.edit.buildFieldSections
import app.account.edit.withoutNeverModifiable
import app.booking3.getUserFieldValue
import com.quavatra.android.fluidhub.R

/** Fields whose values are not text (dates, enums, numbers); the screen shows them without editing them. */
private val NON_TEXT_FIELDS = setOf(
    "dateOfBirth", "gender", "drivingLicense.expiryDate", "vehicle.driveType", "vehicle.year", "vehicle.carbonEmissions"
)

/**
 * The profile form: the metamodel's changeable fields, by section and with their labels, filled from the user being
 * edited. Text fields write through [ProfileViewModel.updateField]; "Save" runs [ProfileViewModel.onSaveClick]
 * (validation, save, then close or phone verification). Image fields are left out: they are picked through the
 * activity's own source dialog.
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
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(R.string.menu_edit_profile)) }) }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            if (loading == true) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            sections.forEach { (title, entries) ->
                val shown = entries.filter { (name, label) -> label.isNotEmpty() && name in fields }
                if (shown.isEmpty()) return@forEach
                title?.let { item { Text(it, Modifier.padding(top = 16.dp, bottom = 8.dp)) } }
                shown.forEach { (name, label) ->
                    val field = fields.getValue(name)
                    val value = user?.getUserFieldValue(field)
                    item(key = name) {
                        OutlinedTextField(
                            value = value?.toString().orEmpty(),
                            onValueChange = { viewModel.updateField(field, it) },
                            label = { Text(label.appendRequiredMark(field.required)) },
                            readOnly = name in NON_TEXT_FIELDS,
                            isError = phoneError == name,
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
                        )
                    }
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
