/*
 * Draws the feedback form from the FeedbackForm state it is given and sends every edit to the host
 * activity's view model, which is expected to produce the next state. Two inputs drive it: the
 * state passed in, for the content and whether a send is running, and the view model's submitted
 * flow, which replaces the whole form with a thank-you. Taking a photo or choosing a file is
 * handed to the activity itself, while every text, choice and removal goes to the view model.
 */
package app.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feedback2.FeedbackType
import app.geo.SituationSource
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.news.feedback.FeedbackFormHostActivity

/**
 * The feedback form of FeedbackFormHostActivity, in its plainest working form (its compiled form,
 * FeedbackComponents.FeedbackScreen, calls composables with an explicit composer): the [subject] (the news channel),
 * "What is it about?" with the categories, the licence plate of a car damage report, the description, the contact
 * details (the account's names and e-mail, an invalid e-mail marked), the attachments (a photo taken or picked through
 * the activity's source listener, each removable) and the send button; once the server took the feedback, a thank-you.
 */
@Composable
fun FeedbackFormScreen(subject: String, state: FeedbackForm) {
    // The cast throws ClassCastException when the composition's context is anything but
    // FeedbackFormHostActivity itself, such as a wrapping context, so the screen works only when
    // set directly in that activity.
    val activity = LocalContext.current as FeedbackFormHostActivity
    val viewModel = activity.feedbackFormViewModel
    // Collected with collectAsState, so the screen recomposes when the view model changes
    // submitted; this flag decides between the thank-you and the form.
    val submitted by viewModel.submitted.collectAsState()
    val data = state.data
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // An empty subject falls back to the generic heading: "" shows feedback_form_heading,
        // while "Bus" shows Bus.
        Text(subject.ifEmpty { stringResource(R.string.feedback_form_heading) })
        if (submitted) {
            Text(stringResource(R.string.feedback_sent))
            Button(onClick = activity::finish) { Text(stringResource(R.string.back)) }
            // Leaves the Column early, so after a successful send only the heading, the thank-you
            // and the back button are drawn, with no inputs and no send button.
            return@Column
        }
        Text(stringResource(R.string.feedback_select_type))
        // isContainerSection marks the chosen section; both the row and its radio button call
        // updateCategory, so a tap anywhere on the row selects it.
        for (section in data.sections) {
            Row(
                Modifier.fillMaxWidth().selectable(section.isContainerSection) { viewModel.updateCategory(section) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(section.isContainerSection, onClick = { viewModel.updateCategory(section) })
                Text(section.title)
            }
        }
        // The plate field shows only while the chosen section is a car damage report; choosing
        // another category hides it, but this screen does not clear data.rego.
        if (data.sections.any { it.isContainerSection && it.type == FeedbackType.CAR_DAMAGE_REPORT }) {
            OutlinedTextField(
                data.rego, viewModel::updateLicensePlateNumber, Modifier.fillMaxWidth(),
                label = { Text(stringResource(R.string.license_plate_label)) },
            )
        }
        // The description field is bound to contactInput, and its label comes from the content
        // rather than from a fixed string.
        OutlinedTextField(
            data.contactInput.value, viewModel::updateDescription, Modifier.fillMaxWidth(),
            label = { Text(data.contactInput.label) }, minLines = 3,
        )
        Text(stringResource(R.string.feedback_form_contact_heading))
        // Each contact field reports edits under its own key, so updateUserData can tell the
        // fields apart; hasError marks a field such as an invalid e-mail.
        for (field in data.contacts) {
            OutlinedTextField(
                field.value, { viewModel.updateUserData(field.key, it) }, Modifier.fillMaxWidth(),
                label = { Text(field.label) }, isError = field.hasError, singleLine = true,
            )
        }
        Text(stringResource(R.string.expense_form_attachment))
        for (file in data.attachments) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // fileSize is shown exactly as the attachment holds it, with no formatting here.
                Text("${file.fileName} (${file.fileSize})", Modifier.weight(1f))
                TextButton(onClick = { viewModel.deleteFile(file) }) { Text(stringResource(R.string.feedback_remove_file)) }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Camera and gallery both go to the activity's onSourceSelected with null as the
            // second argument.
            Button(onClick = { activity.onSourceSelected(SituationSource.CAMERA, null) }) {
                Text(stringResource(R.string.action_take_photo))
            }
            Button(onClick = { activity.onSourceSelected(SituationSource.GALLERY, null) }) {
                Text(stringResource(R.string.action_choose_file))
            }
        }
        // While the state is SendingState, a spinner replaces the send button, so this screen
        // offers no second send until the state changes.
        if (state is SendingState) {
            CircularProgressIndicator()
        } else {
            Button(onClick = viewModel::sendFeedback, Modifier.fillMaxWidth()) { Text(stringResource(R.string.feedback_send)) }
        }
    }
}
