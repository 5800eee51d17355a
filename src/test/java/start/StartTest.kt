package start

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.webview.WebViewScreenBinding
import com.quavatra.android.fluidgo.moves.Application
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.ScreenType
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.recyclerview.user_group.detail.UserGroupDetailActivity
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.SpendingsActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity
import com.quavatra.android.fluidhub.ui.feature.news.services.NewsListActivity
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The program's start: the manifest's Application runs onCreate to its end (its last step creates the
 * default notification channel), the launcher activity shows the main screen's bottom bar with the configured tabs,
 * and the app's launch, with no session on the device, sends the user to the sign-in screen; signed in there, the
 * user is back on the main screen, whose tabs show what the backend stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class],
    instrumentedPackages = ["com.google.android.gms.security"],
)
class StartTest {
    @Test
    fun launcherShowsTheMainScreenTabs() {
        // Frames run only as the clock advances, so the splash screen's redraws don't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Application)
        val channelId = app.getString(R.string.default_firebase_notification_channel_id)
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel(channelId))

        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

        val composeRoots = viewTree(activity.window.decorView).filterIsInstance<ViewRootForTest>()
        val texts = composeRoots.flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertEquals(listOf("Home", "Nearby", "News", "Services", "Profile"), texts)

        val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(UnauthenticatedActivity::class.java.name, started?.component?.className)
    }

    /**
     * An app deep link under a configured prefix (general.deeplinks) opens the main screen at the destination
     * its route names, with a new main screen whose tab extra is that destination; a link under no prefix opens none.
     */
    @Test
    fun appDeepLinkOpensItsMainScreenDestination() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        for ((link, tab) in listOf("com.quavatra.android.fluidgo.moves://moves/news?token=t1" to ScreenType.News,
                "com.quavatra.android.fluidgo.moves://elsewhere/news" to null)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
            Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            val main = started.filter { it.component?.className == MainActivity::class.java.name }
            assertEquals(link, listOfNotNull(tab), main.map { it.getSerializableExtra("extra_selected_tab") })
        }
    }

    /**
     * Signed in on the sign-in screen, the user is back on the main screen; each tab shows what the backend stand-in
     * serves; a news entry opens its page in the news list; the Profile tab's account menu opens a user group,
     * the spendings, the payment methods, a configured web page and the support e-mail.
     * A route and its detail from there: Home's "Where to?" plans a route between two searched places, and a trip opens its detail. (One run of the host for all: the compose dispatcher of
     * one run outlives the next run's looper.)
     */
    @Test
    fun signedInUserSeesEachTabAndPlansARoute() {
        val backend = BackendServer.start()
        // Routes "leaving now" are planned at the stand-in's now: the next 10:00 in the city, when the timetable runs.
        val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
        val morning = now.toLocalDate().atTime(10, 0).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
        backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), Duration.between(now, morning))
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            assertTrue(driver.current is UnauthenticatedActivity)
            // The sign-in screen's steps fade over 0.7 s: each waits until the last has gone before its tap.
            perform(driver, "tap:Sign in", "idle:1500", "type:E-mail=alex@example.org", "tap:Sign in", "idle:1500",
                "wait:Enter your password", "type:Password=moves-pass-1", "tap:Sign in", "wait:Riverside Neighbours")
            assertTrue(driver.current is MainActivity)
            // As the splash screen ends, the app asks for the permission to show push notifications (API 33 and later).
            val asked = shadowOf(driver.current).lastRequestedPermission?.requestedPermissions?.toList()
            assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), asked)
            assertTrue(driver.texts().toString(), driver.texts().contains("Where to?"))

            val shown = mapOf("News" to "Tram 2 diverted this weekend", "Services" to "City Bikes", "Profile" to "News")
            for (tab in listOf("Nearby", "News", "Services", "Profile", "Home")) {
                perform(driver, "tap:$tab", "idle:1000")
                assertEquals(listOf(tab), selectedTabs(driver.current))
                shown[tab]?.let { assertTrue("$tab shows $it", driver.texts().dropLast(5).contains(it)) }
            }

            // A feed entry opens on its page in the news list; back shows the list at its category.
            perform(driver, "tap:News", "idle:1000", "tap:Tram 2 diverted this weekend")
            assertTrue(driver.current is NewsListActivity)
            // The entry was published five hours before the stand-in's seed (its "hoursAgo"), in the city's zone.
            val published = java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.SHORT)
                .format(java.time.ZonedDateTime.now(backend.store.msp.zone).minusHours(5))
            assertTrue(driver.texts().containsAll(listOf("Traffic", "City news · $published", "Tram 2 diverted this weekend")))
            perform(driver, "back")
            assertTrue(driver.texts().containsAll(listOf("Traffic", "Tram 2 diverted this weekend\n$published")))
            perform(driver, "back", "tap:Profile", "idle:2500")

            // A user group, the spendings and the payment methods from the Profile tab's menu: screens bound through data binding.
            perform(driver, "tap:Residents", "idle:2000")
            assertTrue(driver.current is UserGroupDetailActivity)
            assertTrue(driver.texts().contains("People living in the city"))
            perform(driver, "back", "tap:Billing", "idle:2500")
            assertTrue(driver.current is SpendingsActivity)
            assertTrue(driver.texts().toString(), driver.texts().contains("This month"))
            perform(driver, "back", "tap:Payment methods", "idle:2500")
            assertTrue(driver.current is PaymentMethodsActivity)
            assertTrue(driver.texts().containsAll(listOf("Visa **** 4242", "Expires 08/2029")))

            // The configured extra page opens in the web view with the user's token as its bearer parameter.
            perform(driver, "back", "scroll", "tap:Questions and answers", "idle:1000")
            val page = Uri.parse(shadowOf(((driver.current as WebViewActivity).binding as WebViewScreenBinding).webView).lastLoadedUrl)
            assertEquals("https://moves.example/faq", page.buildUpon().clearQuery().build().toString())
            assertEquals(backend.store.userByEmail("alex@example.org")?.id, backend.store.accessTokens[page.getQueryParameter("bearer")]?.first)
            // The support entry writes an e-mail to the MSP's support address.
            perform(driver, "back", "scroll", "tap:Contact us by e-mail")
            val mail = driver.started.last()
            assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
            assertEquals(listOf("support@moves.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
            perform(driver, "tap:Home", "idle:1000")

            perform(driver, "tap:Where to?", "type:Search=Tech", "idle:1500", "tap:Tech Park North", "idle:1000",
                "tap:Start:", "type:Search=Central", "idle:1500", "tap:Central Station", "idle:1000", "tap:Search routes",
                "wait:€2.40")
            assertTrue(driver.current is RouteActivity)
            driver.perform("tap:€2.40")
            assertTrue(driver.current is RouteDetailActivity)
            assertTrue(driver.texts().containsAll(listOf("Central Station", "City Transit", "Tech Park North")))
        } finally {
            driver.close()
            backend.stop()
        }
    }

    private fun perform(driver: StartDriver, vararg steps: String) = steps.forEach { driver.perform(it) }

    /** The labels of the bottom bar's selected items. */
    private fun selectedTabs(activity: android.app.Activity): List<String> =
        viewTree(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
            .flatMap { nodes(it) }.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
