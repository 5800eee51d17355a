/*
 * Shows a picker for the trip type, with a title, three radio rows, a divider line and a save
 * button. ClassificationScreen reads the current type from the view model's state flow and passes
 * it down. A tap on a row goes back to the view model through updateType. Save hands the caller
 * the most recently collected type. ClassificationOptions holds no state of its own, so a row only
 * shows as selected once the view model emits the new value.
 */
package app.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import com.quavatra.biz.api.msc.model.TripClassification
import components.AppComponents
import style.adjustedTextStyle
import viewmodels.ownerBoundViewModel

/**
 * Each row's selected flag is an equality check against classification, so any value other than
 * the three listed leaves every row unselected.
 */
@Composable
fun ClassificationOptions(classification: TripClassification, onClassificationSelected: (TripClassification) -> Unit, onSaveClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RectangleShape)
            .padding(vertical = 4.dp)
    ) {
        Text(
            text = stringResource(R.string.select_trip_type),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 14.dp, bottom = 6.dp),
            style = MaterialTheme.typography.body1
        )
        ClassificationOption(
            text = stringResource(R.string.commute), classification = TripClassification.COMMUTE,
            selected = classification == TripClassification.COMMUTE, onSelect = onClassificationSelected,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        ClassificationOption(
            text = stringResource(R.string.business), classification = TripClassification.BUSINESS,
            selected = classification == TripClassification.BUSINESS,
            onSelect = onClassificationSelected,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        // The PRIVATE value is shown with the personal label.
        ClassificationOption(
            text = stringResource(R.string.personal), classification = TripClassification.PRIVATE,
            selected = classification == TripClassification.PRIVATE,
            onSelect = onClassificationSelected,
            modifier = Modifier.padding(horizontal = 8.dp)
        )
        // The padding comes before the height and the background, so this draws a 6dp clear gap
        // and then a 1dp dark line across the full width, 7dp in total.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
                .height(1.dp)
                .background(colorResource(R.color.dark_gray), RectangleShape)
        )
        AppComponents.ButtonWithLabel(
            text = stringResource(R.string.btn_save),
            onClick = { onSaveClicked.invoke() },
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth())
    }
}

@Composable
fun ClassificationScreen(viewModel: MapShape = ownerBoundViewModel(), onSaveClicked: (TripClassification) -> Unit) {
    // Collection runs only while the lifecycle is at least STARTED.
    val classification by viewModel.type.collectAsStateWithLifecycle()
    ClassificationOptions(classification = classification,
        onClassificationSelected = { newClassification ->
            viewModel.updateType(newClassification)
        },
        onSaveClicked = {
            onSaveClicked.invoke(classification)
        })
}

@Composable
fun ClassificationOption(
    modifier: Modifier,
    text: String,
    classification: TripClassification,
    selected: Boolean,
    onSelect: (TripClassification) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the radio button gets a click handler, and the label text does not. The handler
        // always reports this row's fixed classification, so tapping an already selected row calls
        // onSelect again with the same value.
        AppComponents.SelectionRadioButton(
            null,
            selected,
            false,
            { onSelect.invoke(classification) }
        )

        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = adjustedTextStyle(MaterialTheme.typography.body1)
        )
    }
}
