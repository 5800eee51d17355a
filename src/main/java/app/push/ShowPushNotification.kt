/*
 * Posts a received push as a notification. It builds the tap intent through the service's router,
 * then fills in the channel, title and body from the message, falling back to a string resource
 * for each one that is missing.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.availability3.AppHelpers
import app.detail.model.PushTarget
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.push.FluidGoFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class ShowPushNotification(
    private val service: FluidGoFirebaseMessagingService,
    private val target: PushTarget?,
    private val notification: RemoteMessage.Notification,
) {
    suspend fun show() {
        val pendingIntent = service.notificationRouter.buildPendingIntent(service, service.scope, target)
        val channelId = notification.channelId ?: AppHelpers.resources.getString(R.string.push_fluidgo_default_channel_id)
        val builder = NotificationCompat.Builder(service, channelId)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(notification.title ?: service.getString(R.string.push_fluidgo_title))
            .setColor(ContextCompat.getColor(AppHelpers.appContext!!, R.color.accent))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.body ?: service.getString(R.string.push_fluidgo_text)))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The fixed id 1 makes each new push replace the previous notification rather than stack
        // with it; if the notification service is unavailable, nothing is shown.
        manager?.notify(1, builder.build())
    }
}
