/*
 * Signs in, hosts the products activity for a stop, then builds the location detail view model
 * through ServiceFactory and sends its navigation events through NavigationDispatcher to that
 * activity. Refreshing and then tapping favourite must bring up the fragment tagged
 * "transit_services_fragment". The test lays out that fragment's list, ticks the first line and
 * confirms. It then waits until the card reports favourite and the backend store holds the chosen
 * line for the stop. The server is stopped in finally, so a failed assertion still frees it.
 */
package app.transit

import android.content.Intent
import android.view.View
import app.auth7.AuthRepositoryImpl
import app.debug.NavigationDispatcher
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.fragment4.Loaded
import app.location.LocationDetailViewModel
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A stop with lines made a favourite on its card (view model 59, its navigation to the fragment's navigator):
 * the navigator shows the transit services chooser with the stop's lines; the chosen line is saved with the
 * favourite stop (PUT favorites/stopsAndPois/{id}) and the card's flag is set.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class TransitServicesChooserTest {
    @Test
    fun aStopsChosenLineIsSavedWithTheFavourite() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val intent = Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "stop-opera")
            val host = Robolectric.buildActivity(DefaultLocationProductsActivity::class.java, intent).setup().get()

            // The view model is built here rather than taken from the activity, so its navigation
            // listener has to be set before it is used.
            val card = ServiceFactory(component, ProviderBindings(component, null), 59).get() as LocationDetailViewModel
            // Each navigation event is passed to a dispatcher for the host, which is the activity
            // whose fragment manager is searched below.
            card.navigationListener = { NavigationDispatcher(host).navigate(it) }
            card.refresh("stop-opera", true)
            // Favouriting is triggered only after the card has reached its Loaded state.
            idleUntil { card.viewStateFlow.value is Loaded }
            card.onFavoriteClick()

            // The tag is looked up again on every call because the fragment appears
            // asynchronously. The safe cast yields null until the fragment is added.
            fun chooser() = host.supportFragmentManager.findFragmentByTag("transit_services_fragment") as TransitServicesFragment?
            idleUntil { chooser()?.services != null }
            val chooser = chooser()!!
            assertEquals(listOf("line-13a"), chooser.services!!.map { it.identifier })
            val list = chooser.binding.recyclerView
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            // Layout creates the view holders. Before it, findViewHolderForAdapterPosition returns
            // null.
            list.layout(0, 0, 1080, 1920)
            (list.findViewHolderForAdapterPosition(0) as app.transit2.TransitServiceViewHolder).binding.checkBox.performClick()
            // button2 confirms the ticked lines.
            chooser.binding.button2.performClick()

            idleUntil { card.viewStateFlow.value.isFavorite }
            // The store keeps, for each favourite stop id, the identifiers of its chosen lines.
            assertEquals(listOf("line-13a"), backend.store.users.getValue("u-alex").favoriteStops["stop-opera"])
            // Either outcome is accepted: the chooser may still be removing or may already be
            // detached.
            assertTrue(chooser.isRemoving || !chooser.isAdded)
        } finally {
            backend.stop()
        }
    }
}
