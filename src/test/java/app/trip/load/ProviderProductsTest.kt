/*
 * Checks two routes that NavigationDispatcher takes from a plain FragmentActivity. A TspDetails
 * event starts ProductListActivity, and that activity, built from the recorded intent, must show
 * the provider's title and product names loaded from the local backend. A ProductSelection2 for a
 * product with the AIRPORT_TAXI workflow starts the airport taxi details activity. The texts
 * helper reads every text in the Compose semantics trees under an activity's window.
 */
package app.trip.load

import androidx.fragment.app.FragmentActivity
import app.debug.NavigationDispatcher
import app.ui.event.ProductSelection2
import app.ui.event.TspDetails
import com.quavatra.android.fluidhub.ui.feature.product.AdditionalInfoAirportTaxiActivity
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.ProductSelection
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.android.fluidhub.ui.feature.product.productlist.ProductListActivity
import com.quavatra.biz.api.msc.model.Tsp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * A provider picked in the services list (TspDetails, as TspViewModel and the LIST_PRODUCT providers post
 * it) opens that provider's products, which its screen lists from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class ProviderProductsTest {
    @Test
    fun aProvidersProductsOpenFromItsEvent() {
        val backend = BackendServer.start()
        try {
            // The provider is built locally, and its id must match the provider the backend's
            // catalog uses.
            val tsp = Tsp(
                id = "city-cars", serviceProvider = true, supportsBooking = true, supportsLocations = true,
                supportsRouting = false, color = "#EF6C00", languageCode = "en", title = "City Cars",
                applyLegStyling = false, locationGroups = emptyList(), visible = true,
            )
            // A plain FragmentActivity is enough as the host, because the dispatcher is only asked
            // to start activities from it.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            NavigationDispatcher(host).navigate(TspDetails(tsp))
            val started = shadowOf(host).nextStartedActivity
            assertEquals(ProductListActivity::class.java.name, started.component?.className)
            // The recorded intent is reused so the list activity gets exactly the extras the
            // dispatcher put in.
            val list = Robolectric.buildActivity(ProductListActivity::class.java, started).setup().get()
            // The code polls until "Van" shows up, then checks all the expected texts together.
            idleUntil { texts(list).contains("Van") }
            // On failure, the message lists every text found.
            assertTrue(texts(list).toString(), texts(list).containsAll(listOf("City Cars", "Compact car", "Van")))
        } finally {
            backend.stop()
        }
    }

    /** A product chosen through the airport taxi's workflow opens its flight details, not the product details. */
    @Test
    fun anAirportTaxiOpensItsFlightDetails() {
        // No backend is involved: the target activity follows from the selection's workflow alone.
        val taxi = Product(productType = ProductType.RIDE, tspId = "airport-taxi", identifier = "taxi-airport-city",
            selection = ProductSelection(identifier = "taxi-airport-city", workflow = ProductSelectionWorkflow.AIRPORT_TAXI))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationDispatcher(host).navigate(ProductSelection2(taxi))
        assertEquals(AdditionalInfoAirportTaxiActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }

    /**
     * Collects every text part from the unmerged semantics trees of all Compose roots under the
     * window, in tree order. An untexted node adds nothing.
     */
    private fun texts(activity: ProductListActivity): List<String> =
        viewTree(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
}
