/*
 * Fixed composable fragments and sample detail screens built from literal data. The first three
 * lambdas are small standalone pieces: a faded notice text, a row pairing an arrow image with a
 * description, and an outlined icon. Each of the last three builds a RideSharingDetailsUi from
 * sample values and the current clock. It passes that to RideSharingDetailsContent with eight
 * handlers in a fixed order: a PreviewCallback, a PreviewAction, two more PreviewCallbacks, two
 * no-op string pair lambdas, a last PreviewCallback and a PreviewAction.
 */
package app.keys

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.R

import app.image.DrawableImage

import app.model.RewardCommunity

import app.ridesharing.RideSharingItem
import app.ridesharing.TripDirection

import app.ridesharing2.CancelState
import app.ridesharing2.DriverDetailState
import app.ridesharing2.DuplicateState
import app.ridesharing2.EditAction
import app.ridesharing2.PassengerDetailState
import app.ridesharing2.RideSharingDetailsUi

import ui.community.CancelType
import ui.community.EditType

import com.quavatra.biz.api.msc.model.Gender
import com.quavatra.biz.api.msc.model.RideSharingPassenger
import com.quavatra.biz.api.msc.model.RideSharingRequest
import com.quavatra.biz.api.msc.model.RideSharingRequestState

import java.time.LocalDate
import java.time.LocalDateTime

