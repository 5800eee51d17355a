/*
 * Routes callbacks from camera, task, reactive, coroutine and storage APIs to fixed handlers. The
 * class keeps an integer tag and two captured objects. Each implemented interface method casts
 * target and payload to the types its branch for that tag needs, then forwards them with the
 * callback argument to one static helper, or does the work inline. A tag that does not match the
 * argument types fails with a cast exception when the callback fires. The largest inline branch is
 * tag 8 of apply. It pages stored events across priorities and merges their metadata rows. Tags 6
 * and the else branch of execute delete events or record dropped counts.
 */
package app.dispatch2

import com.squareup.moshi.JsonReader
import common.ScreenCallbacks
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.impl.utils.futures.FutureChain
import futures.NoDelayItem
import setup.InitStep
import androidx.camera.core.CameraX
import app.tls.HttpRequest
import streams.SheetValue
import streams.ApiResponse
import streams.MapMarkerCreator
import completer.CopyrightItem
import completer.FutureCompleter
import priority.ProductValueMapper
import jobs.RouteEndpoints
import kotlinx.coroutines.Job
import app.colorspace.DispatchLambda
import eventstore.EnergyMonitorViewModel
import eventstore.EnergyMonitorState
import eventstore.MetadataEntry
import eventstore.StoredEvent
import upload.Uploader
import reasons.DropReason
import com.google.android.datatransport.runtime.TransportContext
import guard.GuardedSection
import emitters.Emitter
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import androidx.camera.core.impl.MutableTagBundle
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.VideoCapture
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.messaging.u_2
import com.google.mlkit.vision.text.Text
import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.component.active.video.capture.data.repository.AVCGuidanceVideoRepositoryImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.model.ActiveVideoCaptureResult
import com.ixsafen.android.sdk.capture.component.active.video.capture.domain.usecase.UploadActiveVideoCaptureUseCase
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.camera.facedetector.FaceDetectorAvcImpl
import com.ixsafen.android.sdk.capture.component.active.video.capture.internal.viewmodel.AVCGuidanceVideoLocation
import com.ixsafen.android.sdk.capture.component.document.autocapture.AutoCaptureOptions
import com.ixsafen.android.sdk.capture.component.document.internal.service.CameraService
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.OnTakePictureRequested
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.model.DocumentCaptureRect
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.TakePictureEventProcessor
import com.ixsafen.android.sdk.capture.component.document.internal.viewmodel.processor.helper.DocumentCaptureComponentAutoCaptureHelper
import com.ixsafen.android.sdk.capture.detector.face.FaceDetectorGoogle
import com.ixsafen.android.sdk.capture.detector.mrz.MRZDetectorGoogle
import com.ixsafen.android.sdk.capture.detector.rectangle.RectDetectionResult
import com.ixsafen.android.sdk.capture.detector.rectangle.RectangleDetectorGoogle
import com.ixsafen.android.sdk.capture.flow.CaptureStepDataBundle
import com.ixsafen.android.sdk.capture.internal.nfc.NfcInteractorImpl
import com.ixsafen.android.sdk.capture.internal.usecase.DocumentProcessingUseCase
import com.ixsafen.android.sdk.capture.internal.util.FileCache
import com.ixsafen.android.sdk.capture.internal.util.TaskExtensionKt
import com.ixsafen.android.sdk.capture.internal.util.logging.LoggerRepository
import com.ixsafen.android.sdk.capture.internal.validation.DocumentProcessingResults
import com.ixsafen.android.sdk.capture.network.IxsafenApiService
import com.ixsafen.android.sdk.capture.ui.camera.CapturePresenter
import com.ixsafen.android.sdk.capture.ui.camera.DocumentDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.FaceDetectionFrame
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessResponse
import com.ixsafen.android.sdk.capture.ui.camera.document.liveness.DocumentLivenessService
import com.ixsafen.android.sdk.capture.validation.DocumentCodeValidator
import com.ixsafen.android.sdk.capture.validation.OnDeviceValidationType
import com.ixsafen.api.client.data.DocumentCreateResponse
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Pair
import kotlin.jvm.internal.Ref

/**
 * One instance can be passed as any of the listed callback types. Only the methods that switch on
 * the tag use it. handle, then, test, onComplete and onSuccess ignore it and always cast the
 * fields the same way.
 */
