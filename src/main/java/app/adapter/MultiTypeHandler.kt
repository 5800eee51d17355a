/*
 * Implements many unrelated interfaces in one class, and the integer check chosen by the
 * constructor decides which role an instance plays. Each secondary constructor sets check and
 * fills the two untyped slots, acceptedClientCertificates and rnBridge. Methods cast those slots
 * back to the types their role expects, so calling a method on an instance built for another role
 * fails with a ClassCastException or NullPointerException. Only A, x, onFailure and
 * onSuccess(result) branch on check; the rest rely on the casts. The roles include image-load
 * callbacks, Sentry logging and config loading, an ImageReader proxy guarded by a lock, HTTP
 * result mapping, window-inset padding, protobuf name lookup and a two-map cache.
 */
package app.adapter

import I.G_2
import androidx.compose.foundation.MutatePriority
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.res.Resources
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraDevice
import android.media.Image
import android.media.ImageReader
import android.util.Size
import android.util.TypedValue
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.collection.MutableVector
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageViewRounded
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.picasso.Callback
import app.adapter.i
import io.sentry.SentryStackTraceFactory
import kotlin.Triple
import kotlin.coroutines.Continuation
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.f1_2
import io.sentry.internal.debugmeta.IDebugMetaLoader
import io.sentry.protocol.SentryStackTrace
import io.sentry.protocol.SentryThread
import app.view.tree.C0_2
import androidx.core.view.WindowInsetsCompat
import app.repository.E_2
import kotlin.reflect.jvm.internal.impl.name.ClassId
import network.ApiError
import network.ConnectionError
import network.EmptySuccessResult
import network.FailureResult
import network.GeneralError
import network.ResourceStrings
import network.ResultCall
import network.SuccessResult
import network.UnauthorizedError
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import s.U_2
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt

/**
 * Combines several small callbacks, loggers and proxies in one type; [check] selects
 * which of them an instance acts as.
 */
