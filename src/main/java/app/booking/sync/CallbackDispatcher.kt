/*
 * Routes many unrelated callback interfaces through one class: each instance holds a target object
 * and an integer kind, and every overridden method casts the target to the type that kind expects
 * and runs the matching branch. Kinds a method does not list fall to its else branch, so no kind
 * is rejected. Database branches work on an event store inside a transaction and commit only after
 * every statement succeeds; the cleanup branch builds a second dispatcher of kind 25 to report
 * stale rows before they are deleted. Other branches pass activity and fragment results into view
 * models, hand completers to camera and frame objects, and turn a messaging task's bundle into a
 * token or an IOException. The casts are unchecked, so a target paired with a kind meant for
 * another type fails with ClassCastException only when the callback fires.
 */
package app.booking.sync

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.viewModelScope
import cameracore.CameraHandle
import cameracore.CameraHandleListener
import androidx.camera.core.CameraX
import camerautil.CaptureSession
import camerautil.DeferredTask
import com.canhub.cropper.CropImageActivity
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.recyclerview.user_group.detail.UserGroupDetailActivity
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.android.fluidhub.ui.feature.media.photo.PhotoActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.ActiveVideoCaptureRepositoryImpl
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.DocumentCapturePresenter
import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.network.AnalyticsRequest
import com.ixsafen.android.sdk.capture.internal.config.MutableIxsafenRemoteConfig
import com.ixsafen.android.sdk.capture.internal.performance.repository.PerformanceAnalyticsApi
import com.ixsafen.api.client.data.SdkConfiguration
import common.ImagePickerLauncher
import common.MetricsAccumulator
import cropping.PickerListener
import executors.ExecutorProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import groupbinding.UserGroupDetailBinding
import guard.GuardedAction
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.io.IOException
import kotlinx.coroutines.launch
import logs.MessageListener
import mapping.ValueMapper
import media.FrameSource
import metrics.ClientMetrics
import metrics.DropReason
import persistence.CursorFunction
import persistence.EventStore
import photobinding.PhotoBinding
import processing.ContextQuery
import processing.JpegProcessor
import refresh.RefreshListener
import routestate.TripState
import scheduling.Uploader
import scheduling.WorkInitializer
import search.LocationType
import search.SearchResult
import splash.ScreenHoldCondition
import com.google.android.datatransport.runtime.TransportContext
import tripfilter.TripClassifications
import upload.DroppedEventsReader
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Shared callback implementation; [kind] selects which behaviour runs for [target].
 */
