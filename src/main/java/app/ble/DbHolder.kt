/*
 * Lets one class act as many small adapters by pairing a delegate object with an integer type
 * code: consent state, a JSON encoder, lock and vertex-buffer wrappers, session bookkeeping,
 * multi-argument combiners, predicates, a stub function builder, map projection calls and more.
 * Each constructor fixes the code and the delegate, and each interface method casts delegate to
 * the type it needs, so calling a method on a holder built for another role fails with
 * ClassCastException. The type code is read only by the int constructor and by apply, test and
 * toString. Consent state is an EnumMap that setConsent and setConsentFromCode write, toString
 * turns into a "1"-prefixed code string, and parseConsent reads back. The companion creates a
 * fixed SQLite schema and checks a database against the same schema.
 */
package app.ble

import app.analytics2.AnalyticsHelper
import analytics.Consent
import app.analytics2.ConsentType
import analytics.EventLogger
import analytics.LogEventTask
import app.analytics2.MeasurementApp
import analytics.MeasurementComponent
import analytics.MeasurementService
import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseArray
import blelog.BleLogger
import blestate.StateEvent
import blestate.StopFlag
import blestate.TargetState
import callbacks.ItemConsumer
import callbacks.ItemPredicate
import chains.ChainedFuture
import collections.CollectionUtils
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.maps.zza
import com.google.android.gms.internal.maps.zzc
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.encoders.DataEncoder
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import construction.ObjectFactory
import app.availability3.Checks
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.DescriptorVisibility
import encoding.ClassicEncoder
import flows.HintState
import androidx.concurrent.futures.CallbackToFutureAdapter
import geometry.VertexBuffer
import app.pager2.FetchAccountAction
import imagepainter.AsyncPainter
import imagepainter.LoadingState
import imaging.ImageTarget
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Function6
import io.reactivex.rxjava3.functions.Function9
import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import lambdas.StreamCallbacks
import locking.LockHandle
import app.connectivity.LocationAvailability
import migration.SchemaCheckResult
import models.ItemList
import naming.MemberName
import operators.MappedStream
import pager.IsolatedBlock
import pager.RouteTime
import pager.RunnerCancelledException
import pager.RunnerHolder
import app.pager2.ViewTextSpec
import projection.ProjectionDelegate
import receivers.ReceiverInfo
import reflection.ReflectionHelpers
import app.clock.LiteRuntimeException
import schema.ColumnSchema
import schema.IndexSchema
import schema.TableSchema
import scopes.withScope
import sqlite.SqlDatabase
import streams.EventSource
import streams.EventStream
import streams.EventTransformer
import stubs.StubFunction
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import vertex.BufferIndex
import wrappers.PointRequest