open class MultiTypeHandler(@JvmField val check: Int) : zk.h_2, gi.c_2, ILogger, IDebugMetaLoader, jk.f_2,
    k2.w_2, mh.b_2, Callback, a0.b0_2, hi.c_2, rm.g_2, B.c_2, u3.b_2, u3.c_2, ImageReaderProxy {

    /**
     * First role slot. Depending on the constructor it holds a view, an ImageReader,
     * SentryOptions, a string table, a map, a function or an activity, and each method casts it to
     * the type its role needs.
     */
    @JvmField
    var acceptedClientCertificates: Any? = null

    /**
     * Second role slot. In the ImageReader role it is the lock for all reader access, in the
     * logger roles the delegate ILogger, and in the HTTP role the ResultCall handed back to the
     * callback or the holder of the executor.
     */
    @JvmField
    var rnBridge: Any? = null

    /**
     * Picasso failure callback for the image role. acceptedClientCertificates must be the
     * LoadingImageViewRounded, and rnBridge the URL string or null. The URL is put into the logged
     * message before the view shows its load error.
     */
    override fun onError(e: Exception) {
        val view = acceptedClientCertificates as LoadingImageViewRounded
        val progress: ProgressBar = view.binding.loadingImageProgress
        E_2.C(progress, false)
        ci.a_2.V("Error while trying to load image url: " + (rnBridge as String?), e)
        LoadingImageViewRounded.showLoadError(view)
    }

    /**
     * General constructor: it stores both slots in parameter order for any check value. The
     * loadConfigProperties path and logger and the HTTP callback pairs arrive this way.
     */
    constructor(check: Int, acceptedClientCertificates: Any?, rnBridge: Any?) : this(check) {
        this.acceptedClientCertificates = acceptedClientCertificates
        this.rnBridge = rnBridge
    }

    /**
     * Works like the three-argument constructor with the slot arguments swapped; flag is never
     * read.
     */
    constructor(rnBridge: Any?, acceptedClientCertificates: Any?, flag: Boolean, check: Int) : this(check) {
        this.rnBridge = rnBridge
        this.acceptedClientCertificates = acceptedClientCertificates
    }

    /**
     * Role 8: q, k, r and resolveNameParts read the string table from acceptedClientCertificates
     * and the qualified-name table from rnBridge.
     */
    constructor(strings: ProtoBuf.StringTable, qualifiedNames: ProtoBuf.QualifiedNameTable) : this(8) {
        acceptedClientCertificates = strings
        rnBridge = qualifiedNames
    }

    /**
     * Forwards the throwable unchanged to the hi.c_2 stored in rnBridge, as a() does for its own
     * call.
     */
    override fun onError(e: Throwable?) {
        (rnBridge as hi.c_2).onError(e)
    }

    /**
     * Role 3: a logger that filters by SentryOptions before delegating. options is passed with a
     * message to d.c_2.J. logger may be null, and then all three log overloads do nothing.
     */
    constructor(options: SentryOptions?, logger: ILogger?) : this(3) {
        d.c_2.J(options, "SentryOptions is required.")
        acceptedClientCertificates = options
        rnBridge = logger
    }

    /**
     * Role 12: starts with a MutableVector backed by a 16-slot Reference array and a fresh
     * ReferenceQueue.
     */
    constructor() : this(12) {
        acceptedClientCertificates = MutableVector(arrayOfNulls<Reference<*>>(16))
        rnBridge = ReferenceQueue<Any>()
    }

    /**
     * Role 5: collectThreadStacks reads the stack trace factory from acceptedClientCertificates
     * and the options from rnBridge.
     */
    constructor(stackTraceFactory: SentryStackTraceFactory?, options: SentryOptions?) : this(5) {
        acceptedClientCertificates = stackTraceFactory
        d.c_2.J(options, "The SentryOptions is required")
        rnBridge = options
    }

    /**
     * Role 22: rnBridge becomes a HashSet copy of formats.a, or an empty immutable set when
     * formats is null. Later changes to formats.a do not reach the set that isSupportedFormat
     * checks.
     */
    constructor(formats: v.d_2?) : this(22) {
        acceptedClientCertificates = formats
        rnBridge = if (formats != null) HashSet(ArrayList(formats.a)) else Collections.emptySet<Any>()
    }

    /**
     * Role 23: rnBridge is a fresh private lock object, and every ImageReaderProxy method below
     * synchronizes on it before touching the reader.
     */
    constructor(imageReader: ImageReader) : this(23) {
        rnBridge = Any()
        acceptedClientCertificates = imageReader
    }

    /**
     * Role 1: starts an empty ConcurrentHashMap that d() fills, keyed by whatever keyProvider.a
     * returns for each entry.
     */
    constructor(keyProvider: gi.b_2?) : this(1) {
        acceptedClientCertificates = ConcurrentHashMap<Any, Any>()
        rnBridge = keyProvider
    }

    /**
     * Role 27: keeps the Bluetooth adapter and its LE scanner. The non-null Kotlin declarations
     * make a null adapter or scanner throw here, not later.
     */
    constructor(context: Context) : this(27) {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter: BluetoothAdapter = bluetoothManager.adapter
        acceptedClientCertificates = bluetoothAdapter
        val scanner: BluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        rnBridge = scanner
    }

    /**
     * Role 2: keeps the activity whose theme applyTheme and renderTheme work on. rnBridge starts
     * as an object built with 14 until renderTheme replaces it.
     */
    constructor(callback: Activity) : this(2) {
        acceptedClientCertificates = callback
        rnBridge = com.ixsafen.android.sdk.capture.ui.camera.rx.b_2(14)
    }

    /**
     * Role 14: u() drives the state kept in rnBridge, and acceptedClientCertificates holds a
     * ScrollScope built over the same state.
     */
    constructor(state: q0.x_2?) : this(14) {
        rnBridge = state
        acceptedClientCertificates = ScrollScope(state, 1)
    }

    constructor(response: ByteArrayOutputStream?) : this(24) {
        acceptedClientCertificates = response
        rnBridge = Rl.k_2(16)
    }

    companion object {
        /**
         * An empty filter list matches every target. Otherwise the target passes if any one filter
         * matches both name and path. A null target name or a null name pattern counts as a name
         * match, and a null path pattern counts as a path match, so a filter with both patterns
         * null accepts everything. A list element that is not a wl.f_2 throws ClassCastException.
         */
        @JvmStatic
        fun matchesFilters(target: pl.c_2, filters: List<*>): Boolean {
            if (filters.isEmpty()) return true
            return filters.any { item ->
                val filter = item as wl.f_2
                val name = target.name
                val namePattern = filter.c
                val matchesName = name == null || namePattern == null || Pk.i.c0(name, namePattern, false)
                val pathPattern = filter.b
                val matchesPath = if (pathPattern != null) Pk.i.c0(target.q(), pathPattern, false) else true
                matchesName && matchesPath
            }
        }
    }

    private fun ignoreError(e: Throwable) {}

    /**
     * Response callback for the HTTP role. With check 16 it re-posts the same response to the
     * wrapped callback through the executor held in rnBridge. With any other check it turns the
     * response into a result and sends it with the ResultCall from rnBridge.
     */
    override fun A(session: rm.d_2?, env: rm.L_2?) {
        when (check) {
            16 -> {
                val executor = (rnBridge as rm.l_2).a
                val callback = acceptedClientCertificates as rm.g_2
                // The wrapped callback then runs on the executor's thread, not the caller's, and
                // this method returns without waiting.
                executor.execute(G_2(14, this, callback, env))
            }
            else -> {
                // env must be non-null; a null response throws NullPointerException here.
                val response = env!!
                val rawResponse: Response = response.a
                val successful = rawResponse.n()
                val call = rnBridge as ResultCall
                val callback = acceptedClientCertificates as rm.g_2
                // When n() is true and the body is non-null, the body goes out as SuccessResult.
                // When n() is true but the body is null, the next branch sends EmptySuccessResult.
                if (successful) {
                    val body = response.b
                    if (body != null) {
                        callback.A(call, rm.L_2.a(SuccessResult(body)))
                        return
                    }
                }
                if (rawResponse.n()) {
                    callback.A(call, rm.L_2.a(EmptySuccessResult))
                } else {
                    // In this branch n() was false, so errorResponse is the response itself and
                    // the status mapping below always runs.
                    val errorResponse = if (rawResponse.n()) null else response
                    var problem: ApiError? = null
                    if (errorResponse != null) {
                        val errorBody: ResponseBody? = errorResponse.c
                        // The error body is read into one string that may be null, and every
                        // status branch below parses that same string.
                        val body = errorBody?.r()
                        val code = errorResponse.a.d
                        // 401 becomes UnauthorizedError; 401, 404 and 429 fall back to a resource
                        // string or an empty message when the body has no readable message; 426
                        // and 503 always use a fixed resource string; 422 and any other code give
                        // GeneralError with the parsed message, possibly null, and the body's
                        // status_code, falling back to the HTTP code.
                        problem = when (code) {
                            401 -> {
                                val errorMessage = if (body != null) {
                                    try {
                                        // Malformed JSON or a missing key throws JSONException,
                                        // which is printed and becomes null, so the fallback
                                        // message applies.
                                        JSONObject(body).getString("message")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                UnauthorizedError(errorMessage ?: ResourceStrings.getString(2131887109))
                            }
                            404 -> {
                                val errorMessage = if (body != null) {
                                    try {
                                        JSONObject(body).getString("message")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                GeneralError(errorMessage ?: ResourceStrings.getString(2131887384))
                            }
                            422 -> {
                                val errorMessage = if (body != null) {
                                    try {
                                        JSONObject(body).getString("message")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (body != null) {
                                    try {
                                        JSONObject(body).getString("error_code")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                val statusCode: Int? = if (body != null) {
                                    try {
                                        JSONObject(body).getInt("status_code")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                // Example: a 422 with body {"message":"bad"} gives
                                // GeneralError("bad", 422); adding "status_code":1001 gives
                                // GeneralError("bad", 1001).
                                GeneralError(errorMessage, statusCode ?: code)
                            }
                            426 -> GeneralError(ResourceStrings.getString(2131886880))
                            429 -> {
                                val errorMessage = if (body != null) {
                                    try {
                                        JSONObject(body).getString("message")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                // A 429 without a readable message gets an empty string, not a
                                // resource string.
                                GeneralError(errorMessage ?: "")
                            }
                            503 -> GeneralError(ResourceStrings.getString(2131886959))
                            else -> {
                                val errorMessage = if (body != null) {
                                    try {
                                        JSONObject(body).getString("message")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                if (body != null) {
                                    try {
                                        JSONObject(body).getString("error_code")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                                val statusCode: Int? = if (body != null) {
                                    try {
                                        JSONObject(body).getInt("status_code")
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }
                                // Example: a 500 whose body is not JSON gives GeneralError(null,
                                // 500).
                                GeneralError(errorMessage, statusCode ?: code)
                            }
                        }
                    }
                    // problem is null only when errorResponse was null, and then a default
                    // GeneralError goes to the callback.
                    val error: ApiError = problem ?: GeneralError()
                    callback.A(call, rm.L_2.a(FailureResult(error)))
                }
            }
        }
    }

    /**
     * Role 22: a null format is never supported. When formats are known, the format's g by h size
     * must be in the set copied at construction; for example g=640, h=480 passes only if Size(640,
     * 480) is in it.
     */
    fun isSupportedFormat(supportedFormat: androidx.camera.core.impl.a_2?): Boolean {
        if (supportedFormat == null) {
            return false
        }
        if ((acceptedClientCertificates as v.d_2?) == null) {
            // We don't know what formats are possible, so allow everything.
            return true
        }
        val size = Size(supportedFormat.g, supportedFormat.h)
        return (rnBridge as Set<*>).contains(size)
    }

    /**
     * Role 2: resolves attributes on the activity's current theme, reusing one TypedValue. The
     * drawable is loaded only when the second attribute resolves, and the overload then may switch
     * the theme.
     */
    fun applyTheme() {
        val typedValue = TypedValue()
        val theme: Resources.Theme = (acceptedClientCertificates as Activity).theme
        theme.resolveAttribute(2130904554, typedValue, true)
        if (theme.resolveAttribute(2130904552, typedValue, true)) {
            theme.getDrawable(typedValue.resourceId)
        }
        theme.resolveAttribute(2130904255, typedValue, true)
        applyTheme(theme, typedValue)
    }

    /**
     * acceptedClientCertificates holds the file path and rnBridge the ILogger. The method returns
     * null when the path is not a readable regular file, or when reading throws IOException, which
     * is logged at ERROR.
     */
    fun loadConfigProperties(): Properties? {
        val sentryFilePath = acceptedClientCertificates as String?

        try {
            val sentryFile = File(sentryFilePath)
            if (sentryFile.isFile && sentryFile.canRead()) {
                // use closes the stream even if load throws, and the return inside the lambda
                // leaves the whole method.
                BufferedInputStream(FileInputStream(sentryFile)).use { `is` ->
                    return Properties().apply { load(`is`) }
                }
            } else {
                return null
            }
        } catch (e: IOException) {
            (rnBridge as ILogger).log(SentryLevel.ERROR, e, "Failed to load Sentry configuration from file: %s", sentryFilePath)
            return null
        }
    }

    /**
     * Picasso success for the image role: only the progress bar is passed to E_2.C with false, as
     * at the start of onError, with no logging or error view.
     */
    override fun onSuccess() {
        val progress: ProgressBar = (acceptedClientCertificates as LoadingImageViewRounded).binding.loadingImageProgress
        E_2.C(progress, false)
    }

    /**
     * Stores the listener in rnBridge, replacing the object the Activity constructor put there,
     * then registers a pre-draw listener on the content view built from this instance and that
     * view.
     */
    fun renderTheme(itemClickListener: h2.d_2?) {
        rnBridge = itemClickListener
        val contentView: View = (acceptedClientCertificates as Activity).findViewById(android.R.id.content)
        contentView.viewTreeObserver.addOnPreDrawListener(h2.a_2(this, contentView, 0))
    }

    fun applyTheme(theme: Resources.Theme, typedValue: TypedValue) {
        // Switch the activity to the theme referenced by the attribute, if one is set
        if (theme.resolveAttribute(2130904136, typedValue, true)) {
            val themeRes = typedValue.resourceId
            // A resolved resource id of 0 means no theme is referenced, so setTheme is skipped.
            if (themeRes != 0) {
                (acceptedClientCertificates as Activity).setTheme(themeRes)
            }
        }
    }

    /**
     * Applies window insets to a bottom-sheet view. rnBridge holds the initial paddings (a, b, c),
     * and acceptedClientCertificates holds an owner whose c is the BottomSheetBehavior. Padding is
     * rebuilt from the initial values plus the current insets, not added to the view's present
     * padding, so repeated dispatches do not accumulate. The insets are returned unchanged.
     */
    override fun J(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val initialState = rnBridge as Ce.c_2
        val startPadding = initialState.a
        val owner = acceptedClientCertificates as Bh.a_2

        val bars: C0_2 = insets.a
        // bars.f(7) feeds padding, margins and behavior.w; bars.f(32) feeds only behavior.m.
        val systemBarsInsets = bars.f(7)
        val imeInsets = bars.f(32)

        val behavior = owner.c as BottomSheetBehavior<*>
        // behavior.w takes the top component on every call, whatever flags are set.
        behavior.w = systemBarsInsets.b

        val isRtl = lf.k_2.e(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight

        val paddingBottomEnabled = behavior.o
        if (paddingBottomEnabled) {
            val bottomInset = insets.a()
            behavior.v = bottomInset
            // Example: insets.a() of 48 with initialState.c of 16 gives a bottom padding of 64.
            paddingBottom = bottomInset + initialState.c
        }

        val endPadding = initialState.b
        val marginStart = systemBarsInsets.a
        if (behavior.p) {
            // In RTL layouts the left edge is the end, so the end padding is used. Example: LTR
            // with start 8 and a left inset of 24 gives a left padding of 32.
            paddingLeft = (if (isRtl) endPadding else startPadding) + marginStart
        }
        val marginEnd = systemBarsInsets.c
        if (behavior.q) {
            paddingRight = (if (!isRtl) endPadding else startPadding) + marginEnd
        }

        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        var needsUpdate = false

        // A margin is written only when its flag is on and the value differs. layoutParams is
        // reassigned only if something changed, because reassigning requests a new layout.
        if (behavior.s && layoutParams.leftMargin != marginStart) {
            layoutParams.leftMargin = marginStart
            needsUpdate = true
        }
        if (behavior.t && layoutParams.rightMargin != marginEnd) {
            layoutParams.rightMargin = marginEnd
            needsUpdate = true
        }
        if (behavior.u && layoutParams.topMargin != systemBarsInsets.b) {
            layoutParams.topMargin = systemBarsInsets.b
            needsUpdate = true
        }

        if (needsUpdate) {
            view.layoutParams = layoutParams
        }

        // Top padding keeps its current value; only left, right and bottom are rebuilt.
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)

        val gestureInsetsEnabled = owner.b
        if (gestureInsetsEnabled) {
            behavior.m = imeInsets.d
        }
        // behavior.R() runs only when the bottom padding or the gesture value may have changed.
        if (paddingBottomEnabled || gestureInsetsEnabled) {
            behavior.R()
        }
        return insets
    }

    /**
     * Follows the qualified-name chain from src through each record's parent index c until -1,
     * prepending names so the outermost comes first. CLASS and LOCAL names go to the class list,
     * with LOCAL also setting the flag. PACKAGE names go to the package list. Example: starting at
     * List under collections under kotlin yields ([kotlin, collections], [List], false).
     */
    fun resolveNameParts(src: Int): Triple {
        val pkgNames = LinkedList<String>()
        val simpleNames = LinkedList<String>()
        var isLocal = false
        var index = src
        while (index != -1) {
            val record = (rnBridge as ProtoBuf.QualifiedNameTable).b.get(index) as ProtoBuf.QualifiedNameTable.QualifiedName
            val name = (acceptedClientCertificates as ProtoBuf.StringTable).b.get(record.d) as String
            // record.e must be non-null; a record without a kind throws NullPointerException.
            when (record.e!!) {
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.CLASS -> simpleNames.addFirst(name)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.PACKAGE -> pkgNames.addFirst(name)
                ProtoBuf.QualifiedNameTable.QualifiedName.Kind.LOCAL -> {
                    simpleNames.addFirst(name)
                    isLocal = true
                }
                else -> {}
            }
            index = record.c
        }
        return Triple(pkgNames, simpleNames, isLocal)
    }

    /**
     * Both slots must be set before the first draw; a null in either throws
     * UninitializedPropertyAccessException with a lateinit-style message.
     */
    override fun O(drawContext: oh.x_2?, layer: ph.g_2) {
        val ranges = rnBridge as oh.m_2?
            ?: throw UninitializedPropertyAccessException("lateinit property ranges has not been initialized")
        val extraStore = acceptedClientCertificates as th.c_2?
            ?: throw UninitializedPropertyAccessException("lateinit property extraStore has not been initialized")
        layer.f(drawContext, ranges, extraStore)
    }

    /**
     * Delegates to z, using fallback wrapped by W.c_2 with 4 as the transform.
     */
    override fun Y(value: Any?, fallback: Any?): Any? {
        return z(value, W.c_2(fallback, 4))
    }

    override fun a() {
        (rnBridge as hi.c_2).a()
    }

    /**
     * Every reader call holds the rnBridge lock, so it cannot interleave with close() or a
     * listener change. rnBridge!! throws if no lock was ever set.
     */
    override fun getWidth(): Int {
        synchronized(rnBridge!!) {
            return (acceptedClientCertificates as ImageReader).width
        }
    }

    override fun c(callback: ji.c_2?) {
        mi.b_2.c(acceptedClientCertificates as AtomicReference<ji.c_2>, callback)
    }

    /**
     * Closing under the same lock means any acquire call either finishes before the close or
     * starts after it.
     */
    override fun close() {
        synchronized(rnBridge!!) {
            (acceptedClientCertificates as ImageReader).close()
        }
    }

    /**
     * Role 1: stores dexFileInfo under the key computed from it, so an equal key replaces the
     * earlier entry. ConcurrentHashMap throws NullPointerException on a null key or value.
     */
    override fun d(dexFileInfo: ci.k_2?) {
        (acceptedClientCertificates as ConcurrentHashMap<Any?, Any?>).put((rnBridge as gi.b_2).a(dexFileInfo), dexFileInfo)
    }

    /**
     * Returns null when no image is ready, or when the reader throws a RuntimeException whose
     * message is exactly "ImageReaderContext is not initialized". Any other RuntimeException
     * propagates. A non-null Image is wrapped by y.a_2.
     */
    override fun acquireLatestImage(): ImageProxy? {
        synchronized(rnBridge!!) {
            val image: Image? = try {
                (acceptedClientCertificates as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return y.a_2(image)
            }
        }
        return null
    }

    override fun getImageFormat(): Int {
        synchronized(rnBridge!!) {
            return (acceptedClientCertificates as ImageReader).imageFormat
        }
    }

    /**
     * Removes the listener and its handler together, under the lock.
     */
    override fun clearOnImageAvailableListener() {
        synchronized(rnBridge!!) {
            (acceptedClientCertificates as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    override fun getHeight(): Int {
        synchronized(rnBridge!!) {
            return (acceptedClientCertificates as ImageReader).height
        }
    }

    /**
     * acceptedClientCertificates holds a function whose result must be a t3.c_2 or the cast
     * throws; z uses this as its first step.
     */
    override fun h(value: Any?): t3.c_2 {
        return (acceptedClientCertificates as (Any?) -> Any?).invoke(value) as t3.c_2
    }

    /**
     * Role 3: forwards only when a delegate logger exists and isEnabled accepts the level; all
     * three log overloads follow this rule.
     */
    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        val logger = rnBridge as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, throwable, message, *args)
        }
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        val logger = rnBridge as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, throwable)
        }
    }

    /**
     * Example: packages [kotlin, collections] and classes [Map, Entry] give
     * "kotlin/collections/Map.Entry"; with no packages the result is just "Map.Entry".
     */
    override fun k(src: Int): String {
        val nameParts = resolveNameParts(src)
        val pkgNames = nameParts.a as List<*>
        val className = (nameParts.b as List<*>).joinToString(".")
        return if (!pkgNames.isEmpty()) pkgNames.joinToString("/") + "/" + className else className
    }

    override fun getSurface(): Surface? {
        synchronized(rnBridge!!) {
            return (acceptedClientCertificates as ImageReader).surface
        }
    }

    /**
     * Looks up a class through cm.b_2.D with the value in acceptedClientCertificates, the class id
     * and lk.f_2.g. It returns null when none is found; otherwise the resolver in rnBridge
     * converts the match.
     */
    override fun m(classId: ClassId): zk.g_2? {
        val resolver = rnBridge as i
        resolver.c().c
        val version = lk.f_2.g
        val kotlinClass = cm.b_2.D(acceptedClientCertificates as f1_2, classId, version) ?: return null
        ReflectClassUtilKt.getClassId(kotlinClass.a).equals(classId)
        return resolver.f(kotlinClass)
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val logger = rnBridge as ILogger?
        if (logger != null && isEnabled(level)) {
            logger.log(level, message, *args)
        }
    }

    /**
     * Context in acceptedClientCertificates, ILogger in rnBridge. Returns a one-element list with
     * the asset's properties, or null after logging the failure.
     */
    override fun loadDebugMeta(): List<Properties>? {
        val logger = rnBridge as ILogger
        val assets = (acceptedClientCertificates as Context).assets
        try {
            BufferedInputStream(assets.open("sentry-debug-meta.properties"))
                .use { bufferedReader ->
                    val properties = Properties()
                    properties.load(bufferedReader)
                    return Collections.singletonList(properties)
                }
        } catch (e: FileNotFoundException) {
            // FileNotFoundException is a subclass of IOException, so this handler must stay first
            // for a missing asset to be logged at INFO instead of ERROR.
            logger.log(SentryLevel.INFO, e, "%s file was not found.", "sentry-debug-meta.properties")
        } catch (e: IOException) {
            logger.log(SentryLevel.ERROR, "Error getting Proguard UUIDs.", e)
        } catch (e: RuntimeException) {
            // Properties.load throws IllegalArgumentException for a malformed unicode escape,
            // which is caught here.
            logger.log(SentryLevel.ERROR, e, "%s file is malformed.", "sentry-debug-meta.properties")
        }
        return null
    }

    /**
     * Check 17 ignores a failure; every other check throws IllegalStateException carrying the
     * cause.
     */
    override fun onFailure(t: Throwable?) {
        when (check) {
            17 -> return
            else -> throw IllegalStateException("Future should never fail. Did it get completed by GC?", t)
        }
    }

    /**
     * Check 17 removes acceptedClientCertificates from the camera's e0 and may close the device.
     * Other checks release the Surface first, then the SurfaceTexture it was built on.
     */
    override fun onSuccess(result: Any?) {
        when (check) {
            17 -> {
                val camera = rnBridge as s.p_2
                camera.e0.remove(acceptedClientCertificates as U_2)
                // A reopening camera only closes its device while a reopen is pending.
                val closeDevice = when (camera.d_3.name) {
                    "REOPENING" -> camera.c0 != 0
                    "CLOSING", "RELEASING" -> true
                    else -> false
                }
                // camera.k() must also hold. The device is passed to t.a_2.a and Z is cleared so a
                // later pass finds no device to close again.
                if (closeDevice && camera.k()) {
                    val device: CameraDevice? = camera.Z
                    if (device != null) {
                        t.a_2.a(device)
                        camera.Z = null
                    }
                }
            }
            else -> {
                (acceptedClientCertificates as Surface).release()
                (rnBridge as SurfaceTexture).release()
            }
        }
    }

    /**
     * A null level is never enabled. Otherwise the level must be at or above diagnosticLevel and
     * debug must be on. Example: with WARNING as the diagnostic level, ERROR passes and INFO does
     * not.
     */
    override fun isEnabled(level: SentryLevel?): Boolean {
        val options = acceptedClientCertificates as SentryOptions
        val diagnosticLevel = options.diagnosticLevel
        if (level == null) {
            return false
        }
        return options.isDebug && level.ordinal >= diagnosticLevel.ordinal
    }

    /**
     * An index outside the string table throws from the list lookup.
     */
    override fun q(index: Int): String {
        val string = (acceptedClientCertificates as ProtoBuf.StringTable).b.get(index) as String
        return string
    }

    /**
     * True when any name on the chain from src is LOCAL.
     */
    override fun r(src: Int): Boolean {
        return resolveNameParts(src).c as Boolean
    }

    override fun getMaxImages(): Int {
        synchronized(rnBridge!!) {
            return (acceptedClientCertificates as ImageReader).maxImages
        }
    }

    /**
     * Handles errors like acquireLatestImage, but takes the next queued image instead of the
     * newest.
     */
    override fun acquireNextImage(): ImageProxy? {
        synchronized(rnBridge!!) {
            val image: Image? = try {
                (acceptedClientCertificates as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return y.a_2(image)
            }
        }
        return null
    }

    /**
     * Role 14: runs block through the state in rnBridge at the given priority. A suspended marker
     * is passed up so the caller suspends; otherwise Unit is returned and any value is dropped.
     */
    override fun u(priority: MutatePriority, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        val scope = R2.s_2(this, block, null, 6)
        val result = (rnBridge as q0.x_2).a(priority, scope, continuation)
        if (result === pj.a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    /**
     * The caller's listener is wrapped with this proxy and its executor, then registered with the
     * handler from z.o_2.Q().
     */
    override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
        synchronized(rnBridge!!) {
            val forwarder = y.b_2(this, executor, listener)
            (acceptedClientCertificates as ImageReader).setOnImageAvailableListener(forwarder, z.o_2.Q())
        }
    }

    /**
     * Role 5: returns null for an empty map. Otherwise it adds the current thread if missing,
     * which changes the caller's map, and builds one SentryThread per entry. A thread is marked
     * crashed when it is current and skipCurrentThread is false, or when its id is in
     * ignoredThreads.
     */
    fun collectThreadStacks(
        threadsById: MutableMap<Thread, Array<StackTraceElement>>,
        ignoredThreads: ArrayList<Long>?,
        skipCurrentThread: Boolean
    ): ArrayList<SentryThread>? {
        val currentThread = Thread.currentThread()
        val result: ArrayList<SentryThread>?

        if (!threadsById.isEmpty()) {
            result = ArrayList()

            // The current thread is added only when the map already has entries, so an empty input
            // still yields null.
            if (!threadsById.containsKey(currentThread)) {
                threadsById[currentThread] = currentThread.stackTrace
            }

            for (entry in threadsById.entries) {
                val thread = entry.key
                val crashed = thread === currentThread && !skipCurrentThread ||
                        ignoredThreads != null && ignoredThreads.contains(thread.id)

                val sentryThread = SentryThread()
                sentryThread.c = thread.name
                sentryThread.b = thread.priority
                sentryThread.a = thread.id
                sentryThread.m = thread.isDaemon
                sentryThread.d = thread.state.name
                sentryThread.e = crashed

                val stacktrace = (acceptedClientCertificates as SentryStackTraceFactory).o(entry.value, false)
                // Frames are attached only when isAttachStacktrace is on and the factory returned
                // a non-empty list.
                if ((rnBridge as SentryOptions).isAttachStacktrace && stacktrace != null && !stacktrace.isEmpty()) {
                    val sentryStackTrace = SentryStackTrace(stacktrace)
                    sentryStackTrace.c = true
                    sentryThread.Y = sentryStackTrace
                }

                result.add(sentryThread)
            }
        } else {
            result = null
        }

        return result
    }

    /**
     * HTTP failure callback. Check 16 re-posts on the executor as A does. Otherwise a timeout
     * becomes GeneralError with a resource message, ConnectException or UnknownHostException
     * becomes ConnectionError, and anything else, null included, becomes a default GeneralError.
     */
    override fun x(session: rm.d_2?, failure: Throwable?) {
        when (check) {
            16 -> {
                (rnBridge as rm.l_2).a.execute(G_2(15, this, acceptedClientCertificates as rm.g_2, failure))
            }
            else -> {
                val call = rnBridge as ResultCall
                val errorMessage: ApiError = when (failure) {
                    is SocketTimeoutException -> GeneralError(ResourceStrings.getString(2131886969))
                    is ConnectException, is UnknownHostException -> ConnectionError(ResourceStrings.getString(2131886958))
                    else -> GeneralError()
                }
                (acceptedClientCertificates as rm.g_2).A(call, rm.L_2.a(FailureResult(errorMessage)))
            }
        }
    }

    /**
     * args is passed to keyFactory as a single element, not spread. A hit is also written into the
     * LinkedHashMap in rnBridge. A miss runs factory once and stores the result in both maps. A
     * factory that returns null is stored but reads as a miss, so it runs again on the next call.
     */
    fun getCachedOrCompute(keyFactory: Rl.k_2, args: Array<Any?>, factory: () -> Any?): Any? {
        val key = keyFactory.i(*arrayOf<Any?>(args))
        var value = (acceptedClientCertificates as Map<Any?, Any?>)[key]
        if (value != null) {
            (rnBridge as LinkedHashMap<Any?, Any?>).put(key, value)
        }
        if (value == null) {
            value = factory.invoke()
            val newKey = keyFactory.i(*arrayOf<Any?>(args))
            (acceptedClientCertificates as MutableMap<Any?, Any?>).put(newKey, value)
            (rnBridge as LinkedHashMap<Any?, Any?>).put(newKey, value)
        }
        return value
    }

    /**
     * h(value) picks the branch. For a t3.b_2, the payload goes through function and then the
     * function in rnBridge. For a t3.a_2, the payload is returned unchanged. Any other subtype
     * throws the exception from Bg.b_2(false).
     */
    override fun z(value: Any?, function: (Any?) -> Any?): Any? {
        val result = h(value)
        val mapped: Any?
        if (result is t3.b_2) {
            val transformed = function.invoke(result.a)
            mapped = (rnBridge as (Any?) -> Any?).invoke(transformed)
        } else {
            if (result !is t3.a_2) {
                throw Bg.b_2(false)
            }
            mapped = result.a
        }
        return mapped
    }
}
