/*
 * Creates the messaging service through Robolectric and hands it a RemoteMessage built from a
 * Bundle of notification and data keys. It waits until the shadow notification manager holds a
 * notification, then checks that notification's title. It also reads the Intent saved in the
 * notification's content PendingIntent to check the target activity and the news id extra.
 */
package com.quavatra.android.fluidhub.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.quavatra.android.fluidhub.ui.feature.news.services.NewsListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller
import testsupport.idleUntil

/**
 * A push message received by the app's messaging service (its fields filled from the application
 * component) is shown as a notification whose tap opens its target, here a news entry in the news list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class PushNotificationTest {
    @Test
    fun aNewsPushIsShownAndOpensItsEntry() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate before any message is delivered to it.
        val service = Robolectric.buildService(FluidGoFirebaseMessagingService::class.java).create().get()
        // Keys with the gcm.n. prefix are the ones RemoteMessage reads as its notification part;
        // notificationType and newsId are plain data entries.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Tram 2 diverted")
            putString("gcm.n.body", "Stops moved this weekend")
            putString("notificationType", "NEWS_RELATED")
            putString("newsId", "news-7")
        }))

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Waits until at least one notification exists, so the read below is never made against an
        // empty manager.
        idleUntil { notifications.size() > 0 }
        val shown = notifications.getNotification(1)
        assertEquals("Tram 2 diverted", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the Intent the PendingIntent was built from, so the target and extras are
        // checked without firing it.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(NewsListActivity::class.java.name, opens.component?.className)
        // The message's newsId arrives in the opened Intent under the extra key news_id.
        assertEquals("news-7", opens.getStringExtra("news_id"))
    }
}