open class DbHolder : ItemConsumer, CallbackToFutureAdapter.Resolver, ItemPredicate, LockHandle, EventTransformer, ImageTarget,
    FunctionDescriptor.CopyBuilder, DataEncoder, Function<Any?, Any?>, EventLogger, ObjectFactory {
   /**
    * Role selector: picks the branch in apply(Any?), test and toString, and the collection built
    * by the int constructor.
    */
   @JvmField val type: Int
   /**
    * The wrapped object; each method casts it to its own expected type, so it must match the role
    * the holder was built for.
    */
   @JvmField val delegate: Any?

   constructor(delegate: Any?, type: Int) {
       // General form: the caller supplies both the delegate and the code, and nothing checks that
       // they agree.
       this.type = type
       this.delegate = delegate
   }

    /**
     * Code 23 wraps a measurement component; the null check runs before the field is assigned, so
     * a null component never gets stored.
     */
    constructor(component: MeasurementComponent?) {
        type = 23
        Preconditions.checkNotNull(component)
        delegate = component
    }

    /**
     * Code 0 keeps only the context's resources, not the context itself.
     */
    constructor(context: Context) {
        type = 0
        delegate = context.resources
    }

    // The type code selects which empty holder is created.
    constructor(type: Int) {
        this.type = type
        // Codes 12, 20, 22 and 27 get fresh holders, and any other code, including an unrecognized
        // one, gets a SparseArray with initial capacity 10.
        delegate = when (type) {
            12 -> LinkedHashSet<Any?>()
            20 -> HashSet<Any?>()
            22 -> EnumMap<ConsentType, Consent>(ConsentType::class.java)
            // Code 27 holds a fetch action with separate prepend and append RouteTime objects,
            // which getHintsForLoadType reads back, plus its own ReentrantLock.
            27 -> {
                val action = FetchAccountAction()
                action.prepend = RouteTime()
                action.append = RouteTime()
                action.lock = ReentrantLock()
                action
            }
            else -> SparseArray<Any?>(10)
        }
    }

    /**
     * Entries are put into a new EnumMap, so later puts or removals on the caller's map do not
     * change this holder's consent state.
     */
    constructor(map: EnumMap<ConsentType, Consent>) {
        type = 22
        val copy = EnumMap<ConsentType, Consent>(ConsentType::class.java)
        delegate = copy
        copy.putAll(map)
    }

    /**
     * Code 28 gives the RunnerHolder a reference to this holder, and runWithRetry compares that
     * reference against the runner carried by a cancellation.
     */
    constructor(cancelPrevious: Boolean) {
        type = 28
        delegate = RunnerHolder(this, cancelPrevious)
    }

    /**
     * Code 6 adapts a Lock to LockHandle; lock and unlock forward to it.
     */
    constructor(lock: Lock) {
        type = 6
        delegate = lock
    }

    /**
     * Code 21 stores the result of CollectionUtils.copyOf on the list's items rather than the
     * ItemList itself.
     */
    constructor(list: ItemList) {
        type = 21
        delegate = CollectionUtils.copyOf(list.items)
    }

    /**
     * Delegate must be a JsonDataEncoderBuilder; a new ClassicEncoder is built from its object
     * encoders, value encoders, fallback and null-handling setting on every call. Close runs
     * before the flush, so all output reaches the writer before returning.
     */
    override fun encode(o: Any, writer: Writer){
        val builder = delegate as JsonDataEncoderBuilder
        val encoder = ClassicEncoder(writer, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
        encoder.add(o, false)
        encoder.close()
        encoder.jsonWriter.flush()
    }
    /**
     * StringWriter buffers in memory, so the caught IOException is not expected here, and the
     * result is whatever text was written.
     */
    override fun encode(o: Any): String {
        val writer = StringWriter()
        try {
            encode(o, writer)
        } catch (_: IOException) {
        }
        return writer.toString()
    }

    /**
     * Maps an integer source code to a Consent, for example -30 gives TCF and 30 gives
     * INITIALIZATION. Both -20 and 0 give API, and any unlisted code such as 5 gives UNSET. The
     * entry replaces any earlier value for that consent type.
     */
    fun setConsentFromCode(consentType: ConsentType, code: Int) {
        val consent = when (code) {
            -30 -> Consent.TCF
            30 -> Consent.INITIALIZATION
            -20 -> Consent.API
            0 -> Consent.API
            -10 -> Consent.MANIFEST
            else -> Consent.UNSET
        }
        (delegate as EnumMap<ConsentType, Consent>)[consentType] = consent
    }

    fun setConsent(consentType: ConsentType, value: Consent){
        (delegate as EnumMap<ConsentType, Consent>)[consentType] = value
    }

    /**
     * Returns true only when the app id is empty and the logger reports level 3 as loggable. A
     * non-empty app id, or an empty one with level 3 off, gives false.
     */
    fun needsAppIdRefresh(): Boolean {
        val app = delegate as MeasurementApp
        if (TextUtils.isEmpty(app.appId)) {
            val logger = app.logger
            MeasurementApp.ensureInitialized(logger)
            if (logger.isLoggable(3)) {
                return true
            }
        }
        return false
    }


    /**
     * Must run on the worker thread and does nothing if the app is disabled. The millisecond
     * timestamp becomes whole seconds for the session id; for example 12_345_678 ms gives 12_345.
     * That same value goes into the "_sid" user property, the stored sessionId and the "_s" event
     * bundle.
     */
    fun startSession(timestamp: Long) {
        val host = delegate as AnalyticsHelper
        host.checkOnWorkerThread()
        val app = host.app as MeasurementApp
        if (!app.isEnabled()) return
        // Recorded before any events, so lastActiveTime matches the new session's start even if a
        // later step throws.
        host.prefs().lastActiveTime.set(timestamp)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = host.zzj()
        logger.debug.log("Session started, time", elapsedRealtime)
        // The user property gets both the raw millisecond timestamp and the seconds value.
        host.events().setUserProperty(timestamp, timestamp / 1000L, "auto", "_sid")
        host.prefs().sessionId.set(timestamp / 1000L)
        // Clearing the flag here means a later resumeSession will not start a second session until
        // a timeout sets it again.
        host.prefs().startNewSession.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", timestamp / 1000L)
        host.events().logEvent("auto", "_s", bundle, timestamp)
        // A "_ssr" event carrying "_ffr" is logged only when a non-empty referrer is stored; an
        // empty or missing one skips it.
        val ffr = host.prefs().referrer.get()
        if (!TextUtils.isEmpty(ffr)) {
            val referrerBundle = Bundle()
            referrerBundle.putString("_ffr", ffr)
            host.events().logEvent("auto", "_ssr", referrerBundle, timestamp)
        }
    }
    /**
     * Worker-thread only. After a timeout the new-session flag is always set, but a session starts
     * here only in the foreground case. Otherwise the flag stays set so the next resumeSession
     * starts the session.
     */
    fun checkForegroundSession() {
        val host = delegate as AnalyticsHelper
        host.checkOnWorkerThread()
        if (host.prefs().isSessionTimedOut(System.currentTimeMillis())) {
            host.prefs().startNewSession.set(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            // 100 is the foreground importance level
            if (info.importance == 100) {
                host.zzj().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Worker-thread only and requires initialization. The flag parameter is not read.
     */
    fun resumeSession(timestamp: Long, flag: Boolean) {
        val host = delegate as AnalyticsHelper
        host.checkOnWorkerThread()
        host.checkInitialized()
        // The timeout is tested before lastActiveTime is overwritten below. A timeout also resets
        // the app's data before the new session starts.
        if (host.prefs().isSessionTimedOut(timestamp)) {
            host.prefs().startNewSession.set(true)
            (host.app as MeasurementApp).dataManager().resetData()
        }
        // The activity time is updated whether or not a timeout happened; startSession then writes
        // the same timestamp again.
        host.prefs().lastActiveTime.set(timestamp)
        if (host.prefs().startNewSession.get()) {
            startSession(timestamp)
        }
    }

    /**
     * Moves the vertex buffer's position to the start of the given vertex. For example, index 3
     * with stride 12 gives position 36.
     */
    override fun accept(o: Any?) {
        val index = (o as BufferIndex).index
        val vertexBuffer = delegate as VertexBuffer
        // The product is Int arithmetic, so a very large index times stride can wrap around.
        val offset = index * vertexBuffer.stride
        vertexBuffer.buffer.position(offset)
    }

    // Unpacks the combined values and hands them to the wrapped combiner.
    override fun apply(o: Any?): Any? {
        // Type 17 expects 3 values and type 18 expects 6; every other type is treated as the
        // 9-value case, so the delegate must be the matching FunctionN.
        when (type) {
            17 -> {
                val args = o as Array<Any?>
                // The size check happens before any cast of the delegate; for example type 18
                // given 5 values throws "Array of size 6 expected but got 5".
                if (args.size != 3) {
                    throw IllegalArgumentException("Array of size 3 expected but got " + args.size)
                }
                val arg1 = args[0]
                val arg2 = args[1]
                val arg3 = args[2]
                return (delegate as Function3<Any?, Any?, Any?, Any?>).apply(arg1, arg2, arg3)
            }
            18 -> {
                val args = o as Array<Any?>
                if (args.size != 6) {
                    throw IllegalArgumentException("Array of size 6 expected but got " + args.size)
                }
                val arg1 = args[0]
                val arg2 = args[1]
                val arg3 = args[2]
                val arg4 = args[3]
                val arg5 = args[4]
                val arg6 = args[5]
                return (delegate as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(arg1, arg2, arg3, arg4, arg5, arg6)
            }
            else -> {
                val args = o as Array<Any?>
                if (args.size != 9) {
                    throw IllegalArgumentException("Array of size 9 expected but got " + args.size)
                }
                val arg1 = args[0]
                val arg2 = args[1]
                val arg3 = args[2]
                val arg4 = args[3]
                val arg5 = args[4]
                val arg6 = args[5]
                val arg7 = args[6]
                val arg8 = args[7]
                val arg9 = args[8]
                return (delegate as Function9<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>).apply(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9)
            }
        }
    }

    /**
     * Type 1 passes only events equal to the wrapped target state. Any other type ignores the
     * input and passes while the stop flag is not set.
     */
    override fun test(o: Any?): Boolean {
        when (type) {
            1 -> return (o as StateEvent).equals(delegate as TargetState)
            else -> return !(delegate as StopFlag).isSet()
        }
    }

    /**
     * Events with an empty or null app id are not queued; when the service has an app, an error
     * naming the event is logged instead.
     */
    override fun logEvent(appId: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val service = delegate as MeasurementService
        if (empty) {
            val app = service.app
            if (app != null) {
                val logger = app.logger
                MeasurementApp.ensureInitialized(logger)
                logger.error.log("AppId not known when logging event", name)
                return
            }
        } else {
            // Logging is deferred to the service's worker, with this holder passed into the task.
            service.zzl().runOnWorker(LogEventTask(this, appId, name, params))
        }
    }

    override fun lock() {
        (delegate as Lock).lock()
    }

    override fun unlock() {
        (delegate as Lock).unlock()
    }

    /**
     * With a null placeholder the loading state carries a null painter; otherwise the drawable is
     * first converted through the painter.
     */
    override fun onStart(placeholder: Drawable?) {
        val painter = delegate as AsyncPainter
        val source = if (placeholder != null) painter.toPainter(placeholder) else null
        painter.updateState(LoadingState(source))
    }

    /**
     * Attaches the completer to the wrapped chain and returns a label string that includes the
     * chain.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any {
        val chain = delegate as ChainedFuture
        // The state check is given the condition that no completer is attached yet, so a second
        // attach on the same chain is rejected.
        Checks.checkState(chain.completer == null, "The result can only set once!")
        chain.completer = completer
        return "FutureChain[" + chain + "]"
    }

    /**
     * Delegate must be a no-argument Constructor; every reflective failure is rethrown as
     * RuntimeException with the constructor described in the message.
     */
    override fun construct(): Any? {
        val constructor = delegate as Constructor<*>
        try {
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelpers.describe(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelpers.describe(constructor) + "' with no args",
                e.cause)
        } catch (e: IllegalAccessException) {
            val helper = ReflectionHelpers.accessHelper
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                e)
        }
    }

    /**
     * Returns the wrapped stub as is. Each setter below ignores its argument and returns this, so
     * builder chains compile and any chain builds the same stub.
     */
    override fun build(): FunctionDescriptor {
        return delegate as StubFunction
    }

    override fun setParameters(list: List<*>): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setName(name: MemberName): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setModality(modality: Modality): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setAdditionalAnnotations(additionalAnnotations: Annotations): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun keepSourceElement(): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setReturnType(type: KotlinType): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setReceiver(receiver: ReceiverInfo): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun hideForSignatureClash(): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun dropOriginal(): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setVisibility(visibility: DescriptorVisibility): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun markSignatureChanged(): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun hideFromResolution(): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun keepOriginal(): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setOwner(owner: DeclarationDescriptor): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun setKind(kind: CallableMemberDescriptor.Kind): FunctionDescriptor.CopyBuilder {
        return this
    }

    override fun copyOverrides(): FunctionDescriptor.CopyBuilder {
        return this
    }

    /**
     * Wraps the upstream stream in a MappedStream that uses callbacks bound to this holder.
     */
    override fun apply(upstream: EventStream): EventSource {
        val callbacks = StreamCallbacks(this, 13)
        return MappedStream(upstream, callbacks, 4)
    }

    /**
     * Type 3 prints a fixed logger setup with only the logger varying. Type 22 prints the consent
     * code string, and other types use the default Object text.
     */
    override fun toString(): String {
        when (type) {
            3 -> return "LoggerSetup{logLevel=2147483647, macAddressLogSetting=2147483647, uuidLogSetting=2147483647, shouldLogAttributeValues=false, shouldLogScannedPeripherals=true, logger=" +
                    (delegate as BleLogger) + "}"
            // Builds "1" followed by one code per ConsentType in declaration order, with absent
            // entries written as UNSET. parseConsent reads this exact layout back.
            22 -> {
                val builder = StringBuilder("1")
                for (consentType in ConsentType.values()) {
                    var consent = (delegate as EnumMap<ConsentType, Consent>)[consentType]
                    if (consent == null) {
                        consent = Consent.UNSET
                    }
                    builder.append(Consent.toCode(consent))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Ordinal 1 reads the prepend hint state and ordinal 2 the append state. Any other ordinal,
     * including 0, throws IllegalArgumentException. Requires a code-27 holder.
     */
    fun getHintsForLoadType(loadType: ViewTextSpec): HintState {
        val ordinal = loadType.ordinal
        val action = delegate as FetchAccountAction
        return when (ordinal) {
            1 -> (action.prepend as RouteTime).state
            2 -> (action.append as RouteTime).state
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * Runs the block at the given priority inside withScope. A RunnerCancelledException from a
     * different runner is rethrown to the caller.
     */
    suspend fun runWithRetry(priority: Int, block: IsolatedBlock) {
        try {
            withScope {
                (delegate as RunnerHolder).run(priority, block)
            }
        } catch (e: RunnerCancelledException) {
            // Only swallow the cancellation raised for this runner.
            if (e.runner !== this) {
                throw e
            }
        }
    }
    /**
     * Converts a screen point to a LatLng through the projection binder. A RemoteException is
     * rethrown unchecked as LiteRuntimeException with code 3.
     */
    fun fromScreenLocation(point: Point): LatLng{
        try {
            val binder: zza = delegate as ProjectionDelegate

            val request = PointRequest(point);
            val parcel = binder.zza();
            zzc.zze(parcel, request);
            // The call is made with transaction code 1, and the reply parcel is recycled only
            // after the LatLng is read from it.
            val reply = binder.zzJ(1, parcel);
            val latLng =
                zzc.zza(reply, LatLng.CREATOR) as LatLng; reply.recycle()
            return latLng;
        } catch (e: RemoteException) {
            throw LiteRuntimeException(3, e)
        }
    }

    /**
     * Same transaction pattern as fromScreenLocation, but with code 3 and an empty request,
     * reading a LocationAvailability from the reply.
     */
    fun getVisibleRegion(): LocationAvailability{
        try {
            val binder: zza = delegate as ProjectionDelegate
            val reply = binder.zzJ(3, binder.zza())
            val region = zzc.zza(reply,  LocationAvailability.CREATOR) as LocationAvailability; reply.recycle(); return region;
        } catch (e: RemoteException) {
                throw LiteRuntimeException(3, e)
            }
    }

    companion object {
        /**
         * Static so schema setup can run on a raw database without a holder instance.
         */
        @JvmStatic
        fun createTables(db: SqlDatabase){
            // Every statement uses IF NOT EXISTS, so running this on an existing database leaves
            // current tables and the index unchanged.
            db.execSQL("CREATE TABLE IF NOT EXISTS `AddressSearchEntity` (`locationId` TEXT NOT NULL, `name` TEXT NOT NULL, `tspId` TEXT, `locationGroupId` TEXT, `lastUsed` INTEGER NOT NULL, PRIMARY KEY(`locationId`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RouteSearchEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `originName` TEXT NOT NULL, `originId` TEXT, `originLat` REAL, `originLon` REAL, `destinationName` TEXT NOT NULL, `destinationId` TEXT, `destinationLat` REAL, `destinationLon` REAL, `lastUsed` INTEGER NOT NULL)")
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_RouteSearchEntity_originName_destinationName` ON `RouteSearchEntity` (`originName`, `destinationName`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `StoreEntity` (`store_id` TEXT NOT NULL, `entity_group` TEXT NOT NULL, `entity_id` TEXT NOT NULL, `order` INTEGER, `data` TEXT NOT NULL, `update_timestamp` INTEGER NOT NULL, PRIMARY KEY(`store_id`, `entity_group`, `entity_id`))")

            db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteLocationEntity` (`locationId` TEXT NOT NULL, `selectedTransitServices` TEXT, PRIMARY KEY(`locationId`))")

            // INSERT OR REPLACE on fixed id 42 keeps exactly one identity row, overwriting any
            // earlier hash.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '311e953478db95bc9e6805dc63bd5bc3')")
        }

        // Compares each table found in the database with the expected schema.
        @JvmStatic
        fun validateTables(db: SqlDatabase): SchemaCheckResult {
            // Tables are checked in the order Address, Route, Store and Favorite, and the first
            // mismatch returns false with the expected and found descriptions. In each
            // ColumnSchema the third argument is true exactly for the NOT NULL columns of
            // createTables. The fourth argument is the column's place in the primary key (1 to 3),
            // or 0 if it is not a key column, so both functions must change together.
            val addressColumns = HashMap<String, ColumnSchema>(5)
            addressColumns["locationId"] = ColumnSchema("locationId", "TEXT", true, 1, null, 1)
            addressColumns["name"] = ColumnSchema("name", "TEXT", true, 0, null, 1)
            addressColumns["tspId"] = ColumnSchema("tspId", "TEXT", false, 0, null, 1)
            addressColumns["locationGroupId"] = ColumnSchema("locationGroupId", "TEXT", false, 0, null, 1)
            addressColumns["lastUsed"] = ColumnSchema("lastUsed", "INTEGER", true, 0, null, 1)
            val addressForeignKeys = HashSet<Any>(0)
            val addressIndices = HashSet<IndexSchema>(0)
            val addressExpected = TableSchema("AddressSearchEntity", addressColumns, addressForeignKeys, addressIndices)
            val addressFound = TableSchema.read(db, "AddressSearchEntity")
            if (!addressExpected.equals(addressFound)) {
                return SchemaCheckResult(false,
                    "AddressSearchEntity(com.quavatra.android.fluidhub.data.db.entity.AddressSearchEntity).\n Expected:\n" +
                            addressExpected + "\n Found:\n" + addressFound)
            }
            val routeColumns = HashMap<String, ColumnSchema>(10)
            routeColumns["id"] = ColumnSchema("id", "INTEGER", false, 1, null, 1)
            routeColumns["originName"] = ColumnSchema("originName", "TEXT", true, 0, null, 1)
            routeColumns["originId"] = ColumnSchema("originId", "TEXT", false, 0, null, 1)
            routeColumns["originLat"] = ColumnSchema("originLat", "REAL", false, 0, null, 1)
            routeColumns["originLon"] = ColumnSchema("originLon", "REAL", false, 0, null, 1)
            routeColumns["destinationName"] = ColumnSchema("destinationName", "TEXT", true, 0, null, 1)
            routeColumns["destinationId"] = ColumnSchema("destinationId", "TEXT", false, 0, null, 1)
            routeColumns["destinationLat"] = ColumnSchema("destinationLat", "REAL", false, 0, null, 1)
            routeColumns["destinationLon"] = ColumnSchema("destinationLon", "REAL", false, 0, null, 1)
            routeColumns["lastUsed"] = ColumnSchema("lastUsed", "INTEGER", true, 0, null, 1)
            val routeForeignKeys = HashSet<Any>(0)
            // The one expected index mirrors the unique index created in createTables, with both
            // columns ascending.
            val routeIndices = HashSet<IndexSchema>(1)
            routeIndices.add(IndexSchema("index_RouteSearchEntity_originName_destinationName", true,
                Arrays.asList("originName", "destinationName"), Arrays.asList("ASC", "ASC")))
            val routeExpected = TableSchema("RouteSearchEntity", routeColumns, routeForeignKeys, routeIndices)
            val routeFound = TableSchema.read(db, "RouteSearchEntity")
            if (!routeExpected.equals(routeFound)) {
                return SchemaCheckResult(false,
                    "RouteSearchEntity(com.quavatra.android.fluidhub.data.db.entity.RouteSearchEntity).\n Expected:\n" +
                            routeExpected + "\n Found:\n" + routeFound)
            }
            val storeColumns = HashMap<String, ColumnSchema>(6)
            storeColumns["store_id"] = ColumnSchema("store_id", "TEXT", true, 1, null, 1)
            storeColumns["entity_group"] = ColumnSchema("entity_group", "TEXT", true, 2, null, 1)
            storeColumns["entity_id"] = ColumnSchema("entity_id", "TEXT", true, 3, null, 1)
            storeColumns["order"] = ColumnSchema("order", "INTEGER", false, 0, null, 1)
            storeColumns["data"] = ColumnSchema("data", "TEXT", true, 0, null, 1)
            storeColumns["update_timestamp"] = ColumnSchema("update_timestamp", "INTEGER", true, 0, null, 1)
            val storeForeignKeys = HashSet<Any>(0)
            val storeIndices = HashSet<IndexSchema>(0)
            val storeExpected = TableSchema("StoreEntity", storeColumns, storeForeignKeys, storeIndices)
            val storeFound = TableSchema.read(db, "StoreEntity")
            if (!storeExpected.equals(storeFound)) {
                return SchemaCheckResult(false,
                    "StoreEntity(com.quavatra.android.fluidhub.data.db.entity.StoreEntity).\n Expected:\n" + storeExpected +
                            "\n Found:\n" + storeFound)
            }
            val favoriteColumns = HashMap<String, ColumnSchema>(2)
            favoriteColumns["locationId"] = ColumnSchema("locationId", "TEXT", true, 1, null, 1)
            favoriteColumns["selectedTransitServices"] = ColumnSchema("selectedTransitServices", "TEXT", false, 0, null, 1)
            val favoriteForeignKeys = HashSet<Any>(0)
            val favoriteIndices = HashSet<IndexSchema>(0)
            val favoriteExpected = TableSchema("FavoriteLocationEntity", favoriteColumns, favoriteForeignKeys, favoriteIndices)
            val favoriteFound = TableSchema.read(db, "FavoriteLocationEntity")
            if (!favoriteExpected.equals(favoriteFound)) {
                return SchemaCheckResult(false,
                    "FavoriteLocationEntity(com.quavatra.android.fluidhub.data.db.entity.FavoriteLocationEntity).\n Expected:\n" +
                            favoriteExpected + "\n Found:\n" + favoriteFound)
            }
            // Reached only when all four tables match; a passing result carries no message.
            return SchemaCheckResult(true, null)
        }

        /**
         * Rebuilds consent state from the string layout written by toString for code 22.
         */
        @JvmStatic
        fun parseConsent(s: String): DbHolder {
            val map = EnumMap<ConsentType, Consent>(ConsentType::class.java)
            // A string shorter than one character per ConsentType plus the leading version
            // character gives an empty consent holder.
            if (s.length < ConsentType.values().size + 1) {
                return DbHolder(22)
            }
            // Only the "1" layout is understood; any other first character also gives an empty
            // holder.
            if (s[0] == '1') {
                val values = ConsentType.values()
                val length = values.size
                var i = 0
                var i2 = 1
                // The consent type at index i is decoded from the character at i + 1, skipping the
                // version character, and characters past the last type are ignored.
                while (i < length) {
                    val consentType = values[i]
                    map[consentType] = Consent.fromCode(s[i2])
                    i++
                    i2++
                }
               return DbHolder(map)
            }
            return DbHolder(22)
        }
    }
}
