/*
 * Passes the scaffold padding and every callback straight through to FeedbackFormLayout, adding
 * only a modifier that pads the content and fills the width.
 */
package app.feedback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feedback.model.FeedbackTypeOption

@Composable
fun FeedbackFormScreenContent(
    paddingValues: PaddingValues,
    state: FeedbackForm,
    onTypeSelected: (FeedbackTypeOption) -> Unit,
    onAddPhoto: () -> Unit,
    onOpenSelection: () -> Unit,
    onSubmit: () -> Unit,
    onFieldChange: (String, String) -> Unit,
    onDismiss: () -> Unit,
    onLicensePlateChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit,
    onAttachmentRemoved: (Attachment) -> Unit
) {
    // The arguments are positional, so their order must match FeedbackFormLayout's parameter list,
    // and swapping two callbacks of the same type, such as onAddPhoto and onSubmit, would still
    // compile.
    FeedbackFormLayout(
        Modifier.padding(paddingValues).fillMaxWidth(),
        state,
        onTypeSelected,
        onAddPhoto,
        onOpenSelection,
        onSubmit,
        onFieldChange,
        onDismiss,
        onLicensePlateChange,
        onDescriptionChange,
        onAttachmentRemoved
    )
}
