/*
 * Opens a place's card by signing in through the application's component, starting the products
 * activity for the place and adding the card fragment into its content frame. The favourite button
 * is found by its label in the Compose semantics tree, and the test invokes the click action of
 * the nearest clickable node. It then reads the intent that the host started. Labels join a node's
 * text and content description, so icon buttons without text can be matched too.
 */
package app.location

import android.content.Intent
import android.os.Looper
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
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import dagger.hilt.internal.GeneratedComponentManager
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
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A place's card (LocationDetailFragment, as its hosts show it): the favourite button on a plain place (no stop or
 * POI group) opens the favourite address creation prefilled with the place (the view model's PrefilledFavorite,
 * through EventMapper). The card's photos are NearbyMapTest's, from a pin.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class LocationPhotosTest {
    private val backend = BackendServer.start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = backend.stop()

    /**
     * Returns the host with the card already attached. commitNow makes the fragment part of the
     * host before the caller starts waiting on its screen.
     */
    private fun card(locationId: String): FragmentActivity {
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // Signs in first, so the card is built for a signed-in user.
        runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
        val intent = Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", locationId)
        val host = Robolectric.buildActivity(DefaultLocationProductsActivity::class.java, intent).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, LocationDetailFragment().apply {
            arguments = bundleOf("LocationId" to locationId, "showActionButtons" to true)
        }).commitNow()
        return host
    }

    private fun screen(activity: FragmentActivity): List<SemanticsNode> = viewTree(activity.window.decorView)
        .filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Example: an icon node with no Text and the description Add to favourites labels as exactly
     * that. A node with both puts its text entries first, then its descriptions, separated by
     * spaces.
     */
    private fun label(n: SemanticsNode) = (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    /**
     * About one 60 Hz frame, used as the clock step of each wait.
     */
    private val frame = java.time.Duration.ofMillis(16)

    /** The next activity [host] started, once it has. */
    private fun started(host: FragmentActivity): Intent {
        var opened: Intent? = null
        // nextStartedActivity hands each intent out once, so it is captured inside the wait.
        idleUntil(clockStep = frame) { shadowOf(host).nextStartedActivity?.also { opened = it } != null }
        return opened!!
    }

    private fun tap(node: SemanticsNode) {
        // Invokes OnClick on the node or on its nearest ancestor that has one. It then idles the
        // main looper so work posted by the click runs.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun favouriteOnAPlainPlaceOpensThePrefilledAddressCreation() {
        val host = card("poi-riverisland")
        // Waits until the favourite button appears in the semantics tree before the tap.
        idleUntil(clockStep = frame) { screen(host).any { label(it) == "Add to favourites" } }
        tap(screen(host).first { label(it) == "Add to favourites" })

        val opened = started(host)
        // The started screen must be the favourite address activity, and it must carry the place's
        // id as the prefill extra.
        assertEquals("com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity", opened.component!!.className)
        assertEquals("poi-riverisland", opened.getStringExtra("extras_prefilled_location_id"))
    }
}
