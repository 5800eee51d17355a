/*
 * Creates the objects of a Bluetooth lock SDK on demand: one class acts as a two-argument
 * function, and an integer selector fixed at construction picks which object a call builds. Each
 * call casts its first argument to the scope that other services come from and its second to a
 * holder of call-time parameters. Most branches then fetch other services by their Kotlin class,
 * sometimes with a string qualifier, so one branch's output becomes another's input. For example,
 * the LockActionHandler branches take SdkConfig, LockController, EkeyPositionUpdater, AuthManager
 * and LocationRequester, which other selectors build. The companion holds one ready instance for
 * each selector from 0 to 28.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.provider.FontRequest
import bleshadow.dagger.internal.DoubleCheck
import bleshadow.dagger.internal.InstanceFactory
import bleshadow.javax.inject.Provider
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzda
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.polidea.rxandroidble2.RxBleClient
import com.squareup.sqldelight.android.AndroidSqliteDriver
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext

/**
 * The arity is handed to the Lambda base class, and every companion entry passes 2 to match
 * Function2. The selector is a public field exposed to Java, and it alone decides which branch of
 * invoke runs.
 */
class ServiceDefinitions(arity: Int, @JvmField val selector: Int) :
    Lambda<Any?>(arity),
    Function2<Any?, Any?, Any?> {
    /**
     * The only entry point. It needs no state beyond the selector, so an instance can be invoked
     * any number of times, and each call builds a new object except where a branch returns a
     * shared object such as Clock, DeviceDetector or DefaultValues.
     */
    override fun invoke(scope: Any?, params: Any?): Any? {
        // These unchecked casts throw ClassCastException if a caller passes any other types, so
        // all callers must hand over the scope first and the parameter holder second.
        val scope = scope as gm.b_2
        val params = params as dm.a_2
        // Only the values 0 through 27 have their own branch. Any other value, including the 28
        // used by timeStatePreferences, reaches the else branch at the end.
        when (selector) {
            27 -> {
                val context = scope.androidContext()
                // The file name here is the same one branch 0 passes as a qualifier when it asks
                // for SharedPreferences, so AuthCache reads and writes this private file.
                return context.getSharedPreferences("lockkit-sdk-state-id", Context.MODE_PRIVATE)
            }
            26 -> {
                return Clock
            }
            25 -> {
                // The four parameters are read by position and checked against the expected class,
                // so the caller must supply them in this order: the connected callback, the
                // device, the failure callback and the sudden-disconnect callback.
                val connected = params.a(0, Reflection.getOrCreateKotlinClass(Function1::class.java)) as Function1<Any?, Any?>
                val device = params.a(1, Reflection.getOrCreateKotlinClass(yh.d_2::class.java)) as yh.d_2
                val failure = params.a(2, Reflection.getOrCreateKotlinClass(Function1::class.java)) as Function1<Any?, Any?>
                val suddenDisconnect = params.a(3, Reflection.getOrCreateKotlinClass(Function1::class.java)) as Function1<Any?, Any?>
                return BleConnection(connected, device, failure, suddenDisconnect)
            }
            24 -> {
                // Unlike branch 6, this branch casts the last four dependencies to nullable types,
                // so it still builds a LockActionHandler when any of them comes back null. Only
                // SdkConfig is cast as non-null.
                return LockActionHandler(scope.a(null, null, Reflection.getOrCreateKotlinClass(SdkConfig::class.java)) as SdkConfig, scope.b(null, null, Reflection.getOrCreateKotlinClass(LockController::class.java)) as LockController?, scope.b(null, null, Reflection.getOrCreateKotlinClass(EkeyPositionUpdater::class.java)) as EkeyPositionUpdater?, scope.b(null, null, Reflection.getOrCreateKotlinClass(AuthManager::class.java)) as AuthManager?, scope.b(null, null, Reflection.getOrCreateKotlinClass(LocationRequester::class.java)) as LocationRequester?)
            }
            23 -> {
                // Needs the RxBleClient from branch 21 and an Android Context from the scope.
                return BleManager(scope.a(null, null, Reflection.getOrCreateKotlinClass(RxBleClient::class.java)) as RxBleClient, scope.a(null, null, Reflection.getOrCreateKotlinClass(Context::class.java)) as Context)
            }
            22 -> {
                // The environment and log level are fixed here rather than read from settings, and
                // branch 4 takes its base URL from this environment.
                val environment = Environment.LIVE
                val logLevel = LogLevel.DEBUG
                return SdkConfig(environment, logLevel)
            }
            21 -> {
                // Builds the client's dependency graph by hand and returns the client it provides
                val applicationContext = (scope.a(null, null, Reflection.getOrCreateKotlinClass(Context::class.java)) as Context).applicationContext!!
                val component = Zj.a_2()
                component.a = applicationContext
                // Each component field is set in this order because later factories read earlier
                // ones: f needs b, d and e, and g and h need c and f, so reordering these steps
                // would hand them unset fields.
                val contextFactory = InstanceFactory(applicationContext)
                component.b = contextFactory
                component.c = Ah.l_2(Ah.w_2(contextFactory, 3), Ah.c_2(contextFactory, 8), 2)
                component.d = Ah.w_2(contextFactory, 4)
                component.e = DoubleCheck.a(Ah.t_2(contextFactory, 3))
                component.f = DoubleCheck.a(Ah.n_2(component.b as InstanceFactory, Ah.d_2(component.d as Ah.w_2, component.e as Provider), 2))
                val contextDependency = Ah.l_2(component.b as InstanceFactory)
                component.g = FontRequest(component.c as Ah.l_2, component.f as Provider, component.d as Ah.w_2, contextDependency)
                component.h = Ah.z_2(component.c as Ah.l_2, component.f as Provider, contextDependency, component.e as Provider, 3)
                component.i = Ah.w_2(2)
                component.j = DoubleCheck.a(vh.b_2.d)
                component.k = DoubleCheck.a(Ah.t_2(component.j as Provider, 2))
                component.l = DoubleCheck.a(Ah.c_2(component.k as Provider, 6))
                component.m = Ah.t_2(component.b as InstanceFactory, 4)
                component.n = Ah.z_2(component.g as FontRequest, component.h as Ah.z_2)
                val wrappedFactory = Ah.n_2(Ah.e_2(component.b as InstanceFactory, component.n as Ah.z_2))
                // This holder bundles four component factories and one static factory, and it is
                // stored as component.o for the client factory at the end.
                val factoryHolder = L4.h_2()
                factoryHolder.a = component.i as Ah.w_2
                factoryHolder.b = component.m as Ah.t_2
                factoryHolder.c = wrappedFactory
                factoryHolder.d = component.n as Ah.z_2
                factoryHolder.e = vh.b_2.e
                component.o = factoryHolder
                component.p = DoubleCheck.a(Ah.l_2(DoubleCheck.a(zh.c_2.a), io.sentry.transport.o_2(component, 17), 4))
                component.q = DoubleCheck.a(Ah.w_2(1))
                val sharedFactory = Ah.c_2(5)
                val baseFactory = Ah.d_2(component.i as Ah.w_2, component.q as Provider, sharedFactory, 5)
                component.r = Ah.c_2(4)
                // This combines three factories that all share component.i, component.q and
                // sharedFactory, and the last two also use component.r.
                component.s = DoubleCheck.a(
                    Dh.c_2(
                        baseFactory,
                        Dh.c_2(component.i as Ah.w_2, component.q as Provider, sharedFactory, component.r as Ah.c_2, 1),
                        Ah.z_2(component.i as Ah.w_2, component.q as Provider, sharedFactory, component.r as Ah.c_2, 2)
                    )
                )
                val chainFactory = Ah.n_2(component.i as Ah.w_2, component.n as Ah.z_2, 1)
                component.t = Ah.d_2(chainFactory, Ah.e_2(chainFactory))
                component.u = Ah.t_2(component.p as Provider, 1)
                component.v = DoubleCheck.a(vh.b_2.c)
                component.w = DoubleCheck.a(vh.b_2.f)
                val staticDependencies = Ah.d_2(component.j as Provider, component.v as Provider, component.w as Provider, 6)
                val combinedFactory = Dh.c_2(component.i as Ah.w_2, component.r as Ah.c_2, component.q as Provider, component.u as Ah.t_2, 0)
                // Thirteen providers built above go into the client factory, and the result is
                // wrapped once more in DoubleCheck.
                val clientProvider = DoubleCheck.a(
                    vh.j_2(
                        component.i as Ah.w_2,
                        component.l as Provider,
                        component.m as Ah.t_2,
                        component.n as Ah.z_2,
                        component.o as L4.h_2,
                        component.p as Provider,
                        component.s as Provider,
                        component.t as Ah.d_2,
                        component.u as Ah.t_2,
                        component.k as Provider,
                        staticDependencies,
                        combinedFactory,
                        component.f as Provider
                    )
                )
                component.x = Ah.c_2(component.b as InstanceFactory, 7)
                // DoubleCheck.get builds the wrapped instance on its first call and returns that
                // same instance afterwards. This new wrapper is only read once here, so every call
                // of branch 21 builds a whole new graph and client.
                val client = (clientProvider as DoubleCheck).get() as RxBleClient
                return client
            }
            20 -> {
                val context = scope.androidContext()
                val systemService = context.getSystemService(Context.BLUETOOTH_SERVICE)
                // The safe cast gives null if the system service is missing or of another type,
                // and the adapter itself may be null on devices without Bluetooth. Branch 10 takes
                // the adapter as nullable to allow for this.
                return (systemService as? BluetoothManager)?.adapter
            }
            19 -> {
                return DeviceDetector
            }
            18 -> {
                val context = scope.androidContext()
                return DbHolder(context)
            }
            17 -> {
                Reflection.getOrCreateKotlinClass(SdkModule::class.java)
                val context = scope.androidContext()
                val callback = Mh.d_2()
                // Opens the SQLite database "lockkit.db" with a new callback object. The open
                // helper is then wrapped before the SQLDelight driver receives it.
                val openHelper = io.sentry.android.sqlite.c_2.d(f3.i(context, "lockkit.db", callback, false))
                val driver = AndroidSqliteDriver(openHelper, null, 20)
                Reflection.getOrCreateKotlinClass(SdkModule::class.java)
                return SdkModule(driver)
            }
            16 -> {
                // Needs seven services, each cast as non-null, so a missing one throws here
                // instead of giving a LockController with a gap.
                val lockController = LockController(
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(BleManager::class.java)) as BleManager,
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(EkeyPositionUpdater::class.java)) as EkeyPositionUpdater,
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(SdkListener::class.java)) as SdkListener,
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(BluetoothDevice::class.java)) as BluetoothDevice,
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(LocationRequester::class.java)) as LocationRequester,
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(DeviceDetector::class.java)) as DeviceDetector,
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(DefaultValues::class.java)) as DefaultValues)
                return lockController
            }
            15 -> {
                // Joins the fused location client from branch 13 with the BluetoothDevice wrapper
                // from branch 10.
                val locationRequester = LocationRequester(scope.a(null, null, Reflection.getOrCreateKotlinClass(FusedLocationProviderClient::class.java)) as FusedLocationProviderClient, scope.a(null, null, Reflection.getOrCreateKotlinClass(BluetoothDevice::class.java)) as BluetoothDevice)
                return locationRequester
            }
            14 -> {
                val context2 = scope.androidContext()
                // Touches the location services class before creating the client
                LocationServices.a
                return zzda(context2)
            }
            13 -> {
                val context = scope.androidContext()
                // Touches the location services class before creating the client
                LocationServices.a
                val client = zzbi(context)
                return client
            }
            12 -> {
                // Gets its repository from branch 11, which in turn takes the database module from
                // branch 17.
                return EkeyPositionUpdater(scope.a(null, null, Reflection.getOrCreateKotlinClass(EkeyRepository::class.java)) as EkeyRepository)
            }
            11 -> {
                val database = scope.a(null, null, Reflection.getOrCreateKotlinClass(SdkModule::class.java)) as SdkModule
                scope.b(null, null, Reflection.getOrCreateKotlinClass(SdkConfig::class.java))
                return EkeyRepository(database)
            }
            10 -> {
                // The adapter is cast to a nullable type, so a null result from branch 20 still
                // gives a BluetoothDevice.
                val bluetoothDevice = BluetoothDevice(scope.androidContext(), scope.a(null, null, Reflection.getOrCreateKotlinClass(BluetoothAdapter::class.java)) as BluetoothAdapter?)
                return bluetoothDevice
            }
            9 -> {
                return DefaultValues
            }
            8 -> {
                scope.a(null, null, Reflection.getOrCreateKotlinClass(Clock::class.java))
                scope.a(null, null, Reflection.getOrCreateKotlinClass(PreferencesTimeState::class.java))
                return SdkListener()
            }
            7 -> {
                // Looks up the SharedPreferences stored under the time-state name, the same file
                // that the else branch opens.
                scope.a(null, em.a_2("lockkit-time-state-id"), Reflection.getOrCreateKotlinClass(SharedPreferences::class.java))
                val preferencesTimeState = PreferencesTimeState()
                return preferencesTimeState
            }
            6 -> {
                // Same constructor as branch 24, but every dependency is cast as non-null, so this
                // branch throws if any of them is absent.
                return LockActionHandler(scope.a(null, null, Reflection.getOrCreateKotlinClass(SdkConfig::class.java)) as SdkConfig, scope.a(null, null, Reflection.getOrCreateKotlinClass(LockController::class.java)) as LockController, scope.a(null, null, Reflection.getOrCreateKotlinClass(EkeyPositionUpdater::class.java)) as EkeyPositionUpdater, scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthManager::class.java)) as AuthManager, scope.a(null, null, Reflection.getOrCreateKotlinClass(LocationRequester::class.java)) as LocationRequester)
            }
            5 -> {
                // Uses the ApiService registered under the "coroutines_network_client" qualifier
                // and asks its retrofit instance for an implementation of AuthApi.
                val apiService = scope.a(null, em.a_2("coroutines_network_client"), Reflection.getOrCreateKotlinClass(ApiService::class.java)) as ApiService
                return apiService.retrofit.b(AuthApi::class.java) as AuthApi
            }
            4 -> {
                // The base URL comes from the environment held in SdkConfig, which branch 22 fixes
                // to LIVE.
                val baseUrl = (scope.a(null, null, Reflection.getOrCreateKotlinClass(SdkConfig::class.java)) as SdkConfig).environment.baseUrl()
                return ApiService(
                    baseUrl,
                    scope.a(null, null, Reflection.getOrCreateKotlinClass(Pf.l_2::class.java)) as Pf.l_2,
                    scope.a(null, em.a_2("coroutines_http_client"), Reflection.getOrCreateKotlinClass(OkHttpClient.Builder::class.java)) as OkHttpClient.Builder
                )
            }
            3 -> {
                // Returns the Builder itself rather than a built client, and each of the three
                // calls below is given 30 seconds.
                val okHttpClient = OkHttpClient.Builder()
                okHttpClient.y = Dl.b_2.b(30L, TimeUnit.SECONDS)
                okHttpClient.b(30L, TimeUnit.SECONDS)
                okHttpClient.d(30L, TimeUnit.SECONDS)
                return okHttpClient
            }
            2 -> {
                return Pf.l_2()
            }
            1 -> {
                // Depends on the cache from branch 0, the repository from branch 11, the API from
                // branch 5 and the shared Clock.
                return AuthManager(scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthCache::class.java)) as AuthCache, scope.a(null, null, Reflection.getOrCreateKotlinClass(EkeyRepository::class.java)) as EkeyRepository, scope.a(null, null, Reflection.getOrCreateKotlinClass(AuthApi::class.java)) as AuthApi, scope.a(null, null, Reflection.getOrCreateKotlinClass(Clock::class.java)) as Clock)
            }
            0 -> {
                // The qualifier picks the SharedPreferences file that branch 27 opens, so auth
                // state stays apart from the time-state file.
                return AuthCache(scope.a(null, em.a_2("lockkit-sdk-state-id"), Reflection.getOrCreateKotlinClass(SharedPreferences::class.java)) as SharedPreferences)
            }
            else -> {
                val context = scope.androidContext()
                // Reached by selector 28 and by any other number not matched above. It opens the
                // private time-state preferences file that branch 7 looks up by this name.
                return context.getSharedPreferences("lockkit-time-state-id", Context.MODE_PRIVATE)
            }
        }
    }

    companion object {
        /**
         * Each entry pairs arity 2 with one selector, so which branch runs is set when the entry
         * is chosen, not when it is invoked. Selectors 0 through 28 each appear exactly once.
         */
        @JvmField val authCacheDefinition: ServiceDefinitions = ServiceDefinitions(2, 0)
        @JvmField val authManagerDefinition: ServiceDefinitions = ServiceDefinitions(2, 1)
        @JvmField val sdkStatePreferences: ServiceDefinitions = ServiceDefinitions(2, 27)
        @JvmField val lockStateFactory: ServiceDefinitions = ServiceDefinitions(2, 7)
        @JvmField val pfDefinition: ServiceDefinitions = ServiceDefinitions(2, 2)
        @JvmField val timeoutHttpClient: ServiceDefinitions = ServiceDefinitions(2, 3)
        @JvmField val networkClientDefinition: ServiceDefinitions = ServiceDefinitions(2, 4)
        @JvmField val retrofitServiceDefinition: ServiceDefinitions = ServiceDefinitions(2, 5)
        @JvmField val syncManagerDefinition: ServiceDefinitions = ServiceDefinitions(2, 6)
        /**
         * Selector 28 has no branch of its own, so it reaches the else branch, which opens the
         * time-state preferences.
         */
        @JvmField val timeStatePreferences: ServiceDefinitions = ServiceDefinitions(2, 28)
        @JvmField val cacheHolderDefinition: ServiceDefinitions = ServiceDefinitions(2, 8)
        @JvmField val defaultValueDefinition: ServiceDefinitions = ServiceDefinitions(2, 9)
        @JvmField val bluetoothHelperDefinition: ServiceDefinitions = ServiceDefinitions(2, 10)
        @JvmField val repositoryDefinition: ServiceDefinitions = ServiceDefinitions(2, 11)
        @JvmField val wrapperDefinition: ServiceDefinitions = ServiceDefinitions(2, 12)
        @JvmField val locationClientDefinition: ServiceDefinitions = ServiceDefinitions(2, 13)
        @JvmField val geofencingClientDefinition: ServiceDefinitions = ServiceDefinitions(2, 14)
        @JvmField val composedServiceDefinition: ServiceDefinitions = ServiceDefinitions(2, 15)
        @JvmField val aggregateManagerDefinition: ServiceDefinitions = ServiceDefinitions(2, 16)
        @JvmField val databaseDefinition: ServiceDefinitions = ServiceDefinitions(2, 17)
        @JvmField val contextHolderDefinition: ServiceDefinitions = ServiceDefinitions(2, 18)
        @JvmField val singletonDefinition: ServiceDefinitions = ServiceDefinitions(2, 19)
        @JvmField val bluetoothAdapterDefinition: ServiceDefinitions = ServiceDefinitions(2, 20)
        @JvmField val serviceGraphDefinition: ServiceDefinitions = ServiceDefinitions(2, 21)
        @JvmField val configDefinition: ServiceDefinitions = ServiceDefinitions(2, 22)
        @JvmField val providerDefinition: ServiceDefinitions = ServiceDefinitions(2, 23)
        @JvmField val managerDefinition: ServiceDefinitions = ServiceDefinitions(2, 24)
        @JvmField val flowDefinition: ServiceDefinitions = ServiceDefinitions(2, 25)
        @JvmField val clockDefinition: ServiceDefinitions = ServiceDefinitions(2, 26)
    }
}
