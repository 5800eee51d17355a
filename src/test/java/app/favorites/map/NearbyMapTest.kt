package app.favorites.map

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import start.MapRenderer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situation.MonitorSituationDetailActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situations.MonitorSituationListActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import stubs.backend.LocKind

/**
 * The Nearby tab by taps, signed in as alex, through the map stand-in. The map at rest loads the places in
 * view (GET locationsByRectangle) as pins, after the favourite stops' pins (the favourites load no longer overwrites
 * them when it ends last). A pin's tap shows its place's card (LocationDetailFragment: operator, products,
 * favourite); the card's title opens the place's products; a stop made favourite there (its lines chosen)
 * is among the favourite stops, as its card shows again later; a photo on the card opens the image gallery on it;
 * the place's situations on its card open their list, and a listed one its detail. The map options
 * switch a provider's pins off, and the map shows none of its places; its operating area switched on, the map draws it.
 * The places around the centre are listed, and the map's search opens a picked place's card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class NearbyMapTest {
    private val backend = BackendServer.start()
    private val driver = StartDriver()

    @After
    fun stop() {
        driver.close()
        backend.stop()
    }

    /** Signed in, the main screen's Nearby tab once its pins are in; the pins' titles. */
    private fun nearby(): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        listOf("wait:Nearby", "tap:Nearby", "wait:pin:Bikes at the Opera", "idle:1000").forEach(driver::perform)
        return driver.texts().filter { it.startsWith("pin:") }.map { it.removePrefix("pin:") }
    }

    @Test
    fun theTabPinsThePlacesAroundTheCentre() {
        val pins = nearby()
        // The configured centre (48.2082, 16.3738): every place (no plain address) within about a kilometre is pinned.
        val around = backend.store.locations.values
            .filter { it.kind != LocKind.ADDRESS && it.lat in 48.1982..48.2182 && it.lng in 16.3588..16.3888 }.map { it.name }
        assertTrue(around.size > 5)
        assertTrue("$pins", pins.containsAll(around + "Museum Quarter"))
    }

    @Test
    fun aPinShowsItsCardWhoseTitleOpensTheProducts() {
        nearby()
        driver.perform("pin:Bikes at the Opera")
        driver.perform("wait:Add to favourites")
        // The card's app bar shows the place's group (its provider's "Bike stations").
        assertTrue(driver.texts().containsAll(listOf("Bikes at the Opera", "Bike stations", "Moves", "Vehicle on demand")))

        driver.perform("tap:Bikes at the Opera")
        assertTrue(driver.current is DefaultLocationProductsActivity)
        driver.perform("wait:Bike 102")
        assertTrue(driver.texts().containsAll(listOf("Bike 101", "Bike 102")))
    }

    @Test
    fun aStopMadeFavouriteOnItsCardIsAmongTheFavouriteStops() {
        nearby()
        listOf("pin:Opera", "wait:Add to favourites", "tap:Add to favourites", "wait:Apply", "tap:All", "tap:Apply",
            "wait:Remove from favourites").forEach(driver::perform)
        assertEquals(listOf("line-13a"), backend.store.users.getValue("u-alex").favoriteStops["stop-opera"])

        // Another place's card, then the stop's again: its flag comes from the favourite stops (GET favorites/stopsAndPois).
        listOf("pin:Cathedral Square", "wait:Add to favourites", "pin:Opera", "wait:Remove from favourites").forEach(driver::perform)
        assertTrue(driver.texts().contains("Remove from favourites"))
    }

    @Test
    fun aPhotoOnThePinsCardOpensTheGallery() {
        nearby()
        driver.perform("pin:Opera Garage")
        driver.perform("wait:Add to favourites")
        // The card's photos: images described by the place's name (no text of their own); the second is tapped.
        val photos = viewTree(driver.current.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Opera Garage") && SemanticsProperties.Text !in it.config }
        assertEquals(3, photos.size)
        generateSequence(photos[1]) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        driver.perform("wait:2 of 3")
        assertTrue(driver.current is ImageGalleryActivity)
        assertTrue(driver.texts().contains("2 of 3"))
    }

    @Test
    fun theSituationsOnAPinsCardOpenTheirListAndDetail() {
        nearby()
        // Canal Quay: tram 2's delay (its line stops there), the escalator at the stop and the weather around it.
        listOf("pin:Canal Quay", "wait:Escalator out of service", "tap:Escalator out of service", "wait:Snow showers").forEach(driver::perform)
        assertTrue(driver.current is MonitorSituationListActivity)
        assertTrue(driver.texts().containsAll(listOf("Tram 2 delayed", "Escalator out of service", "Snow showers")))

        listOf("tap:Escalator out of service", "wait:Use the lift at exit A").forEach(driver::perform)
        assertTrue(driver.current is MonitorSituationDetailActivity)
    }

    @Test
    fun aListedPlaceAndASearchedOneOpenTheirCards() {
        nearby()
        // The places around the centre are listed while none is selected; a row opens its card as its pin does.
        listOf("wait:Cathedral Square", "tap:Cathedral Square", "wait:Add to favourites").forEach(driver::perform)
        assertTrue(driver.texts().containsAll(listOf("Cathedral Square", "Navigate")))

        // The map's search: the picked place (Museum Quarter, alex's favourite stop) opens its card in place of the other.
        listOf("tap:Search", "type:Search=Museum", "idle:1500", "tap:Museum Quarter", "wait:Remove from favourites").forEach(driver::perform)
        assertTrue(driver.current.javaClass.simpleName == "MainActivity")
        assertTrue(driver.texts().contains("Museum Quarter") && "Cathedral Square" !in driver.texts())
    }

    @Test
    fun aProviderSwitchedOffInTheMapOptionsLeavesTheMap() {
        nearby()
        listOf("tap:Map options", "wait:City Bikes", "toggle:City Bikes", "back", "idle:1500").forEach(driver::perform)
        val pins = driver.texts().filter { it.startsWith("pin:") }
        assertTrue("$pins", "pin:Opera" in pins && pins.none { it.startsWith("pin:Bikes at") })
        fun areas() = MapRenderer.maps.filter { it.view.isShown }.flatMap { it.shapes }
        assertTrue(areas().isEmpty())

        // Its operating area (the second "City Bikes" row, under "Operating area") switched on: the map draws the area.
        listOf("tap:Map options", "wait:Operating area").forEach(driver::perform)
        val row = viewTree(driver.current.window.decorView).filter { it.isShown && (it as? TextView)?.text == "City Bikes" }.last()
        generateSequence(row.parent as View) { it.parent as? View }.firstNotNullOf { viewTree(it).filterIsInstance<CompoundButton>().firstOrNull() }.performClick()
        listOf("back", "idle:1500").forEach(driver::perform)
        val (s, w, n, e) = backend.store.tsps.getValue("city-bikes").area!!.toList()
        assertEquals(setOf(LatLng(s, w), LatLng(s, e), LatLng(n, e), LatLng(n, w)), areas().single().points.toSet())
    }
}
