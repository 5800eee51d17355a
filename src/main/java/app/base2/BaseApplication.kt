/*
 * Runs process-wide startup: onCreate opens a Sentry startup transaction and a timing mark, sets
 * up shared helpers, maps, trusted time, Firebase, stored preferences, lifecycle observers and the
 * default notification channel, then closes the mark. Sentry is initialized before the transaction
 * starts, and measurements brackets everything between start and finish. onCreate reads the
 * lateinit fields measurements, trustedTimeProvider, sharedPreferences and routeSettingsProvider,
 * so each must be assigned before those reads or a lateinit access exception is thrown. The class
 * is also its own maps initialization listener.
 */
package app.base2

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ProcessLifecycleOwner
import callbacks.LifecycleCallback
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import app.favorites.MspCache
import app.favorites.NtpClockProvider as TrustedTimeProvider
import app.favorites.TspRepository as TspProvider
import app.favorites.VersionChecker
import di.ApplicationComponent
import helpers.AppHelpers
import io.sentry.Sentry
import io.sentry.TransactionContext
import io.sentry.TransactionOptions
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import java.util.Locale
import com.google.android.gms.maps.MapsInitializer as MapInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback as MapListener
import com.google.android.gms.maps.MapsInitializer.Renderer as MapMode
import metrics.SessionStore
import preferences.SharedPrefs
import app.billing.result.RouteSettingsProvider
import app.account.session.SessionStateManager
import app.errors.ErrorHandler
import app.billing.result.RouteSettingsProvider as RouteSettingsRepository
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Abstract, so only a subclass can be instantiated as the application; implementing the maps
 * callback lets onCreate pass this as the listener.
 */
abstract class BaseApplication : Application(), MapListener {

    lateinit var appComponent: ApplicationComponent
    lateinit var sessionStateManager: SessionStateManager
    lateinit var measurements: SessionStore
    lateinit var mspCache: MspCache
    lateinit var routeSettingsProvider: RouteSettingsProvider
    lateinit var sharedPreferences: SharedPrefs
    lateinit var tspProvider: TspProvider
    lateinit var versionChecker: VersionChecker
    lateinit var trustedTimeProvider: TrustedTimeProvider
    lateinit var errorHandler: ErrorHandler

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each configuration change launches startupSync on the IO dispatcher in a new scope that
        // no lifecycle owns, so it keeps running after this method returns.
        CoroutineScope(Dispatchers.IO).launch { startupSync(this@BaseApplication) }
    }

    override fun onCreate() {

        // Startup metrics: application creation begins.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        // Initialize Sentry.
        SentryAndroid.init(this, AndroidLogger(), SentryConfigurator(this))

        // Replace any running startup transaction with a new one.
        val transactions = measurements.transactions
        // Keeps at most one open startup transaction under this key: remove returns null when none
        // exists, and the safe call then skips finish.
        transactions.remove("FluidGoStartup")?.finish()
        val transaction = Sentry.startTransaction(TransactionContext("FluidGoStartup", "default"), TransactionOptions())
        transactions["FluidGoStartup"] = transaction
        measurements.start("BaseApplication.onCreate")

        // Set before the later steps so other code, such as TspDetailsContent reading
        // AppHelpers.resources, can resolve strings without its own context.
        AppHelpers.context = this.applicationContext
        AppHelpers.resources = this.applicationContext.resources

        // Initialize maps with the legacy renderer.
        MapInitializer.initialize(applicationContext, MapMode.LEGACY, this)

        // Start trusted time synchronization.
        trustedTimeProvider.sync()

        // Detect an app update by comparing the stored build number.
        val pm = sharedPreferences
        val lastBuildNumber = pm.preferences.getInt("fluidhub.version.build_number", -1)

        // A missing value (-1) means first run: the current build number is stored and the start
        // is not an update. Otherwise any stored number other than the current one counts as
        // updated.
        val updated = if (lastBuildNumber == -1) {
            pm.preferences.edit().putInt("fluidhub.version.build_number", 77402416).apply()
            false
        } else {
            lastBuildNumber != 77402416
        }

        // Clear the cache directory after an update.
        if (updated) {
            cacheDir.deleteRecursively()
        }

        // Initialize Firebase services.
        FirebaseApp.initializeApp(applicationContext)
        FirebaseAuth.getInstance().setLanguageCode(Locale.getDefault().language)

        // Use the custom authentication domain where one is configured.
        FlavorConfig.get()
            .users.authentication.firebaseProvider?.authDomain?.let { domain ->
                FirebaseAuth.getInstance().setCustomAuthDomain(domain)
            }

        // Storing the build number only here, after Firebase setup, means a start that stops
        // earlier still sees the old number next time and clears the cache again.
        if (updated) {
            pm.preferences.edit().putInt("fluidhub.version.build_number", 77402416)
                .apply()
        }

        // Store the default route sorting when none is set.
        val pr = (this.routeSettingsProvider as RouteSettingsRepository).sharedPrefs
        // The default sort is written only when the key is absent, so an existing value is never
        // overwritten.
        if (pr.preferences.getString("routeSortBy_1_0_22", null) == null) {
            pr.preferences.edit().putString("routeSortBy_1_0_22", FlavorConfig.get().route.defaultSortBy.value).apply()
        }

        registerActivityLifecycleCallbacks(AppLifecycleLogger())

        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(LifecycleCallback(this, 3))

        // Create the default notification channel.
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(
                NotificationChannel(
                    getString(R.string.default_firebase_notification_channel_id),
                    getString(R.string.default_firebase_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW,
                ).apply {
                    description = getString(R.string.default_firebase_notification_channel_desc)
                }
            )

        measurements.finish("BaseApplication.onCreate")

        // Startup metrics: application creation ends.
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /** The maps SDK is ready with the [renderer] it chose (the legacy one is asked for in onCreate). */
    override fun onMapsSdkInitialized(renderer: MapMode) {
        Log.d("BaseApplication", "Maps SDK initialized with the $renderer renderer")
    }
}
