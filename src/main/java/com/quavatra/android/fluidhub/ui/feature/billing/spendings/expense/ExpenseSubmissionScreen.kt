/*
 * Drives the expense form from ExpenseSubmissionViewModel's `viewStateFlow`, taken from the
 * activity that hosts it. Each edit writes a copy of the current view state back into the flow,
 * and recomposition then reads it through `state`. The camera and gallery buttons hand the choice
 * to the activity's `onSourceSelected`, and the attachment line shows whatever `fileToSubmit`
 * holds. Submitting first sets `isSending` and then launches SubmitExpenseAction on the view
 * model's scope. Once `submissionSuccess` is true, the success content replaces the whole form.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.geo.SituationSource
import app.hilt.SourceListener
import app.media.ExpenseSubmissionViewModel
import app.media.SubmitExpenseAction
import app.media.submissionSuccessContent
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.launch

/**
 * The screen of ExpenseSubmissionHostActivity: the note, the attached file (taken by camera or picked from
 * the gallery through the activity's [SourceListener]) and the submit button, which runs [SubmitExpenseAction]
 * once both are set. The view model is the activity's, created before setContent.
 */
@Composable
fun <A> ExpenseSubmissionScreen(activity: A) where A : ViewModelStoreOwner, A : SourceListener {
    // Returns the activity's existing instance, so state written here is the same state the
    // activity's source callbacks see.
    val viewModel: ExpenseSubmissionViewModel = viewModel(viewModelStoreOwner = activity)
    val state by viewModel.viewStateFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.expense_screen_title))
        // The early return stops the column there, so after success none of the form's fields or
        // buttons are composed.
        if (state.submissionSuccess) {
            submissionSuccessContent()
            return@Column
        }
        // Clearing the field leaves `noteInput` as an empty string, not null, so it still counts
        // as set for the submit button's rule.
        OutlinedTextField(
            value = state.noteInput ?: "",
            onValueChange = { viewModel.viewStateFlow.value = viewModel.viewState.copy(noteInput = it) },
            label = { Text(stringResource(R.string.expense_form_note)) },
            modifier = Modifier.fillMaxWidth(),
        )
        Text(stringResource(R.string.expense_form_attachment))
        state.fileToSubmit?.let { Text("${it.fileName} (${it.fileSize})") }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both sources pass null as the second argument; what happens next is up to the
            // activity.
            Button(onClick = { activity.onSourceSelected(SituationSource.CAMERA, null) }) {
                Text(stringResource(R.string.action_take_photo))
            }
            Button(onClick = { activity.onSourceSelected(SituationSource.GALLERY, null) }) {
                Text(stringResource(R.string.action_choose_file))
            }
        }
        // The spinner replaces the button while sending, so a second tap can't start another
        // submission.
        if (state.isSending) {
            CircularProgressIndicator()
        } else {
            // `isSending` is set before the launch, so the spinner appears in the same frame as
            // the tap. The action runs on `viewModelScope` and is handed that coroutine's scope.
            Button(
                onClick = {
                    viewModel.viewStateFlow.value = viewModel.viewState.copy(isSending = true)
                    viewModel.viewModelScope.launch { SubmitExpenseAction(viewModel)(this) }
                },
                enabled = state.noteInput != null && state.fileToSubmit != null,
            ) { Text(stringResource(R.string.expense_submit_button)) }
        }
    }
}