class ActionDispatcher(
    @JvmField val tag: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Function<Any?, Any?>,
    CopyrightItem,
    GuardedSection,
    EnergyMonitorViewModel,
    Deferred.DeferredHandler<Any?>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    OnFailureListener,
    SingleOnSubscribe<Any?>,
    OnSuccessListener<Any?>,
    Predicate<Any?>,
    Consumer<Any?> {

    /**
     * Only tags 1 and 4 have their own branch here. Every other tag is treated as a RouteEndpoints
     * target that is also a Job.
     */
    override fun attach(completer: FutureCompleter): Any? {
        // Returns a descriptive string for tags 1 and 4. For any other tag it returns payload
        // unchanged.
        when (tag) {
            1 -> {
                val provider = target as ProcessCameraProvider
                val camera = payload as CameraX
                // Holds the lock on provider.a while the initialization future is built and its
                // callback is registered. Other code locking the same object cannot interleave
                // with these steps.
                synchronized(provider.a) {
                    // The chain starts from the already-completed EMPTY value. InitStep(camera, 7)
                    // then runs on whichever thread completes the previous stage, because the
                    // executor is direct.
                    val chain = FutureChain.from(NoDelayItem.EMPTY)
                    val initStep = InitStep(camera, 7)
                    val executor = ScreenCallbacks.directExecutor()
                    // The outcome of the transformed future is delivered to JsonReader.Options(8,
                    // completer, camera) on the completing thread.
                    Futures.addCallback(
                        Futures.transformAsync(chain, initStep, executor),
                        JsonReader.Options(8, completer, camera),
                        ScreenCallbacks.directExecutor(),
                    )
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
            4 -> {
                val executor: MapMarkerCreator = VideoCapture.q
                // The cast has no result that is used. It only makes a non-VideoCapture target
                // fail here, before any builder is touched.
                target as VideoCapture<*>
                val hash = completer.hashCode()
                val outputState = payload as SessionConfig.Builder
                ((outputState.b as CaptureConfig.Builder).f as MutableTagBundle).a["androidx.camera.video.VideoCapture.streamUpdate"] = hash
                // Starts false. The same flag instance is given to the ApiResponse listener and to
                // the SheetValue cancellation callback, so both share one state.
                val atomicBoolean = AtomicBoolean(false)
                val listener = ApiResponse(atomicBoolean, completer, outputState)
                // Registers the cancellation callback with the flag, the builder and the listener
                // before the listener itself is added to the capture config.
                completer.addCancellationListener(
                    SheetValue(0, atomicBoolean, outputState, listener),
                    ScreenCallbacks.directExecutor(),
                )
                (outputState.b as CaptureConfig.Builder).b(listener)
                return String.format(
                    "%s[0x%x]",
                    "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode(),
                )
            }
            else -> {
                // Any tag other than 1 or 4 reaches this branch, so target must be both a
                // RouteEndpoints and a Job.
                val userCollisionOuter = target as RouteEndpoints
                val callback = DispatchLambda(2, completer, userCollisionOuter)
                (userCollisionOuter as Job).invokeOnCompletion(callback)
                return payload
            }
        }
    }

    /**
     * Forwards the same provider to target first and then to payload. Both must implement
     * DeferredHandler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun handle(provider: Provider<Any?>) {
        (target as Deferred.DeferredHandler<Any?>).handle(provider)
        (payload as Deferred.DeferredHandler<Any?>).handle(provider)
    }

    /**
     * Tags 24, 27 and 28 have their own branches. Every other tag is handled as a document
     * liveness callback.
     */
    override fun accept(t: Any?) {
        when (tag) {
            24 ->
                @Suppress("UNCHECKED_CAST")
                LoggerRepository.c(
                    target as LoggerRepository,
                    payload as List<Nothing>,
                    t as Throwable,
                )
            27 -> {
                val frame = payload as DocumentDetectionFrame
                val result = t as DocumentProcessingResults
                CapturePresenter.x(target as CapturePresenter, frame, result)
            }
            28 -> {
                val stepData = payload as CaptureStepDataBundle
                // t must be a non-null Long here. A null value fails the cast before
                // CapturePresenter.W is called.
                val token = t as Long
                CapturePresenter.W(target as CapturePresenter, stepData, token)
            }
            else -> {
                val assetId = payload as DocumentLivenessResponse
                val error = t as DocumentCreateResponse
                DocumentLivenessService.i(target as DocumentLivenessService, assetId, error)
            }
        }
    }

    /**
     * Always returns null. Callers get no result from either branch, only the side effect on the
     * stores.
     */
    override fun execute(): Any? {
        when (tag) {
            6 -> {
                val store = (target as Uploader).eventStore as EnergyMonitorState
                val ids = payload as Iterable<*>
                // An empty id collection skips the statement entirely, so no DELETE is compiled or
                // run.
                if (ids.iterator().hasNext()) {
                    val sb =
                        "DELETE FROM events WHERE _id in " +
                            EnergyMonitorState.toIdList(ids)
                    // Compiles the statement on the store's database and executes it at once. The
                    // ids come from toIdList as part of the SQL text.
                    store.database().compileStatement(sb).execute()
                }
            }
            else -> {
                val uploader = target as Uploader
                @Suppress("UNCHECKED_CAST")
                val entries = (payload as Map<String, Int>).entries
                // Each map entry is one drop record. The key becomes the record's last argument,
                // and the Int count is widened to Long. For example, an entry of "a" to 3 records
                // 3 drops for "a" under INVALID_PAYLOD.
                entries.forEach { (key, value) ->
                    (uploader.healthStore as EnergyMonitorState)
                        .recordDropped(value.toLong(), DropReason.INVALID_PAYLOD, key)
                }
            }
        }
        return null
    }

    override fun apply(t: Any?): Any? {
        when (tag) {
            0 -> return AVCGuidanceVideoRepositoryImpl.a(
                target as AVCGuidanceVideoRepositoryImpl,
                payload as AVCGuidanceVideoLocation,
                t as FileCache.CacheContents,
            )
            2 -> return UploadActiveVideoCaptureUseCase.a(
                target as UploadActiveVideoCaptureUseCase,
                payload as Ref.ObjectRef<String>,
                t as ActiveVideoCaptureResult,
            )
            8 -> {
                val db = t as SQLiteDatabase
                val store = target as EnergyMonitorState
                val config = store.config
                // The requested priority may fill the whole page on its own.
                val pageSize = config.maxPageSize
                val initialRequest = payload as TransportContext
                val events = store.loadEvents(db, initialRequest, pageSize)
                // Tops up the page from the other priorities in enum declaration order. For
                // example, with maxPageSize 100 and 60 events loaded first, the next priority may
                // add up to 40. If it adds all 40, the loop stops before the third priority.
                for (criticality in ProductValueMapper.values()) {
                    // Skips the priority whose events were already loaded above.
                    if (criticality == initialRequest.priority) continue
                    // Recomputed on every pass from the events gathered so far, so each later
                    // priority only gets what is still free.
                    val remaining = config.maxPageSize - events.size
                    if (remaining <= 0) break
                    val fallbackBuilder = TransportContext.builder()
                    fallbackBuilder.setBackendName(initialRequest.backendName)
                    if (criticality == null) {
                        throw NullPointerException("Null priority")
                    }
                    fallbackBuilder.priority = criticality
                    // The fallback context copies the backend name and extras of the request and
                    // differs only in priority.
                    fallbackBuilder.extras = initialRequest.extras
                    events.addAll(store.loadEvents(db, fallbackBuilder.build(), remaining))
                }
                // Collects the metadata rows of every loaded event, keyed by event id.
                val propertiesForEvents = HashMap<Long, MutableSet<MetadataEntry>>()
                // Selection over the ids of all loaded events
                val selection = StringBuilder("event_id IN (")
                // Puts a comma between ids but not after the last one, so ids 4 and 7 give
                // "event_id IN (4,7)".
                for (index in 0 until events.size) {
                    selection.append(events[index].id)
                    if (index < events.size - 1) {
                        selection.append(',')
                    }
                }
                selection.append(')')
                // Passes no selection arguments, because the ids are already part of the selection
                // text. use closes the cursor even if reading a row throws.
                db.query(
                    "event_metadata",
                    arrayOf("event_id", "name", "value"),
                    selection.toString(),
                    null,
                    null,
                    null,
                    null,
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column indexes follow the order of the column array: 0 is event_id, 1 is
                        // name and 2 is value.
                        val eventId = cursor.getLong(0)
                        propertiesForEvents
                            .getOrPut(eventId) { HashSet() }
                            .add(MetadataEntry(cursor.getString(1), cursor.getString(2)))
                    }
                }
                // A list iterator lets each event be replaced in place, so the returned list keeps
                // its load order.
                val iter = events.listIterator()
                while (iter.hasNext()) {
                    val p = iter.next()
                    // Events that have no metadata rows stay exactly as they were loaded.
                    if (!propertiesForEvents.containsKey(p.id)) continue
                    val builder: HttpRequest = p.event.toBuilder()
                    val properties = propertiesForEvents[p.id]
                    // The lookup is non-null because containsKey succeeded just above.
                    val propertyIterator = properties!!.iterator()
                    while (propertyIterator.hasNext()) {
                        val kvp = propertyIterator.next()
                        builder.addMetadata(kvp.key, kvp.value)
                    }

                    val map = builder.build()

                    // The replacement keeps the stored id and context and swaps in the event
                    // rebuilt with its metadata.
                    iter.set(StoredEvent(p.id, p.context, map))
                }
                // Returns the list that loadEvents produced, now extended with the fallback pages
                // and carrying merged metadata.
                return events
            }
            14 -> {
                val resultFunction = t as CameraService.TakePictureResult
                return TakePictureEventProcessor.d(
                    target as TakePictureEventProcessor,
                    payload as OnTakePictureRequested,
                    resultFunction,
                )
            }
            15 -> {
                val apiResponse = t as Pair<*, *>
                return DocumentCaptureComponentAutoCaptureHelper.k(
                    target as DocumentCaptureComponentAutoCaptureHelper,
                    payload as AutoCaptureOptions,
                    apiResponse,
                )
            }
            16 -> {
                val responseValue = t as Pair<*, *>
                return DocumentCaptureComponentAutoCaptureHelper.h(
                    target as DocumentCaptureComponentAutoCaptureHelper,
                    payload as DocumentCaptureRect,
                    responseValue,
                )
            }
            20 -> {
                val rectDetections = t as List<*>
                return RectangleDetectorGoogle.g(
                    target as RectangleDetectorGoogle,
                    payload as DocumentDetectionFrame,
                    rectDetections,
                )
            }
            // Here the argument order differs from the other branches: target is the validation
            // type array and payload is the use case.
            22 -> {
                val documentLivenessDetectionFrame = t as DocumentDetectionFrame
                return DocumentProcessingUseCase.a(
                    target as Array<OnDeviceValidationType>,
                    payload as DocumentProcessingUseCase,
                    documentLivenessDetectionFrame,
                )
            }
            25 -> {
                val throwable = t as Throwable
                return IxsafenApiService.b(
                    target as IxsafenApiService,
                    payload as Single<*>,
                    throwable,
                )
            }
            else -> {
                val rect = t as RectDetectionResult
                return CapturePresenter.s(target as DocumentType, payload as CapturePresenter, rect)
            }
        }
    }

    /**
     * Ignores the tag. It removes the task name from pending.b while holding the lock on pending,
     * then returns the finished task unchanged as the continuation result.
     */
    override fun then(task: Task<Any?>): Any? {
        val pending = target as u_2
        val taskName = payload as String
        synchronized(pending) { pending.b.remove(taskName) }
        return task
    }

    /**
     * Tags 13 and 18 pick a face detector. Every other tag forwards a text recognition task and
     * its executor to TaskExtensionKt.c.
     */
    override fun e(emitter: Emitter) {
        when (tag) {
            13 -> FaceDetectorAvcImpl.f(
                target as Bitmap,
                payload as FaceDetectorAvcImpl,
                emitter,
            )
            18 -> FaceDetectorGoogle.d(
                target as FaceDetectionFrame,
                payload as FaceDetectorGoogle,
                emitter,
            )
            else -> TaskExtensionKt.c(target as Task<Text>, payload as Executor, emitter)
        }
    }

    /**
     * Ignores the tag. The result of NfcInteractorImpl.c for the counter, the emitter and the
     * error decides whether the predicate passes.
     */
    override fun test(t: Any?): Boolean {
        return NfcInteractorImpl.c(
            target as AtomicInteger,
            payload as ObservableEmitter<*>,
            t as Throwable,
        )
    }

    override fun onComplete(task: Task<Any?>) {
        EnhancedIntentService.c(
            target as EnhancedIntentService,
            payload as Intent,
            task,
        )
    }

    /**
     * Both branches expect payload to be a SingleEmitter of Long. Tag 12 reports to the AVC face
     * detector, and any other tag reports to the Google face detector.
     */
    override fun onFailure(error: Exception) {
        when (tag) {
            12 -> FaceDetectorAvcImpl.b(target as FaceDetectorAvcImpl, payload as SingleEmitter<Long>, error)
            else -> FaceDetectorGoogle.a(target as FaceDetectorGoogle, payload as SingleEmitter<Long>, error)
        }
    }

    /**
     * Ignores the tag. The recognized Text is handed to the MRZ detector together with the
     * validator and the emitter that waits for a rectangle result.
     */
    override fun onSuccess(t: Any?) {
        MRZDetectorGoogle.a(
            target as DocumentCodeValidator,
            payload as SingleEmitter<in RectDetectionResult>,
            t as Text,
        )
    }
}
