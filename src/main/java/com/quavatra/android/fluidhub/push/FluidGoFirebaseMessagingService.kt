/*
 * Receives Firebase push messages that carry a notification block. It maps the notificationType
 * data field to a PushTarget built from the matching id field, then shows the notification on an
 * IO coroutine scope. Booking pushes also start a separate fetch of that booking. The
 * SupervisorJob keeps one failed launch from cancelling the other, and cancelling it in onDestroy
 * stops any work still running.
 */
package com.quavatra.android.fluidhub.push

import app.billing.result.BookingProvider
import app.detail.model.BookingDetail
import app.detail.model.CommunityInvitation
import app.detail.model.NewsDetail
import app.detail.model.NotificationType
import app.detail.model.PushTarget
import app.detail.model.RideMatchesPushTarget
import app.detail.model.RideSharingOfferDetail
import app.push.BaseMessagingService
import app.push.FetchBookingRemote
import app.push.PushIntentFactory
import app.push.ShowPushNotification
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class FluidGoFirebaseMessagingService : BaseMessagingService() {

  override fun onNewToken(token: String) {
  }

  lateinit var notificationRouter: PushIntentFactory
  lateinit var pushHandler: BookingProvider

  private val job = SupervisorJob()
  val scope = CoroutineScope(Dispatchers.IO + job)

  override fun onDestroy() {
    super.onDestroy()
    job.cancel()
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    // Data-only messages, which have no notification block, match no branch and are ignored.
    when {
      remoteMessage.notification != null -> {
        val notification = remoteMessage.notification!!
        val data = remoteMessage.data
        val notificationType = data["notificationType"]
        // A missing id gives a null target. For example, BOOKING_RELATED without "bookingId"
        // yields null, so no fetch runs, but the notification is still shown with a null model.
        val model: PushTarget? = when (NotificationType.fromValue(notificationType)) {
          NotificationType.NEWS_RELATED -> data["newsId"]?.let { NewsDetail(newsId = it) }
          NotificationType.RIDE_SHARING_LIST_RELATED -> RideMatchesPushTarget
          NotificationType.RIDE_SHARING_RELATED ->
            data["offerId"]?.let { RideSharingOfferDetail(offerId = it) }
          NotificationType.COMMUNITY_INVITATION -> data["communityId"]?.let { CommunityInvitation(communityId = it) }
          NotificationType.BOOKING_RELATED -> data["bookingId"]?.let { BookingDetail(bookingId = it) }
          null -> null
        }
        if (model is BookingDetail) {
          model.bookingId?.let { bookingId ->
            scope.launch {
              FetchBookingRemote(this@FluidGoFirebaseMessagingService, bookingId).fetch()
            }
          }
        }
        scope.launch {
          ShowPushNotification(this@FluidGoFirebaseMessagingService, model, notification).show()
        }
      }
    }
  }
}
