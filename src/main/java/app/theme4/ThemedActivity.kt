package app.theme4

import androidx.activity.viewModels
import android.app.UiModeManager
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.launch
import app.ui.event.EventTag
import app.ui.event.UiEvent
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import app.favorites.BluetoothPermissionManager
import app.favorites.LocationProvider
import app.theme5.ButtonStyle as AppTheme
import app.theme2.AppTheme as BrandConfig
import app.debug.NavigationDispatcher
import pub.devrel.easypermissions.EasyPermissions
import androidx.core.content.ContextCompat as h_2

/**
 * Base activity for the app's screens. In onCreate the subclass hooks handleIntent and initViews
 * run first. Then each view model registered in pendingObservers is created, subscribed to its
 * snackbar and navigation events, initialised and bound, and the set is cleared. Permission
 * results and refused rationales go to coroutines that release waiting Bluetooth or location
 * callers, and onResume colours the status bar by statusBarTheme. The lateinit navigator and
 * providers must be set before an event or permission result arrives, or access throws
 * UninitializedPropertyAccessException.
 */
abstract class ThemedActivity : androidx.appcompat.app.AppCompatActivity(), EasyPermissions.RationaleCallbacks {

    lateinit var navigator: EventTag
    lateinit var deviceLocationProvider: LocationProvider

