package app.navigation

import androidx.lifecycle.viewModelScope
import app.account.session.SessionStateManager
import app.billing.result.BookingProvider
import app.billing.result.MetamodelProvider
import app.billing.result.UserProvider
import app.favorites.MspCache
import app.favorites.TspRepository
import metrics.SessionStore
import app.prefs.guest.GuestModePrefs
import app.push.DeviceRegistrar
import app.store3.DataSource
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.ScreenType
import com.quavatra.biz.api.msc.model.UserAccount
import javax.inject.Inject
import app.ui.event.BookingDetail
import app.ui.event.BookingDetailNew
import app.ui.support.ScreenHelpers
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ui.singleton.ProfileDataIncomplete
import ui.state.BaseViewModel

/**
 * View model for [MainActivity].
 */
internal class MainViewModel @Inject constructor(
    val applicationStateProvider: SessionStateManager,
    private val userProvider: UserProvider,
    val tspProvider: TspRepository,
    val pushProvider: DeviceRegistrar,
    private val metamodelProvider: MetamodelProvider,
    val mspProvider: MspCache,
    private val sensitiveSharedPreferences: GuestModePrefs,
    val measurements: SessionStore,
    val bookingProvider: BookingProvider
) : BaseViewModel() {
    /**
     * This is public and mutable so InitAppStateCollector can set it. It starts at false, not
     * null.
     */
    val _loggedInState = MutableStateFlow<Boolean?>(false)

    /**
     * Stays null until selectScreen is first called.
     */
    private val _screensState = MutableStateFlow<IconColors?>(null)

    private val _visibleScreensState = MutableStateFlow<List<IconColors>>(emptyList())

    init {
        // Guest mode is read once, so the visible screens do not follow later changes to that
        // preference.
        val guestModeState = MutableStateFlow<Boolean?>(null)
        guestModeState.value = sensitiveSharedPreferences.isGuestModeEnabled

        // In guest mode the anonymous set is used when it is configured, otherwise baseline.
        val screens =
            if (guestModeState.value == true) {
                FlavorConfig.get().general.screens.anonymous
                    ?: FlavorConfig.get().general.screens.baseline
            }
            else {
                FlavorConfig.get().general.screens.baseline
            }

        // An unmapped screen type throws here, which fails construction of the view model.
        _visibleScreensState.value = screens.visible.map { it.toScreen() }
    }

    val loggedInFlow: StateFlow<Boolean?> = _loggedInState.asStateFlow()

    val screensFlow: StateFlow<IconColors?> = _screensState.asStateFlow()

    val visibleScreensFlow: StateFlow<List<IconColors>> = _visibleScreensState.asStateFlow()

    /** The selected main-screen destination; MainScreenContent2 shows nothing until it is set. */
    val contentState: StateFlow<IconColors?>
        get() = screensFlow

    /** The destinations of the bottom bar. */
    val bottomBarState: StateFlow<List<IconColors>>
        get() = visibleScreensFlow

    /** True once the post-authentication tasks ran (see [loggedInFlow]). */
    val uiState: StateFlow<Boolean?>
        get() = loggedInFlow

    /**
     * Starts the app: collects the application state (LaunchAppCoroutine); an authenticated state
     * runs the post-authentication tasks.
     */
    suspend fun launchApp() = coroutineScope { LaunchAppCoroutine(this@MainViewModel).invoke(this) }

    /** Selects [screen] (null: the configured default), as a tab click or an intent extra asks. */
    fun onScreenSelected(screen: ScreenType?) = selectScreen(screen)

    /**
     * Opens a booking (from a push notification): the new detail screen when it supports the
     * booking's product type, the legacy screen otherwise (the product type comes from the cached
     * booking, which the push handling fetched).
     */
    suspend fun openBooking(bookingId: String) {
        val productType = getPriveRexType(bookingId) as ProductType?
        postNavigation(
            if (productType != null && ScreenHelpers.isNewBookingDetail(productType)) {
                BookingDetailNew(false, bookingId, productType)
            } else {
                BookingDetail(bookingId = bookingId)
            }
        )
    }

    fun selectScreen(screen: ScreenType?) {
        // Unlike init, guest mode is read again on every call.
        val loggedIn = sensitiveSharedPreferences.isGuestModeEnabled

        // A null screen falls back to the default of the same set that init would choose.
        val type = screen
            ?: (if (loggedIn) {
                FlavorConfig.get().general.screens.anonymous
                    ?: FlavorConfig.get().general.screens.baseline
            }
            else {
                FlavorConfig.get().general.screens.baseline
            }).default
        _screensState.value = type.toScreen()
    }

    // Returns the settings the user still has to complete, or null when there is nothing to complete.
    private suspend fun loadUserList(): List<*>? {
        // When users are disabled this returns null, so the post-authentication tasks go on to
        // load the launch data.
        if (!FlavorConfig.get().users.enabled) {
            return null
        }
        // Reads only the cached account. A missing account, or any state other than INITIALIZED,
        // gives null.
        val userAccount = userProvider.queryUserAccount(DataSource.Cache)
        val settings = if (userAccount?.accountState == UserAccount.AccountState.INITIALIZED) {
            val (isComplete, incompleteSettings) = metamodelProvider.validateUserData("getUser", null)
            if (isComplete != true) incompleteSettings else null
        }
        else {
            null
        }
        return settings
    }

    suspend fun getPriveRexType(bookingId: String): Enum<*>? {
        // Returns null if the booking is not cached or any link in the chain is null.
        return bookingProvider.loadFromCache(bookingId)?.booking?.priveRex?.productType
    }

    companion object {
        suspend fun runPostAuthenticationTasks(builder: MainViewModel): Boolean {
            builder.measurements.start("Post Authentication Tasks")

            // Incomplete user data is published as app state; otherwise the launch data is loaded.
            val settings = builder.loadUserList()
            val continueAndtrigger: Boolean

            if (settings == null) {
                builder.measurements.start("MainVM.loadDataBeforeLaunch")

                // The three loads run concurrently in viewModelScope and are cancelled when the
                // view model is cleared.
                builder.viewModelScope.launch(block = LoadRemoteDataCoroutine(builder))
                builder.viewModelScope.launch(block = LoadRemoteServicesCoroutine(builder))
                builder.viewModelScope.launch(block = LoadPushTokenCoroutine(builder))

                // launch returns at once, so this measures only starting the loads, not finishing
                // them.
                builder.measurements.stop("MainVM.loadDataBeforeLaunch")
                continueAndtrigger = true
            }
            else {
                // Returning false keeps the logged-in flag unchanged while the profile is
                // incomplete.
                builder.applicationStateProvider.setState(ProfileDataIncomplete(settings))
                continueAndtrigger = false
            }
            builder.measurements.stop("Post Authentication Tasks")
            return continueAndtrigger
        }
    }
}
