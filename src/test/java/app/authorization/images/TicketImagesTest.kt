package app.authorization.images

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.providers.DatabaseModule
import app.auth.result.AuthProvider
import app.booking9.BookingRepositoryImpl
import app.di2.AppComponent
import app.favorites.NtpClockProvider
import app.store3.DataSource
import app.ticket.ui.ProductAuthorizations
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.r_2
import com.squareup.picasso.PicassoProvider
import com.quavatra.android.fluidgo.moves.Hilt_Application
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.BookingDetailAuthorizationsView
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystem
import start.ShadowProviderInstaller
import start.viewTree
import stubs.backend.BackendServer

/**
 * Job 8.11: the ticket of a booking in the backend stand-in's seed, listed as the booking detail lists its
 * authorizations (BookingDetailAuthorizationsView), opens its image screen with the ticket's button: the screen is
 * secured (FLAG_SECURE), pages through the ticket's images for its state on the trusted clock, and is at full
 * brightness while shown, handing the brightness back when paused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security", "com.lyft.kronos"])
class TicketImagesTest {
    private val application = RuntimeEnvironment.getApplication()
    private val component = (application as Hilt_Application).generatedComponent() as AppComponent
    private val backend = BackendServer.start(java.net.URI(DatabaseModule.provideConfigurationSchema(application).webservice.bizURL).port)

    @After
    fun stop() = backend.stop()

    @Test
    fun ticketButtonOpensTheSecuredImageScreenAtFullBrightness() {
        val ticket = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "ticket-single" }
        val booking = runBlocking {
            (component.authProvider.get() as AuthProvider).signInWithEmail("alex@example.org", "moves-pass-1")
            (component.bookingProvider.get() as BookingRepositoryImpl).loadBookingData(ticket.id, DataSource.Remote)
        }
        // The trusted clock as after a sync with its time servers (Kronos's cache: this boot, no offset; Kronos reads
        // the device's clocks, which the sandbox keeps, as instrumented).
        application.getSharedPreferences("com.lyft.kronos.shared_preferences", Context.MODE_PRIVATE).edit()
            .putLong("com.lyft.kronos.cached_current_time", ShadowSystem.currentTimeMillis())
            .putLong("com.lyft.kronos.cached_elapsed_time", SystemClock.elapsedRealtime())
            .putLong("com.lyft.kronos.cached_offset", 0).commit()
        // The device starts the manifest's providers; Robolectric leaves Picasso's (the image pages load through it) to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = BookingDetailAuthorizationsView(host, Robolectric.buildAttributeSet().build())
        list.setData(ProductAuthorizations(booking?.booking?.priveRex?.name, r_2.O(booking),
            trustedTimeProvider = component.ntpClockProviderProvider.get() as NtpClockProvider))
        host.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = viewTree(list)
        assertEquals(1, (row.filterIsInstance<RecyclerView>().first().adapter?.itemCount))
        row.filterIsInstance<FloatingActionButton>().first().performClick()

        val opened = shadowOf(host).nextStartedActivity
        assertEquals(AuthorizationImagesActivity::class.java.name, opened.component?.className)
        val screen = Robolectric.buildActivity(AuthorizationImagesActivity::class.java, opened).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val window = screen.get().window
        // The seeded ticket has run out: its screen pages through the ticket's images for that state.
        assertEquals(listOf("${backend.url}/files/ticket-${ticket.id}-expired"), screen.get().booking?.imageUrlsForCurrentState)
        assertEquals(View.VISIBLE, screen.get().screen.viewPager.visibility)
        assertEquals(1, screen.get().screen.viewPager.adapter?.count)
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        assertEquals(1f, window.attributes.screenBrightness)
        screen.pause()
        assertEquals(-1f, window.attributes.screenBrightness)
    }
}