class CallbackDispatcher : ActivityResultCallback<Any?>, CallbackToFutureAdapter.Resolver, ScreenHoldCondition, Function<Any?, Any?>,
    ValueMapper, AsyncFunction, CameraHandleListener, Consumer<Any?>, MessageListener, FragmentResultListener,
    RefreshListener, GuardedAction, CursorFunction, Continuation<Any?, Any?>, OnCompleteListener<Any?> {
    /**
     * Selects the branch inside whichever interface method is called; a value that method does not
     * list runs its else branch.
     */
    val kind: Int
    /**
     * Receiver of every branch, typed as Any and cast on each call; it is set once at construction
     * and never replaced.
     */
    val target: Any

    constructor(target: Any, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Ignores its input and always returns the initialization future of the CameraX target, so a
     * chain built with this function continues with that future.
     */
    override fun transform(input: Any?): ListenableFuture<*> {
        return (target as CameraX).initFuture
    }

    override fun apply(o: Any?): Any? {
        when (kind) {
            5 -> return ActiveVideoCaptureRepositoryImpl.d(target as ActiveVideoCaptureRepositoryImpl, o as Throwable)
            6 -> {
                // Writes the runtime into the provider object read from ProcessCameraProvider and
                // returns that same provider, so the caller receives it already holding this
                // runtime.
                val runtime = o as CameraX
                val provider = ProcessCameraProvider.e
                provider.d = runtime
                com.google.firebase.messaging.e_2.H(target as Context)
                return provider
            }
            13 -> return (target as PerformanceAnalyticsApi).track(o as AnalyticsRequest)
            else -> {
                // Reached by the dispatcher that execute kind 22 builds with kind 25; column 0 is
                // read as a count and column 1 as a transport name, matching that query's SELECT
                // COUNT(*), transport_name.
                val cursor = o as Cursor
                val store = target as EventStore
                // Every remaining row is reported as dropped because it is too old.
                while (cursor.moveToNext()) {
                    val count = cursor.getInt(0)
                    val transportName = cursor.getString(1)
                    store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                }
                // Returns null because the caller uses only the drops recorded as a side effect.
                return null
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Reads every dropped-event row into ClientMetrics inside a transaction; the reader
            // gets an empty map and an accumulator to fill as it walks the cursor.
            21 -> {
                val store = target as EventStore
                val accumulator = MetricsAccumulator(10)
                val countsBySource = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    metrics = EventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        DroppedEventsReader(3, store, countsBySource, accumulator)
                    ) as ClientMetrics
                    // Marked successful only after the cursor is fully consumed; if reading
                    // throws, endTransaction in finally rolls back instead of committing.
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            22 -> {
                val store = target as EventStore
                // Example: with the clock at 1,000,000 ms and cleanUpAge 600,000, cutoff is
                // 400,000, and every event with timestamp_ms below it is counted and then deleted.
                val cutoff = store.clock.time() - store.config.cleanUpAge
                val database = store.database()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    // Counting runs before the delete in the same transaction, so the
                    // per-transport drop counts cover the same rows the DELETE below removes.
                    EventStore.withCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args
                        ),
                        CallbackDispatcher(store, 25)
                    )
                    // Reuses the same cutoff argument as the count query; the number of removed
                    // rows becomes the method's result.
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            // Clears the dropped-event table and stamps the metrics upload time in one
            // transaction, so a failure in either statement rolls back both.
            23 -> {
                val store = (target as Uploader).store as EventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Fetches all transport contexts from the store through one transaction and passes
                // each to the scheduler with 1 and false.
                val initializer = target as WorkInitializer
                for (context in (initializer.store as EventStore).inTransaction(ContextQuery(9)) as Iterable<TransportContext>) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    override fun accept(o: Any?) {
        when (kind) {
            // Kind 9 passes the serial holder and the new disposable to the presenter's static
            // helper; every other kind applies the SDK configuration to the remote config.
            9 -> DocumentCapturePresenter.b(target as SerialDisposable, o as Disposable)
            else -> (target as MutableIxsafenRemoteConfig).updateFromSdkConfiguration(o as SdkConfiguration)
        }
    }

    override fun onActivityResult(o: Any?) {
        when (kind) {
            // Only RESULT_OK (-1) with a SearchResult extra changes anything; a cancelled result,
            // a missing extra or an extra of another type is ignored.
            0 -> {
                val result = o as ActivityResult
                val activity = target as RouteActivity
                if (result.resultCode == -1) {
                    val extra = result.data?.extras?.get("extra_auto_complete_search_result")
                    val searchResult = extra as? SearchResult
                    if (searchResult != null) {
                        val location = io.sentry.config.a_2.N(searchResult)
                        // The converted location's type decides which end of the route is set; any
                        // other type is dropped.
                        when (location.type) {
                            LocationType.ORIGIN -> activity.viewModel().setOrigin(location)
                            LocationType.DESTINATION -> activity.viewModel().setDestination(location)
                            else -> Unit
                        }
                    }
                }
            }
            // Same result check as kind 0, but the update is a suspending call launched in
            // viewModelScope, so it is cancelled when the view model is cleared.
            12 -> {
                val result = o as ActivityResult
                val activity = target as RideSharingProductListActivity
                if (result.resultCode == -1) {
                    val extra = result.data?.extras?.get("extra_auto_complete_search_result")
                    val searchResult = extra as? SearchResult
                    if (searchResult != null) {
                        val viewModel = activity.viewModel()
                        val location = io.sentry.config.a_2.N(searchResult)
                        viewModel.viewModelScope.launch { viewModel.updateLocation(location) }
                    }
                }
            }
            // A null URI means no image came back, so the activity finishes; otherwise the URI is
            // stored on the activity before the crop view starts loading it.
            16 -> {
                val uri = o as Uri?
                val activity = target as PhotoActivity
                if (uri != null) {
                    activity.imageUri = uri
                    (activity.binding() as PhotoBinding).cropImageView.setImageUriAsync(uri)
                } else {
                    activity.finish()
                }
            }
            // Same handling as kind 12, applied to the search-agent screen's view model.
            17 -> {
                val result = o as ActivityResult
                val activity = target as CreateEditSearchAgentActivity
                if (result.resultCode == -1) {
                    val extra = result.data?.extras?.get("extra_auto_complete_search_result")
                    val searchResult = extra as? SearchResult
                    if (searchResult != null) {
                        val viewModel = activity.viewModel()
                        val location = io.sentry.config.a_2.N(searchResult)
                        viewModel.viewModelScope.launch { viewModel.updateLocation(location) }
                    }
                }
            }
            else -> {
                // A non-OK result, or an OK result with no URI from either source, goes to the
                // crop activity's q(); a URI is stored and then loaded into the crop view.
                val result = o as ActivityResult
                val launcher = target as ImagePickerLauncher
                val resultCode = result.resultCode
                val listener = launcher.listener as PickerListener
                if (resultCode == -1) {
                    // Without returned data, fall back to the URI prepared for the camera capture.
                    val data = result.data?.data ?: launcher.captureUri as Uri?
                    val cropActivity = listener.activity as CropImageActivity
                    if (data == null) {
                        cropActivity.q()
                    } else {
                        cropActivity.b = data
                        // When d is null the URI is still stored but nothing is loaded.
                        cropActivity.d?.setImageUriAsync(data)
                    }
                } else {
                    (listener.activity as CropImageActivity).q()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // Reloads only when the fragment reports a cancellation and both booking data and its
            // id are present; false is passed to loadBooking unchanged.
            15 -> {
                val activity = target as BookingDetailActivity
                if (result.getBoolean("extras_booking_canceled")) {
                    val viewModel = activity.bookingViewModel()
                    val bookingData = viewModel.bookingData
                    if (bookingData != null) {
                        val bookingId = bookingData.bookingId
                        if (bookingId != null) {
                            viewModel.loadBooking(bookingId, false)
                        }
                    }
                }
            }
            else -> {
                // Compares the returned string with the value of each known classification; a
                // missing or unknown value leaves the trip untouched.
                val activity = target as RouteDetailActivity
                val selectedType = result.getString("selected_trip_type")
                val classification = TripClassifications.all.firstOrNull { it.value == selectedType }
                if (classification != null) {
                    val viewModel = activity.routeViewModel()
                    val index = viewModel.state.value.selectedTrip.index
                    // getOrNull returns null for an out-of-range index, e.g. index 3 with three
                    // trips, and then nothing changes.
                    val trip = viewModel.trips.getOrNull(index)
                    if (trip != null) {
                        val recordReference = trip.recordReference
                        if (recordReference != null) {
                            // The trip is set to UPDATING before the coroutine starts, so the
                            // state already shows the pending change while changeClassification
                            // runs.
                            viewModel.setTripState(index, TripState.UPDATING)
                            viewModel.viewModelScope.launch {
                                viewModel.changeClassification(recordReference, trip, classification, index)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMessage(message: String) {
        // Messages are ignored.
    }

    /**
     * Reloads only when the binding has a view model, the group is loaded and it has an id;
     * otherwise the refresh does nothing.
     */
    override fun onRefresh() {
        val activity = target as UserGroupDetailActivity
        val viewModel = (activity.binding() as UserGroupDetailBinding).viewModel
        if (viewModel != null) {
            val group = viewModel.group.value
            if (group != null) {
                val groupId = group.id
                if (groupId != null) {
                    viewModel.viewModelScope.launch { viewModel.reloadGroup(groupId) }
                }
            }
        }
    }

    override fun onCameraAttached(camera: CameraHandle?) {
        (target as CaptureSession).camera = camera
    }

    /**
     * Holds the screen while the startup loading flag is true; the flag is read anew on each call.
     */
    override fun shouldHold(): Boolean {
        return (target as MainActivity).startupState.loading.value
    }

    /**
     * Ignores the task's outcome and passes the target intent to the static helper once the task
     * completes, whether it succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        com.google.firebase.messaging.D_2.b(target as Intent)
    }

    /**
     * Each branch stores or forwards the completer and returns a string that
     * CallbackToFutureAdapter uses only as the label in the future's description.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer): Any? {
        when (kind) {
            1 -> {
                val executor = ExecutorProvider.direct()
                val future = target as ListenableFuture<*>
                // Forwards the target future's outcome to the completer through a direct executor,
                // passing false as the flag.
                Futures.propagate(false, future, completer, executor)
                return "nonCancellationPropagating[$future]"
            }
            2 -> {
                val processor = target as JpegProcessor
                // The completer is stored while holding the processor's lock, so the write is
                // ordered with other code synchronized on that lock.
                synchronized(processor.lock) {
                    processor.closeCompleter = completer
                    return "YuvToJpegProcessor-close"
                }
            }
            26 -> {
                val surface = target as DeferrableSurface
                // The completer is stored while synchronized on surface.a; the label includes the
                // surface's own string form.
                synchronized(surface.a) {
                    surface.d_3 = completer
                }
                return "DeferrableSurface-termination($surface)"
            }
            else -> {
                // The completer goes to a DeferredTask run on the worker executor, so this returns
                // at once; the label records uptime in ms at the moment of the request.
                val source = target as FrameSource
                ExecutorProvider.worker().execute(DeferredTask(28, source, completer))
                return "$source [fetch@${SystemClock.uptimeMillis()}]"
            }
        }
    }

    /**
     * registration_id wins, then unregistered; with neither, RST becomes INSTANCE_ID_RESET, any
     * other error string is thrown as given, and no error at all is logged and thrown as
     * SERVICE_NOT_AVAILABLE.
     */
    override fun then(task: Task<Any?>): Any? {
        // A failed task's IOException is rethrown by getResult, and a null bundle is reported as
        // SERVICE_NOT_AVAILABLE.
        val result = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        var string = result.getString("registration_id")
        if (string == null) {
            string = result.getString("unregistered")
            if (string == null) {
                val error = result.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                SentryLogcatAdapter.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return string
    }
}
