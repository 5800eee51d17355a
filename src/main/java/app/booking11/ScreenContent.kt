package app.booking11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.BookingViewModel
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import com.quavatra.biz.api.msc.model.ProductType

/**
 * The booking detail screen of [BookingDetailComposeActivity] in its plainest form: progress until the booking's
 * [productType] is known; a ticket's detail is [BookingTicketContent]; else the details heading, the product type's description, the booking's map ([BookingMapContent]), its locks ([BookingLocksContent]), the points its ride earns ([BookingRewardsContent]) and the activity's one action,
 * cancelling the booking (the activity finishes when the cancel sheet reports a refresh).
 */
@Composable
internal fun ScreenContent(activity: BookingDetailComposeActivity, productType: ProductType?) {
    if (productType == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    if (productType == ProductType.TICKET) {
        BookingTicketContent(activity)
        return
    }
    Column(
        Modifier.fillMaxSize().padding(BookingDetailComposeActivity.contentPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(stringResource(R.string.booking_detail_label), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(BookingViewModel.descriptionResId(productType)))
        BookingMapContent(activity, Modifier.fillMaxWidth().height(280.dp))
        BookingLocksContent(activity)
        BookingRewardsContent(activity)
        OutlinedButton(onClick = { activity.showCancelBookingFragment(activity.bookingId) }) {
            Text(stringResource(R.string.booking_cancel_button))
        }
    }
}
