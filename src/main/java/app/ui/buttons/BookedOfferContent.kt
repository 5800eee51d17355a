/*
 * Returns a composable lambda whose loosely typed parameters are cast to concrete types chosen by
 * kind. Kind 0 stacks three parts: a header row with an optional month badge, title and subtitle,
 * origin and destination labels and an optional icon; a 1 dp divider; and a row with the driver
 * info and ride buttons. Any other kind casts every parameter except spacing to the types
 * BookingDetailContent takes and passes them on in the same order. spacing is used only on the
 * kind 0 path.
 */
package app.ui.buttons

import android.graphics.Bitmap
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import bookingdetails.BookingDetailContent
import com.quavatra.biz.api.msc.model.PriveRexRideSharingDetailsOffer
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.LocationProduct
import datebadge.MonthTitle
import drivers.DriverInfo
import java.io.Serializable
import rideproducts.CreateRideButtons
import routes.LabeledValue
import textstyles.asBoldStyle

// kind 0 renders the booked ride sharing offer, any other kind renders the booking detail content.
fun BookedOfferContent(
    kind: Int,
    ride: Parcelable?,
    departureTimeString: String?,
    title: String?,
    subtitle: String?,
    offer: Serializable?,
    origin: Serializable?,
    destination: Serializable?,
    showIcon: Boolean,
    firstExtra: Any?,
    secondExtra: Any?,
    spacing: Int,
): @Composable () -> Unit = {
    when (kind) {
        // Kind 0 expects ride to be a Driver, offer a PriveRexRideSharingDetailsOffer, origin
        // and destination LocationProduct values and both extras lists; a value of any other type
        // makes its cast throw.
        0 -> {
            // Arrangement.spacedBy puts 8 dp between the header row, the divider and the driver
            // row.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The driver is cast once here and read twice: a null driver gives the header row
                // an extra 8 dp bottom padding and leaves DriverInfo out of the lower row.
                val driver = ride as Driver?
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(top = 8.dp)
                        .then(if (driver == null) Modifier.padding(bottom = 8.dp) else Modifier),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The month badge needs both a departure time string and a day of month from
                    // the offer's departure time; if either is missing, no badge is drawn. The
                    // offer is cast only when the string is non-null.
                    if (departureTimeString != null) {
                        val bookedOffer = offer as PriveRexRideSharingDetailsOffer?
                        val dayOfMonth = bookedOffer?.departureTime?.dayOfMonth
                        if (dayOfMonth != null) {
                            MonthTitle(
                                dayOfMonth,
                                Modifier.size(48.dp).align(Alignment.CenterVertically),
                                departureTimeString
                            )
                        }
                    }

                    Column {
                        // A null title becomes an empty string, so the title Text is always laid
                        // out and keeps the column's place in the row.
                        Text(
                            text = title ?: "",
                            style = asBoldStyle(MaterialTheme.typography.body2)
                        )
                        if (subtitle != null) {
                            // The gap is one dp less than spacing, so spacing 5 gives 4 dp between
                            // title and subtitle.
                            Spacer(Modifier.height(spacing.dp - 1.dp))
                            Text(
                                text = subtitle,
                                style = asBoldStyle(MaterialTheme.typography.body2)
                            )
                        }
                    }

                    // Weight 1f gives this column all width left after the fixed parts, which
                    // pushes the optional icon to the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        // A null origin or a null name falls back to a string resource; the
                        // destination below follows the same rule with its own resource.
                        val originName = (origin as LocationProduct?)?.name
                            ?: stringResource(2131886986)
                        val destinationName = (destination as LocationProduct?)?.name
                            ?: stringResource(2131886982)
                        // The same spacing value goes on to LabeledValue, so both sides of the
                        // header follow one spacing setting.
                        LabeledValue(spacing, originName, destinationName)
                    }

                    if (showIcon) {
                        Icon(
                            painter = painterResource(2131165632),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp).align(Alignment.CenterVertically),
                            tint = colorResource(2131034353)
                        )
                    }
                }

                // Divider between the offer header and the driver row
                Spacer(
                    Modifier.fillMaxWidth()
                        .height(1.dp)
                        .background(colorResource(2131035110))
                )

                // No top padding here, because the column's 8 dp spacing already separates this
                // row from the divider.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (driver != null) {
                        DriverInfo(driver)
                    }
                    // The weighted spacer keeps CreateRideButtons at the right edge whether or not
                    // DriverInfo is drawn.
                    Spacer(Modifier.weight(1f))
                    // Both extras are cast to List<*> with no element check, so each entry's type
                    // is taken on trust by CreateRideButtons.
                    CreateRideButtons(firstExtra as List<*>?, secondExtra as List<*>?)
                }
            }
        }
        else -> {
            // This path expects ride as a Bitmap, offer, origin, destination and firstExtra as
            // strings, and secondExtra as a non-null function; a null secondExtra makes its cast
            // throw.
            BookingDetailContent(
                ride as Bitmap?,
                departureTimeString,
                title,
                subtitle,
                offer as String?,
                origin as String?,
                destination as String?,
                showIcon,
                firstExtra as String?,
                secondExtra as () -> Unit
            )
        }
    }
}
