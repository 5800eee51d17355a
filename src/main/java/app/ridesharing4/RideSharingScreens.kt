/*
 * Compose sections for the ride-sharing trip form. RideSharingForm builds a Scaffold and hands its
 * top bar and body to other composables, passing every value and callback through unchanged. Each
 * smaller section draws a heading text and then a rounded container around a content composable.
 * The only state held here is a reset counter in the time picker. Every edit goes out through
 * callbacks, so the caller owns the values and must pass updated ones back in.
 */
package app.ridesharing4
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import com.quavatra.biz.api.msc.model.Community
import com.quavatra.biz.api.msc.model.TripClassification
import com.google.firebase.components.i
import java.time.LocalTime

/**
 * Seven heading string resources, listed from route to communities.
 */
val labelResIds = listOf(
    R.string.ride_share_route_title,
    R.string.ride_share_title_hint,
    R.string.ride_share_time_title,
    R.string.ride_share_repeat_title,
    R.string.ride_share_level_title,
    R.string.ride_share_message_title,
    R.string.ride_share_communities_title,
)

/**
 * Heading text with top and bottom padding, then a container with 8dp rounded corners holding
 * ConfirmButtonContent, which receives onClick unchanged.
 */
@Composable
fun ConfirmButton(onClick: () -> Unit) {
    Text(
        i.K(R.string.app_desc),
        modifier = Modifier
            .padding(top = 24.dp, bottom = 12.dp),
        style = MaterialTheme.typography.f
    )

    i.c(shape = RoundedCornerShape(8.dp)) {
        ConfirmButtonContent(onClick)
    }
}

/**
 * Stateless: the caller supplies all values and receives all edits, so the screen shows only what
 * the caller holds after each recomposition.
 */
@Composable
fun RideSharingForm(
    appBarTitle: String,
    subtitle: String?,
    originName: String?,
    destinationName: String?,
    weekdays: List<Boolean>?,
    time: LocalTime?,
    title: String?,
    message: String?,
    category: TripClassification,
    route: RouteState?,
    isSubmitting: Boolean,
    communitiesVisible: Boolean,
    communities: List<Community>?,
    onTopBarAction: (String) -> Unit,
    onDelete: () -> Unit,
    onWeekdayToggle: (Int) -> Unit,
    onTimeChange: (LocalTime) -> Unit,
    onTitleChange: (String) -> Unit,
    onMessageChange: (String) -> Unit,
    onCategoryChange: (TripClassification) -> Unit,
    onCommunityToggle: (Community) -> Unit,
    onDestinationClick: () -> Unit,
    onOriginClick: () -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit
) {

    // The top bar gets the titles, endpoint names and the back, delete and top-bar actions. The
    // body gets everything else, including isSubmitting and onSubmit.
    Scaffold(
        topBar = {
            BookingContentLambda(appBarTitle, subtitle, onBack, originName, destinationName, onDelete, onTopBarAction)
        },
        content = {
            TripSummaryContent(route, onOriginClick, onDestinationClick, weekdays, onWeekdayToggle, time, onTimeChange, title, onTitleChange, message, onMessageChange, category, onCategoryChange, communitiesVisible, communities, onCommunityToggle, isSubmitting, onSubmit)
        }
    )
}

/**
 * Title heading followed by a full-width text field.
 */
@Composable
fun InfoCard(title: String, onTitleChange: (String) -> Unit) {
    Text(
        i.K(R.string.ride_sharing_title),
        modifier = Modifier
            .padding(top = 24.dp),
        style = MaterialTheme.typography.f
    )

    // The field shows only the value passed in, so typing appears only once the caller returns the
    // new title. It is at least five lines tall and capitalizes the start of sentences.
    TextField(
        value = title,
        onValueChange = onTitleChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        textStyle = MaterialTheme.typography.j,
        placeholder = { InfoCardPlaceholder() },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
        minLines = 5,
        colors = TextFieldDefaults.textFieldColors(backgroundColor = MaterialTheme.colors.i())
    )
}

/**
 * Heading text, then a container with 8dp rounded corners holding ActionCardContent, which gets
 * the text and its change callback.
 */
@Composable
fun ActionCard(text: String, onTextChange: (String) -> Unit) {
    Text(
        i.K(R.string.ride_sharing_repeat),
        modifier = Modifier
            .padding(top = 24.dp, bottom = 12.dp),
        style = MaterialTheme.typography.f
    )

    i.c(Modifier, RoundedCornerShape(8.dp)) {
        ActionCardContent(text, onTextChange)
    }
}

@Composable
fun TimePickerSection(time: LocalTime?, onTimeChange: (LocalTime) -> Unit) {
    // The counter is remembered across recompositions and is passed to TimePickerContent as a
    // value that differs after every time change.
    val resetKey = remember { mutableIntStateOf(0) }

    // Runs on first composition and again each time the time differs from the previous value. The
    // counter is 1 after the first run and rises by one per change.
    LaunchedEffect(time) {
        resetKey.intValue++
    }

    Text(
        i.K(R.string.ride_sharing_time_label),
        modifier = Modifier
            .padding(top = 24.dp, bottom = 12.dp),
        style = MaterialTheme.typography.f
    )

    i.c(Modifier, RoundedCornerShape(8.dp)) {
        TimePickerContent(resetKey, time, onTimeChange)
    }
}

/**
 * The container is full width with 6dp corners, unlike the 8dp corners of the other sections.
 */
@Composable
fun CommunityList(communities: List<Community>, onCommunityToggle: (Community) -> Unit) {
    Text(
        i.K(R.string.ride_sharing_communities),
        modifier = Modifier
            .padding(top = 24.dp, bottom = 12.dp),
        style = MaterialTheme.typography.f
    )

    i.c(Modifier.fillMaxWidth(), RoundedCornerShape(6.dp)) {
        CommunityListContent(communities, onCommunityToggle)
    }
}
