/*
 * Opens the products list of a bike location for a signed-in user, lays out the list and clicks
 * the single visible go button in its first row. It then waits for the booking fragment that the
 * click adds. The backend is started inside the test and stopped in finally, so it shuts down even
 * when an assertion fails. buttons() flattens a view tree into the views of one type. The test
 * uses it twice: once for the go buttons and once for the Button inside the chosen one.
 */
package app.nearby.products

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.auth7.AuthRepositoryImpl
import app.booking10.BookingCreationFragment
import app.di2.AppComponent
import app.ui.binding3.BaseListScreenBinding
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A place's products for a signed-in user: an on-demand bike comes with its reference, so its row's own action
 * (LocationProductActions.onProductLink) opens the booking of that product rather than the error.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class NearbyBookingTest {
    @Test
    fun aBikesRowActionOpensItsBooking() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val intent = Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "bike-opera")
            val activity = Robolectric.buildActivity(DefaultLocationProductsActivity::class.java, intent).setup().get()
            val list = (activity.binding as BaseListScreenBinding).recyclerView
            // Waits until the adapter holds exactly two items before layout.
            idleUntil { list.adapter!!.itemCount == 2 }
            // Measures and lays out the list at 1080 by 1920, so the RecyclerView creates the row
            // view that getChildAt(0) reads.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)

            // Each single() requires exactly one match: one visible go button in the row, and one
            // Button inside it. Any other count fails the test here.
            buttons(buttons(list.getChildAt(0), FluidGoButton::class.java).single { it.visibility == View.VISIBLE }, Button::class.java).single().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Waits until the fragment transaction has run and the fragment can be found by its
            // tag.
            idleUntil { activity.supportFragmentManager.findFragmentByTag("booking_creation_fragment") != null }
            val booking = activity.supportFragmentManager.findFragmentByTag("booking_creation_fragment") as BookingCreationFragment
            assertEquals("bike-101", booking.product!!.identifier)
            // The opened booking must carry the product's reference.
            assertNotNull(booking.product!!.productReference)
        } finally {
            backend.stop()
        }
    }

    /**
     * Searches depth first. A view of the type is returned alone, without looking inside it. A
     * group contributes its children's matches in child order, and any other view contributes
     * none.
     */
    private fun buttons(view: View, type: Class<out View>): List<View> = when {
        type.isInstance(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it), type) }
        else -> emptyList()
    }
}