object RidePreviewContent {
    /**
     * Draws the text in the color from colorScheme.e() with its alpha set to 0.5 whatever it was
     * before; copy returns a new Color and leaves the theme's value unchanged.
     */
    val preview0: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.directions_are_not_available_content),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
            color = MaterialTheme.colorScheme.e().copy(alpha = 0.5f),
            style = MaterialTheme.typography.i
        )
    }

    /**
     * The Column holds a single Row, so it adds no spacing of its own. The Row spans the full
     * width and leaves the text whatever the image and the 8dp gap do not use.
     */
    val preview1: @Composable () -> Unit = {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifiers apply outside-in, so both paddings wrap the 28dp size. The image takes
                // 28 + 6 = 34dp across and 28 + 12 + 12 = 52dp down, which sets the row height
                // unless the text is taller.
                DrawableImage(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .padding(start = 6.dp)
                        .size(28.dp),
                    drawableRes = R.drawable.im_arrow_up_right
                )
                // weight(1f) comes from the Row's scope and gives the text all remaining width, so
                // long strings wrap instead of pushing the image aside; its 12dp vertical padding
                // matches the image's.
                Text(
                    text = stringResource(R.string.ride_sharing_ride_preview_description_subtext),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 12.dp),
                    style = MaterialTheme.typography.i
                )
            }
        }
    }

    /**
     * With no contentDescription, accessibility services ignore the icon. No tint is passed, so
     * Icon falls back to its default tint from the current content color.
     */
    val preview2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_private_outlined),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    // No-op callbacks handed to the previews
    val preview3: (String, String) -> Unit = { _, _ -> }

    /**
     * Fills the second string pair slot in preview5; preview6/7 and preview9/10 fill the same
     * slots for the later screens, and all of them ignore both arguments.
     */
    val preview4: (String, String) -> Unit = { _, _ -> }

    /**
     * Reads LocalDate.now() and LocalDateTime.now() while composing, so the title and times change
     * between renders. The end item is a separate now() call plus 1h42m, so a start of 08:00 gives
     * an end near 09:42. The driver state holds two requests (ACCEPTED and PENDING), one DECLINED
     * request, the id list ["1"], RIDE_OFFER for both cancel and edit types, and all three of
     * EditAction, DuplicateState and CancelState.
     */
    val preview5: @Composable () -> Unit = {
        RideSharingDetailsContent(
            RideSharingDetailsUi(
                "Ride on ${LocalDate.now()} (Private)",
                false,
                true,
                RideSharingItem(
                    "1",
                    LocalDateTime.now(),
                    true,
                    true,
                    "Origin",
                    TripDirection.DEPARTURE
                ),
                RideSharingItem(
                    "2",
                    LocalDateTime.now().plusHours(1).plusMinutes(42),
                    false,
                    true,
                    "Destination",
                    TripDirection.ARRIVAL
                ),
                previewRides,
                DriverDetailState(
                    true,
                    listOf(
                        RideSharingRequest(
                            "1",
                            RideSharingPassenger("Passenger #1", Gender.OTHER, null),
                            RideSharingRequestState.ACCEPTED,
                            null
                        ),
                        RideSharingRequest(
                            "2",
                            RideSharingPassenger("Passenger #2", Gender.OTHER, null),
                            RideSharingRequestState.PENDING,
                            null
                        )
                    ),
                    listOf(
                        RideSharingRequest(
                            "",
                            RideSharingPassenger("Passenger #1", Gender.OTHER, null),
                            RideSharingRequestState.DECLINED,
                            null
                        )
                    ),
                    listOf("1"),
                    CancelType.RIDE_OFFER,
                    EditType.RIDE_OFFER,
                    setOf(EditAction, DuplicateState, CancelState)
                ),
                listOf(
                    RewardCommunity("123", "Test Reward Community", null, "Point", 42, 123)
                ),
                "This is test message",
                "Monday, Friday"
            ),
            PreviewCallback.callback0,
            PreviewAction.action0,
            PreviewCallback.callback1,
            PreviewCallback.callback2,
            preview3,
            preview4,
            PreviewCallback.callback3,
            PreviewAction.action1
        )
    }

    /**
     * Passed as the first string pair handler in preview8 and ignores both arguments.
     */
    val preview6: (String, String) -> Unit = { _, _ -> }

    val preview7: (String, String) -> Unit = { _, _ -> }

    /**
     * Differs from preview5 in several ways: the two booleans after the title are swapped to true
     * and false, the end item's first boolean is true, and all three lists in the driver state are
     * empty. It uses callback4 to callback7 with action2 and action3.
     */
    val preview8: @Composable () -> Unit = {
        RideSharingDetailsContent(
            RideSharingDetailsUi(
                "Ride on ${LocalDate.now()} (Business)",
                true,
                false,
                RideSharingItem(
                    "1",
                    LocalDateTime.now(),
                    true,
                    true,
                    "Origin",
                    TripDirection.DEPARTURE
                ),
                RideSharingItem(
                    "2",
                    LocalDateTime.now().plusHours(1).plusMinutes(42),
                    true,
                    true,
                    "Destination",
                    TripDirection.ARRIVAL
                ),
                previewRides,
                DriverDetailState(
                    true,
                    emptyList(),
                    emptyList(),
                    emptyList(),
                    CancelType.RIDE_OFFER,
                    EditType.RIDE_OFFER,
                    setOf(EditAction, DuplicateState, CancelState)
                ),
                listOf(
                    RewardCommunity("123", "Test Reward Community", null, "Point", 42, 123)
                ),
                "This is test message",
                "Monday, Friday"
            ),
            PreviewCallback.callback4,
            PreviewAction.action2,
            PreviewCallback.callback5,
            PreviewCallback.callback6,
            preview6,
            preview7,
            PreviewCallback.callback7,
            PreviewAction.action3
        )
    }

    /**
     * First string pair handler of preview11; it ignores both arguments.
     */
    val preview9: (String, String) -> Unit = { _, _ -> }

    val preview10: (String, String) -> Unit = { _, _ -> }

    /**
     * Both booleans after the title are false, and so is the start item's first boolean. An empty
     * list is passed where the other screens pass previewRides. PassengerDetailState takes the
     * place of DriverDetailState, with two nulls, Gender.OTHER and a sample name. Handlers are
     * callback8 to callback11 with action4 and action5, so each screen gets its own instances.
     */
    val preview11: @Composable () -> Unit = {
        RideSharingDetailsContent(
            RideSharingDetailsUi(
                "Ride on ${LocalDate.now()} (Commute trip)",
                false,
                false,
                RideSharingItem(
                    "1",
                    LocalDateTime.now(),
                    false,
                    true,
                    "Origin",
                    TripDirection.DEPARTURE
                ),
                RideSharingItem(
                    "2",
                    LocalDateTime.now().plusHours(1).plusMinutes(42),
                    true,
                    true,
                    "Destination",
                    TripDirection.ARRIVAL
                ),
                emptyList(),
                PassengerDetailState(null, null, Gender.OTHER, "John Doe"),
                listOf(
                    RewardCommunity("123", "Test Reward Community", null, "Point", 42, 123)
                ),
                "This is test message",
                "Monday, Friday"
            ),
            PreviewCallback.callback8,
            PreviewAction.action4,
            PreviewCallback.callback9,
            PreviewCallback.callback10,
            preview9,
            preview10,
            PreviewCallback.callback11,
            PreviewAction.action5
        )
    }
}
