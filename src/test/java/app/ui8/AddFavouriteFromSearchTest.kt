package app.ui8

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.location.autocomplete.AutoCompleteSearchActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A favourite address by taps: the address search's "Add to favourites" (below the favourites, while the query is blank) opens the
 * favourite address form; a name and a place picked with the search (the place row's hint until then) are saved
 * (PUT favorites/locations/{id}) and the form closes back to the search, which then lists the new favourite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AddFavouriteFromSearchTest {
    @Test
    fun aFavouriteAddedFromTheSearchIsSavedAndListed() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val before = backend.store.users.getValue("u-alex").favoriteLocations.size
            driver.launch(Intent(app, AutoCompleteSearchActivity::class.java))
            listOf("wait:Add to favourites", "tap:Add to favourites", "wait:Choose a place", "type:Name=Gym by the river",
                "tap:Choose a place", "type:Search=Prater", "idle:1500", "tap:Prater Star", "tap:Save", "idle:1500",
                "wait:Gym by the river").forEach { driver.perform(it) }

            assertTrue(driver.current is AutoCompleteSearchActivity)
            val favourites = backend.store.users.getValue("u-alex").favoriteLocations
            assertEquals(before + 1, favourites.size)
            assertEquals("Gym by the river" to "stop-prater", favourites.last().let { it.title to it.locationId })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
