package testsupport

import android.app.Application
import androidx.room.RoomDatabase
import app.auth.di.AuthModule
import app.auth.providers.DatabaseModule
import app.di2.AppComponent
import app.model.AppHelpers
import app.net.di.NetworkModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.robolectric.RuntimeEnvironment
import stubs.backend.BackendServer

/**
 * The app's own component (AppComponent, as the Application builds it) over the backend stand-in, on the port the
 * configuration names, for a job test; [stop] closes the app's database and the backend.
 */
class AppUnderTest {
    val application: Application = RuntimeEnvironment.getApplication().also {
        AppHelpers.context = it; AppHelpers.resources = it.resources
    }
    val backend = BackendServer.start(java.net.URI(DatabaseModule.provideConfigurationSchema(application).webservice.bizURL).port)
    val component = AppComponent(AuthModule(), ApplicationContextModule(application), NetworkModule())

    fun stop() {
        // Opened first: a close while a background query opens the database deadlocks Room (close lock vs. open lock).
        (component.database.get() as RoomDatabase).also { it.openHelper.writableDatabase }.close()
        backend.stop()
    }
}
