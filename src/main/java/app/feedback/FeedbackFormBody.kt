/*
 * Lays out the feedback form as a stateless composable: an image card sits above a scrolling
 * column that holds the description field, any attachments, a headed classification section and a
 * closing spacer. Every value comes in as a parameter and every edit goes out through a callback,
 * so the caller owns the form state and this code keeps only its scroll position.
 */
package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.trip.classification.ClassificationSectionContent
import app.ui.attachments.AttachmentList
import app.ui.attachments.AttachmentSummary
import app.ui.cards.FeedbackCard
import app.ui.common.ImageCard
import app.ui.input.DescriptionTextField
import com.quavatra.biz.api.msc.model.TripClassification

@Composable
fun FeedbackFormBody(
    paddingValues: PaddingValues,
    subject: String,
    subtitle: String,
    onPhotoAdd: () -> Unit,
    onPhotoRemoved: (Attachment) -> Unit,
    description: String,
    onDescriptionChange: (String) -> Unit,
    attachments: List<Attachment>?,
    onAttachmentRemoved: (Attachment) -> Unit,
    classification: TripClassification,
    onClassificationSelected: (TripClassification) -> Unit
) {
    Column {
        // The image card sits outside the scrolling column, so it stays in place while the fields
        // below scroll, and it gets none of that padding.
        ImageCard(subject, subtitle, onPhotoAdd, onPhotoRemoved)
        // Scaffold padding comes before the 12 dp side padding, and the scroll modifier comes
        // last, so the content scrolls inside both paddings.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = 12.dp)
                .verticalScroll(rememberScrollState())
        ) {
            DescriptionTextField(Modifier.fillMaxWidth(), description, onDescriptionChange)
            // A null or empty list skips the list, but the summary below is drawn in every case,
            // null included.
            if (!attachments.isNullOrEmpty()) {
                AttachmentList(attachments, onAttachmentRemoved)
            }
            AttachmentSummary(attachments, false)
            Text(
                text = stringResource(2131888311),
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                style = MaterialTheme.typography.headlineSmall
            )
            FeedbackCard(modifier = Modifier, shape = RoundedCornerShape(8)) {
                ClassificationSectionContent(
                    classification = classification,
                    onSelect = onClassificationSelected
                )
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}
