/*
 * Turns a push target into a PendingIntent that opens the matching screen, with the target's id as
 * an extra. For a booking it first reads the cached booking's product type, and the toggle uses it
 * to pick the new or legacy detail screen. A null target opens the main screen.
 */
package app.push

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.billing.result.BookingProvider
import app.detail.model.BookingDetail
import app.detail.model.CommunityInvitation
import app.detail.model.NewsDetail
import app.detail.model.PushTarget
import app.detail.model.RideMatchesPushTarget
import app.detail.model.RideSharingOfferDetail
import app.model.AppBuildInfo
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity
import com.quavatra.android.fluidhub.ui.feature.news.services.NewsListActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class PushIntentFactory(private val bookingProvider: BookingProvider, private val featureToggles: AppBuildInfo) {

    suspend fun buildPendingIntent(context: Context, scope: CoroutineScope, target: PushTarget?): PendingIntent {
        val intent = when (target) {
            is BookingDetail -> {
                // Calling async and then await at once just suspends until the cache read ends; a
                // missing booking gives a null product type, which is still passed to the toggle.
                val productType = scope.async {
                    bookingProvider.loadFromCache(target.bookingId)?.booking?.priveRex?.productType
                }.await()
                // Both detail screens read the booking id from the extra "bookingId".
                if (featureToggles.isNewBookingDetailEnabled(productType)) {
                    Intent(context, BookingDetailComposeActivity::class.java).apply {
                        putExtra("bookingId", target.bookingId)
                    }
                } else {
                    // The legacy detail screen (BookingDetailActivity) isn't in the build: named by class name.
                    Intent().setClassName(context, "com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity").apply {
                        putExtra("bookingId", target.bookingId)
                    }
                }
            }

            is CommunityInvitation -> Intent(context, MainActivity::class.java).apply {
                putExtra("invitationCommunityId", target.communityId)
            }

            is NewsDetail -> Intent(context, NewsListActivity::class.java).apply {
                putExtra("show_full_screen", true)
                putExtra("news_id", target.newsId)
            }

            // Matched by equality, not by type; it adds no id, only the flag that shows the latest
            // matches.
            RideMatchesPushTarget -> Intent(context, RideSharingProductListActivity::class.java).apply {
                putExtra("extra_show_latest_matches", true)
            }

            is RideSharingOfferDetail -> Intent(context, RideSharingOffersActivity::class.java).apply {
                putExtra("extra_ride_id", target.offerId)
            }

            null -> Intent(context, MainActivity::class.java)
        }

        // If the target activity is already in the task, the activities above it are closed
        // instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // With request code 0 and UPDATE_CURRENT, intents for the same screen share one
        // PendingIntent, and the newest push replaces its extras; ONE_SHOT lets it fire once.
        return PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