    lateinit var bluetoothPermissionProvider: BluetoothPermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        handleIntent(intent)
        initViews()

        
        // Registrations must happen before this loop, for example through registeredViewModels in
        // property initialisers. Anything added later is never created here, because the set is
        // cleared right after.
        for(observer in pendingObservers) {
            // Reading value makes the Lazy create the view model.
            val vm = observer.viewModelProvider.value as BaseViewModel
            
            
                observeViewModel(vm)
                // The unchecked cast lets an initializer written for a specific subtype receive
                // vm. This runs after observing and before bindViewModel, so the initializer's
                // events already reach the observers.
                @Suppress("UNCHECKED_CAST") (observer as DeferredViewModelInitialization<BaseViewModel>).initializer(vm)
            
            bindViewModel(vm)
        }
        // Clearing keeps a second onCreate pass from observing or binding the same entries twice.
        pendingObservers.clear()
        
    }
    
    open fun handleIntent(intent: Intent) {

    }
    open fun initViews() {
    }
    
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    
    fun isDarkMode(): Boolean {
        // isDarkMode is false whenever brandNames contains "moves", whatever the system setting.
        // Otherwise only MODE_NIGHT_YES counts as dark, so MODE_NIGHT_AUTO gives false.
        if(BrandConfig.brandNames.contains("moves")) return false
        return (getSystemService(UI_MODE_SERVICE) as
                UiModeManager).nightMode == UiModeManager.MODE_NIGHT_YES
    }


    
    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        // An empty result, which the system gives for an interrupted request, skips the coroutine,
        // although EasyPermissions has already received it.
        if (grantResults.isNotEmpty()) {
            if(permissions.isNotEmpty()) {

                // lifecycleScope cancels the coroutine if the activity is destroyed first.
                lifecycleScope.launch {
                    PermissionsCheckCoroutine(permissions, this@ThemedActivity, requestCode)()
                }
            }
        }
    }
    

    /**
     * A refused rationale ends the request without a permission result, so the callers waiting on
     * this request code are released here.
     */
    override fun onRationaleDenied(requestCode: Int) {
        lifecycleScope.launch {
            PermissionRequestCoroutine(requestCode, this@ThemedActivity)()
        }
    }

    /**
     * An accepted rationale is followed by the system request, answered in onRequestPermissionsResult.
     */
    override fun onRationaleAccepted(requestCode: Int) {
    }

    
    override fun onResume() {
        super.onResume()
        // Unthemed screens keep whatever status bar colour they set themselves.
        if (isThemed()) {
            val theme = statusBarTheme()
            val activityContent: View = window.decorView.rootView
            when (theme) {
                AppTheme.TRANSPARENT -> {
                    // TRANSPARENT and DEFAULT read different colours, but both request dark status
                    // bar icons.
                    window.statusBarColor = h_2.getColor(this, 2131035113)
                    val uiHelper = WindowInsetsControllerCompat(window, activityContent)
                    uiHelper.isAppearanceLightStatusBars = true
                }
                AppTheme.DEFAULT -> {
                    window.statusBarColor = h_2.getColor(this, 2131035112)
                    val uiHelper = WindowInsetsControllerCompat(window, activityContent)
                    uiHelper.isAppearanceLightStatusBars = true
                }
                AppTheme.FACELIFT -> {
                    // FACELIFT picks its colour by dark mode and then chooses the icons from the
                    // colour's luminance. White (1.0) gives dark icons, and black (0.0) gives
                    // light icons.
                    val statusBarColor = if(isDarkMode()) 2131034339 else 2131034348
                    window.statusBarColor =
                        h_2.getColor(this, statusBarColor)
                    val lightStatusBar = (Color.luminance(window.statusBarColor) > 0.5f)
                    val uiHelper = WindowInsetsControllerCompat(window, activityContent)
                    uiHelper.isAppearanceLightStatusBars = lightStatusBar
                }
                else -> {}
            }
        }
    }
    
    open fun isThemed(): Boolean {
        // The exact class name is compared, so only that one activity is unthemed, and a renamed
        // or moved class would be themed again.
        return javaClass.name != "com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity"
    }
    
    open fun statusBarTheme(): AppTheme {
        return AppTheme.DEFAULT
    }
    
    
    open fun setupToolbar(toolbar: Toolbar, enableHomeAsUp: Boolean) {
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(enableHomeAsUp)
    }
    
    /**
     * View models waiting for onCreate. Entries that are equal collapse into one.
     */
    val pendingObservers = mutableSetOf<DeferredViewModelInitialization<out BaseViewModel>>()

    /** [pendingObservers] under the names the screens use for it. */
    val deferredViewModels get() = pendingObservers
    val deferredInitializations get() = pendingObservers
    val deferredViewModelInitializations get() = pendingObservers
    val viewModelBindings get() = pendingObservers
    val viewModelObservers get() = pendingObservers

    /** The navigator as the screens use it (it is always the activity's NavigationDispatcher). */
    val navigationDispatcher: NavigationDispatcher get() = navigator as NavigationDispatcher

    /** A view model of this screen, registered in [pendingObservers] (created once the activity is created). */
    inline fun <reified VM : BaseViewModel> registeredViewModels(): Lazy<VM> =
        viewModels<VM>().also { pendingObservers.add(DeferredViewModelInitialization(it) { }) }
    
    
    open fun bindViewModel(viewModel: BaseViewModel) {
        
    }
    

    
    /**
     * Throws ClassCastException if navigator is not a NavigationDispatcher.
     */
    open fun navigateTo(target: UiEvent) {
        (navigator as NavigationDispatcher).navigate(target)
    }
    
    
    
    fun openScreen(
        delay: Boolean?,
        delayMs: Int?,
        action: (() -> Any?)?
    ) {
        // A null delay means delayed whenever any fragment is attached. For example, one fragment
        // gives true, and none gives false.
        val delayed = delay ?: (supportFragmentManager.fragments.isNotEmpty())
        (navigator as NavigationDispatcher).showSnackbar(delayMs, delayed, action)
    }
    
    
    /**
     * Both streams use the activity as lifecycle owner, so events are delivered only while it is
     * started. Kind 0 handles snackbar options and kind 1 handles navigation.
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        viewModel.snackbarEvents.observe(this, Observer(ViewModelObserver(0, this)))
        viewModel.navigationEvents.observe(this, Observer(ViewModelObserver(1, this)))
    }
    
}
