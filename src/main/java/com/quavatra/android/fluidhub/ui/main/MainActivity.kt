/*
 * Main entry activity. It keeps a splash screen up while splashVisibleFlow is true, and makes sure
 * the security provider is installed before launching the app through MainViewModel. It also turns
 * notification extras, an invitation extra and deep link data into navigator events. Provider
 * install runs asynchronously: success starts the launch, failure shows a fix dialog or an error,
 * and a return from the fix dialog retries in onPostResume. A rotation sensor listener is set up
 * with the injected holder in onCreate and receives sensor updates only between onResume and
 * onPause.
 */
package com.quavatra.android.fluidhub.ui.main

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.GeneratedActivityBase as GeneratedActivity
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.ScreenType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import dagger.hilt.android.AndroidEntryPoint
import deeplink.IntentUriHandler
import deeplink.UriData
import deeplink.UriDataRepository
import deeplink.uriData
import dialogs.ProviderInstallHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.navigation.MainScreenContent2 as MainScreenContent
import app.navigation.MainViewModel
import app.navigation.SplashDismissCoroutine
import app.navigation.IconColors as TabEvent
import measurement.SessionStore
import navigation.NavigationEvent
import app.detail.model.BookingDetail
import app.detail.model.CommunityInvitation
import app.detail.model.NewsDetail
import app.detail.model.NotificationType
import push.PushTarget
import app.detail.model.RideMatchesPushTarget
import app.detail.model.RideSharingOfferDetail
import app.favorites.RequestChannelHolder
import sensor.rotation.RotationSensorListener
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class MainActivity :
    GeneratedActivity(2),
    SensorEventListener,
    ProviderInstaller.ProviderInstallListener,
    IntentUriHandler {

    /**
     * Gets sensor callbacks both directly, as the listener registered in onResume, and forwarded
     * through this activity's own SensorEventListener methods.
     */
    private val orientationSensor = RotationSensorListener()

    @Inject
    lateinit var rotationProvider: RequestChannelHolder

    @Inject
    lateinit var measurements: SessionStore

    @Inject
    lateinit var uriDataRepository: UriDataRepository

    /**
     * Set by onActivityResult when the fix dialog returns, and consumed once in onPostResume.
     */
    private var retry = false

    /**
     * Read only by initSplashScreen, so it matters only if handleIntent has set it before that
     * call.
     */
    private var skipSplashScreen = false

    /**
     * Starts true, so the splash stays up. The keep-on-screen condition reads its value, and
     * setting it to false lets the splash go.
     */
    internal val splashVisibleFlow = MutableStateFlow(true)

    val splashVisible = splashVisibleFlow.asStateFlow()

    /**
     * No replay: values emitted while nothing collects events are dropped.
     */
    private val eventFlow = MutableSharedFlow<TabEvent>()

    val events = eventFlow.asSharedFlow()

    /** Readiness signals: [app.navigation.AwaitFlagCoroutine] emits true into it. */
    val readyEvents = MutableSharedFlow<Boolean>()

    private val viewModelLazy = viewModels<MainViewModel>()

    init {
        // The lazy view model is added to the base class's pendingObservers with an empty setup
        // block; viewModel creates it on first access.
        pendingObservers.add(DeferredViewModelInitialization(viewModelLazy) { })
    }

    internal val viewModel: MainViewModel
        get() = viewModelLazy.value

    /**
     * Runs the splash dismiss coroutine in the lifecycle scope, so it is cancelled if the activity
     * is destroyed.
     */
    override fun onReady() {
        lifecycleScope.launch {
            SplashDismissCoroutine(this@MainActivity)(this)
        }
    }

    /**
     * Ends the provider timing begun in onCreate and starts the launch timing on the view model's
     * measurements. launchApp runs in viewModelScope, so it outlives a configuration change of
     * this activity.
     */
    override fun onProviderInstalled() {
        measurements.stop("Provider Install")
        val viewModel = viewModel
        viewModel.measurements.start("Launch FluidGo")
        viewModel.viewModelScope.launch {
            viewModel.launchApp()
        }
    }

    override fun onProviderInstallFailed(
        errorCode: Int,
        recoveryIntent: Intent?
    ) {
        val availability = GoogleApiAvailability.getInstance()
        // For these four codes the Play services error dialog is shown; any other code goes
        // straight to the error message.
        if (
            errorCode == ConnectionResult.SERVICE_MISSING ||
            errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED ||
            errorCode == ConnectionResult.SERVICE_DISABLED ||
            errorCode == ConnectionResult.SERVICE_INVALID
        ) {
            // The dialog uses REQUEST_PROVIDER_FIX, so its result reaches onActivityResult and
            // sets retry. The lambda is the cancel listener and shows the error if the user backs
            // out.
            availability.showErrorDialogFragment(this, errorCode, REQUEST_PROVIDER_FIX) {
                showProviderInstallError()
            }
        } else {
            showProviderInstallError()
        }
    }

    private fun showProviderInstallError() {
        // The listener finishes the activity, so using the close action ends the screen.
        ProviderInstallHelper.showError(
            view = window.decorView.findViewById(android.R.id.content),
            errorRes = R.string.provider_install_failure,
            retry = false,
            retryListener = { finish() },
            action = R.string.action_close,
            cancellable = true
        )
    }

    @Suppress("ComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so the splash condition uses skipSplashScreen as it
        // stands at this point.
        initSplashScreen()

        measurements.start("MainActivity.onCreate")

        measurements.start("Provider Install")

        // The result arrives in onProviderInstalled or onProviderInstallFailed, and the app launch
        // waits for the first of these.
        ProviderInstaller.installIfNeededAsync(this, this)

        // The notification type picks which id extra to read. For example, BOOKING_RELATED with
        // bookingId "42" gives BookingDetail("42"), while a missing bookingId gives null and no
        // navigation.
        val notificationType = intent.extras?.getString("notificationType")

        val pushTarget: PushTarget? =
            when (NotificationType.fromValue(notificationType)) {
                NotificationType.BOOKING_RELATED -> {
                    intent.extras?.getString("bookingId")?.let { BookingDetail(it) }
                }
                NotificationType.COMMUNITY_INVITATION -> {
                    intent.extras?.getString("communityId")?.let { CommunityInvitation(it) }
                }
                NotificationType.NEWS_RELATED -> {
                    intent.extras?.getString("newsId")?.let { NewsDetail(it) }
                }
                NotificationType.RIDE_SHARING_LIST_RELATED -> {
                    RideMatchesPushTarget
                }
                NotificationType.RIDE_SHARING_RELATED -> {
                    intent.extras?.getString("offerId")?.let { RideSharingOfferDetail(it) }
                }
                null -> {
                    null
                }
            }

        // Bookings open through the view model in a coroutine, and the other targets go straight
        // to the navigator. A community invitation first switches to the Home screen.
        when (pushTarget) {
            is BookingDetail -> lifecycleScope.launch {
                viewModel.openBooking(pushTarget.bookingId)
            }
            is CommunityInvitation -> {
                viewModel.onScreenSelected(ScreenType.Home)
                navigator.navigate(NavigationEvent.ConnectionInvitation(pushTarget.communityId, false))
            }
            is NewsDetail -> {
                navigator.navigate(NavigationEvent.News(openMessage = true, messageId = pushTarget.newsId))
            }
            RideMatchesPushTarget -> {
                navigator.navigate(
                    NavigationEvent.RideSharingProductList(
                        productMainType = null,
                        isBuddyList = true
                    )
                )
            }
            is RideSharingOfferDetail -> {
                navigator.navigate(NavigationEvent.RideSharingOffers(id = pushTarget.offerId))
            }
            null -> {}
        }

        // Registers the listener with the holder once, here; sensor updates only flow while it is
        // registered with the sensor manager in onResume.
        orientationSensor.register(this, rotationProvider)

        // Content draws behind the system bars, so the Compose content has to handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        supportFragmentManager.addFragmentOnAttachListener { _, _ -> }

        setContent { MainScreenContent(this@MainActivity) }

        // A second invitation path from a plain extra, separate from notificationType; if both
        // apply, both navigations are issued.
        val invitationCommunityId = intent.extras?.getString("invitationCommunityId", null)

        invitationCommunityId?.let {
            viewModel.onScreenSelected(ScreenType.Home)
            navigator.navigate(NavigationEvent.ConnectionInvitation(invitationCommunityId, false))
        }

        // The repository parses the deep link; if it yields null, nothing is navigated.
        intent.data?.let(uriDataRepository::uriData)?.let(::handleUri)

        measurements.stop("MainActivity.onCreate")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for the fix request sets retry, whether or not the problem was fixed.
        if (requestCode == REQUEST_PROVIDER_FIX) {
            retry = true
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        // Retry the provider installation after returning from the recovery dialog.
        if (retry) {
            ProviderInstaller.installIfNeededAsync(this, this)
        }
        // Cleared after the check, so each fix dialog result triggers exactly one new install
        // attempt.
        retry = false
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        orientationSensor.onAccuracyChanged(sensor, accuracy)
    }

    override fun onSensorChanged(event: SensorEvent) {
        orientationSensor.onSensorChanged(event)
    }

    /**
     * If sensorManager is null, no listener is registered and no updates arrive.
     */
    override fun onResume() {
        super.onResume()

        // Register a listener for the sensor.
        orientationSensor.sensorManager?.registerListener(
            orientationSensor,
            orientationSensor.rotationSensor,
            SensorManager.SENSOR_DELAY_UI
        )
    }

    override fun onPause() {
        super.onPause()

        // Be sure to unregister the sensor when the activity pauses.
        orientationSensor.sensorManager?.unregisterListener(orientationSensor)
    }

    override fun initSplashScreen() {
        measurements.start("Splashscreen")

        val splashScreen = installSplashScreen()

        if (skipSplashScreen) {
            splashScreen.setKeepOnScreenCondition { false }
        } else {
            // The splash stays until splashVisibleFlow becomes false; when skipping, the condition
            // is false at once.
            splashScreen.setKeepOnScreenCondition { splashVisibleFlow.value }
        }
    }

    override fun handleIntent(intent: Intent) {
        // A missing extra means the splash is not skipped.
        skipSplashScreen = intent.getBooleanExtra(ARG_SKIP_SPLASH_SCREEN, false)

        val extras = intent.extras

        // A missing tab is passed on as null.
        @Suppress("DEPRECATION")
        val selectedTab = extras?.getSerializable(ARG_EVENT_TAB) as ScreenType?

        viewModel.onScreenSelected(selectedTab)
    }

    /**
     * Forwards uri, route name and token unchanged as one DeepLink event; onCreate uses it for
     * intent data.
     */
    override fun handleUri(uriData: UriData) {
        navigator.navigate(
            NavigationEvent.DeepLink(uriData.uri, uriData.routeName, uriData.token)
        )
    }

    companion object {
        const val ARG_SKIP_SPLASH_SCREEN = "skip_splash_screen"
        const val ARG_EVENT_TAB = "extra_selected_tab"
        /**
         * Request code shared by the fix dialog and onActivityResult so that the result can be
         * recognised.
         */
        private const val REQUEST_PROVIDER_FIX = 1409
    }
}
