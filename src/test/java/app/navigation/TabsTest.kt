/*
 * Builds the app component by hand from its three modules, without Hilt, and asks its service
 * factory for the main view model. The application field first sets the static helpers and loads
 * the configuration schema. Both are therefore ready before the component is constructed in the
 * next field initializer.
 */
package app.navigation

import android.app.Application
import app.auth.di.AuthModule
import app.auth.providers.DatabaseModule
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.model.AppHelpers
import app.net.di.NetworkModule
import com.quavatra.android.fluidhub.common.config.ScreenType
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main screen's tabs (view model 63 from the app's own component): the bottom bar holds the configured
 * tabs, the tab an intent's extra_selected_tab names (MainActivity.handleIntent) is shown, and none shows the default.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabsTest {
    private val application = RuntimeEnvironment.getApplication().also {
        // Property initializers run in declaration order, so these calls finish before the
        // component below is created; the schema's return value is not kept.
        AppHelpers.context = it; AppHelpers.resources = it.resources; DatabaseModule.provideConfigurationSchema(it)
    }
    private val component = AppComponent(AuthModule(), ApplicationContextModule(application), NetworkModule())

    @Test
    fun configuredTabsAreShownAndTheAskedOneIsSelected() {
        val viewModel = ServiceFactory(component, ProviderBindings(component, null), 63).get() as MainViewModel
        assertEquals(
            listOf(HomeDestination.HOME, NearbyDestination.NEARBY, NewsDestination.NEWS, ServicesDestination.SERVICES, ProfileDestination.PROFILE),
            viewModel.bottomBarState.value
        )
        // No content is selected before any screen is chosen.
        assertEquals(null, viewModel.contentState.value)

        viewModel.onScreenSelected(ScreenType.News)
        assertEquals(NewsDestination.NEWS, viewModel.contentState.value)
        viewModel.onScreenSelected(ScreenType.Profile)
        assertEquals(ProfileDestination.PROFILE, viewModel.contentState.value)
        // null falls back to the home destination.
        viewModel.onScreenSelected(null)
        assertEquals(HomeDestination.HOME, viewModel.contentState.value)
    }
}
