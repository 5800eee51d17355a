/*
 * Signs a user in through the application's own Hilt component and adds the stop card fragment
 * over the products activity. It then taps the first departure under the Departures heading
 * through Compose semantics and follows the journey activity that the tap starts. The backend's
 * clock is moved first so that departures exist. Screen text is read as unmerged semantics nodes
 * from every Compose root in the window. The journey is then checked twice: once as adapter items,
 * and once as TextViews visible outside the map container.
 */
package app.journey

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.fragment4.LocationDetailFragment
import app.journey.list.JourneyStopItem
import app.ui.binding3.BaseMonitorLayoutBinding
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.journey.JourneyDetailActivity
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A stop's card (LocationDetailFragment, as its hosts show it) lists the stop's departures; a tap on one opens
 * its journey (ShowTimeTableEntry → JourneyDetailActivity), which loads GET journeys/{id} and lists the run's stops,
 * the tapped stop among them, on screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"], qualifiers = "w411dp-h891dp-xhdpi")
class JourneyFromCardTest {
    private val backend = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * About one frame at 60 Hz, used as the clockStep of every wait below.
     */
    private val frame = Duration.ofMillis(16)

    @After
    fun stop() = backend.stop()

    /**
     * Gathers nodes from each Compose root found in the decor tree. Unmerged nodes keep each Text
     * separate, so a heading such as Departures stays its own node instead of being merged into a
     * clickable parent.
     */
    private fun screen(activity: FragmentActivity): List<SemanticsNode> = viewTree(activity.window.decorView)
        .filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * A node with several text entries yields them joined by single spaces. A node with no Text
     * yields the empty string, which the departure search skips.
     */
    private fun label(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    @Test
    fun aDepartureOnTheCardOpensItsJourney() {
        // The timetable runs from early morning to midnight: the stand-in's now is the next 10:00 in the city.
        val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
        // Example: at 08:30 city time the target is 10:00 today; at 10:00 or later isAfter is
        // false, so the target becomes 10:00 tomorrow.
        val morning = now.toLocalDate().atTime(10, 0).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
        // The store's clock becomes system UTC plus that gap, so it reads 10:00 city time right
        // away and keeps ticking from there.
        backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), Duration.between(now, morning))
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        val intent = Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "stop-museum")
        val host = Robolectric.buildActivity(DefaultLocationProductsActivity::class.java, intent).setup().get()
        // Adds the card straight into the activity's content frame and commits it with commitNow,
        // so it is attached before the wait starts. The arguments name the same stop the activity
        // shows.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LocationDetailFragment().apply {
            arguments = bundleOf("LocationId" to "stop-museum", "showActionButtons" to true)
        }).commitNow()

        idleUntil(clockStep = frame) { screen(host).any { label(it) == "Departures" } }
        val nodes = screen(host)
        // The departure is the first node after the Departures heading, in tree order, that
        // carries any text; empty container nodes in between are skipped.
        val departure = nodes.drop(nodes.indexOfFirst { label(it) == "Departures" } + 1).first { label(it).isNotEmpty() }
        // The text node may not be clickable itself, so the walk up its parents finds the nearest
        // node with an OnClick action and invokes that lambda directly.
        generateSequence(departure) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // Idles the main looper so that work posted by the click runs before the started-activity
        // wait begins.
        shadowOf(Looper.getMainLooper()).idle()

        var opened: Intent? = null
        // nextStartedActivity hands each intent out once, so it is captured inside the wait.
        idleUntil(clockStep = frame) { shadowOf(host).nextStartedActivity?.also { opened = it } != null }
        assertEquals(JourneyDetailActivity::class.java.name, opened!!.component!!.className)
        val journey = Robolectric.buildActivity(JourneyDetailActivity::class.java, opened).setup().get()
        // The journey loads asynchronously, and only JourneyStopItem entries count as stops.
        idleUntil(clockStep = frame) { journey.adapter.items.any { it is JourneyStopItem } }
        val stops = journey.adapter.items.filterIsInstance<JourneyStopItem>().map { it.journeyStop.name }
        // The run must include the tapped stop and at least one other stop; the name list serves
        // as the failure message.
        assertTrue(stops.toString(), "Museum Quarter" in stops && stops.size > 1)
        // The run's last stop name must appear in the tapped row's label, and the label is the
        // failure message.
        assertTrue(label(departure), stops.last() in label(departure))
        // The rows show on screen: the list's stop names in the window and clear of the map above the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val binding = journey.binding as BaseMonitorLayoutBinding
        // The map container's visible rectangle in window coordinates; any text that overlaps it
        // counts as hidden.
        val map = android.graphics.Rect().also { binding.container.getGlobalVisibleRect(it) }
        val shown = viewTree(binding.recyclerView).filterIsInstance<TextView>().filter { v ->
            val r = android.graphics.Rect()
            // A TextView counts only if it is shown, is at least partly visible in the window, and
            // does not intersect the map rectangle.
            v.isShown && v.getGlobalVisibleRect(r) && !android.graphics.Rect.intersects(r, map)
        }.map { it.text.toString() }
        // At least two stop names, Museum Quarter among them, must be readable on screen.
        assertTrue(shown.toString(), "Museum Quarter" in shown && stops.count { it in shown } > 1)
    }
}
