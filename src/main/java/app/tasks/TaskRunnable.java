/*
 * Runs one of many unrelated jobs, chosen by the integer kind fixed at construction, with the
 * untyped fields owner, payload and extra holding that job's inputs and their types differing per
 * kind. Kind 0 drains an OperationQueue one operation at a time, kind 1 starts a single operation,
 * kinds 2 to 9 do measurement work (property updates, event dispatch, an HTTP fetch, app instance
 * id lookups, finishing a job), kind 10 steps a fling animation, 11 and the default schedule a
 * runnable, 12 and 13 replay lifecycle callbacks, 14 loads analytics settings, 15 runs a Callable
 * and 16 acknowledges a push message. The typed constructors fix both the kind and which slot
 * holds what, so every cast in run() relies on the matching constructor or argument order having
 * been used.
 */
package app.tasks;

import app.analytics2.AnalyticsHelper;
import app.analytics2.AppLogger;
import measurement.AppStateProvider;
import measurement.BooleanValueMapper;
import measurement.ConditionalProperty;
import measurement.ConfigStore;
import app.analytics2.ConsentType;
import measurement.EventFactory;
import measurement.EventParams;
import app.analytics2.MeasurementApp;
import app.analytics2.MeasurementService;
import measurement.ParameterUtils;
import app.analytics2.ReferrerHolder;
import app.analytics2.RemoteMeasurementService;
import measurement.RideSharingProductContinuation;
import app.analytics2.ServiceHolder;
import app.analytics2.ServiceResult;
import measurement.UploadHost;
import measurement.UploadMessage;
import measurement.WorkerScheduler;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.internal.measurement.zzfx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.ixsafen.segment.analytics.Analytics;
import com.ixsafen.segment.analytics.C_2;
import com.ixsafen.segment.analytics.a_2;
import com.ixsafen.segment.analytics.u_2;

import app.cache.bluetooth.IconFactory;

import com.polidea.rxandroidble2.internal.logger.LoggerUtil;

import app.dispatch7.DispatchAdapter;
import behavior.ScrollState;
import ble.ClientOperation;
import ble.Logger2;
import callbacks.DeferredTask;
import consumers.ResultConsumer;
import containers.DisposableContainer;
import delivery.ResultDelivery;
import io.reactivex.ObservableEmitter;
import errors.TerminalError;
import flow.EventSink;
import flow.FeedbackRepository;
import helpers.DisposableHelper;
import jobs.ScheduledTask;
import messaging.MainThreadExecutor;
import messaging.MessengerClient;
import messaging.MessengerRequest;
import messaging.PushIntentHolder;
import operators.OperationChain;
import io.reactivex.rxjava3.core.Scheduler.Worker;
import scheduling.SchedulerProvider;
import subscriptions.SubscriptionHolder;
import subscriptions.Subscriptions;
import util.ValueUtils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.sentry.transport.o_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.common.internal.Preconditions;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch taken by run(); it is final, so an instance performs the same job every
     * time it is run, which matters for kind 10 because that branch reposts this same object.
     */
    public final int taskKind;
    /**
     * owner, payload and extra are untyped, public and mutable slots whose meaning depends on
     * taskKind; for example kind 16 keeps the CountDownLatch in owner, the Context in payload and
     * the PushIntentHolder in extra.
     */
    public Object owner;
    public Object payload;
    public Object extra;

    /**
     * Leaves all three slots null, so the caller must assign them before run() executes; most
     * branches dereference them straight away.
     */
    public TaskRunnable(int i) {
        this.taskKind = i;
    }

    /**
     * Generic form storing its arguments in owner, payload and extra in that order, matching the
     * slots run() reads for kinds without a typed constructor.
     */
    public TaskRunnable(int i, Object o, Object o2, Object o3) {
        this.taskKind = i;
        this.owner = o;
        this.payload = o2;
        this.extra = o3;
    }

    /**
     * Kind 16 (message acknowledgement): the latch goes to owner and the context to payload, which
     * is not the argument order.
     */
    public TaskRunnable(Context context, PushIntentHolder pushIntentHolder, CountDownLatch countDownLatch) {
        this.taskKind = 16;
        this.payload = context;
        this.extra = pushIntentHolder;
        this.owner = countDownLatch;
    }

    /**
     * Kind 14: extra holds the default API host that run() writes into the Segment.io integration
     * settings when they have no apiHost entry.
     */
    public TaskRunnable(Analytics analytics, C_2 valueMap) {
        this.taskKind = 14;
        this.owner = analytics;
        this.payload = valueMap;
        this.extra = "api.segment.io/v1";
    }

    /**
     * Kind 6: the string argument is checked by Preconditions.checkNotEmpty, which fails before
     * any slot is set if it is null or empty; payload gets the URL to fetch and extra the
     * ReferrerHolder.
     */
    public TaskRunnable(UploadHost uploadHost, String string, URL uRL, ReferrerHolder referrerHolder) {
        this.taskKind = 6;
        this.owner = uploadHost;
        Preconditions.checkNotEmpty(string);
        this.payload = uRL;
        this.extra = referrerHolder;
    }

    /**
     * Kind 1: the latch is stored in extra and the repository in payload, swapped relative to the
     * parameter order, because run() reads them from those slots.
     */
    public TaskRunnable(PrioritizedTask prioritizedTask, ReleasableLatch releasableLatch, FeedbackRepository feedbackRepository) {
        this.taskKind = 1;
        this.owner = prioritizedTask;
        this.extra = releasableLatch;
        this.payload = feedbackRepository;
    }

    /**
     * Acknowledges a received push message and then hands the latch from owner to a completion
     * listener on MainThreadExecutor.instance; that listener is attached on both paths, whether a
     * request is sent or not.
     */
    private final void sendMessageAck() {
        PushIntentHolder pushIntentHolder = (PushIntentHolder) this.extra;
        Intent intent = pushIntentHolder.intent;
        // The id is read from "google.message_id", falling back to "message_id"; a message with
        // neither, or with an empty id, sends nothing and uses an already completed task with a
        // null result.
        String string2 = intent.getStringExtra("google.message_id");
        if (string2 == null) {
            string2 = intent.getStringExtra("message_id");
        }
        Task task;
        if (TextUtils.isEmpty(string2)) {
            task = Tasks.forResult(null);
        } else {
            Bundle bundle = new Bundle();
            String string3 = intent.getStringExtra("google.message_id");
            if (string3 == null) {
                string3 = intent.getStringExtra("message_id");
            }
            bundle.putString("google.message_id", string3);
            Integer n = null;
            // The product id is copied only when the intent actually carries it, so the 0 default
            // is never written into the bundle.
            if (intent.hasExtra("google.product_id")) {
                n = intent.getIntExtra("google.product_id", 0);
            }
            if (n != null) {
                bundle.putInt("google.product_id", n.intValue());
            }
            bundle.putBoolean("supports_message_handled", true);
            MessengerClient messengerClient = MessengerClient.getInstance((Context) this.payload);
            int requestId;
            // The request counter is read and advanced under the client's lock so concurrent
            // acknowledgements get distinct ids, e.g. two callers seeing 7 get 7 and 8.
            synchronized (messengerClient) {
                requestId = messengerClient.nextRequestId++;
            }
            task = messengerClient.send(new MessengerRequest(requestId, 2, bundle, 0));
        }
        CountDownLatch countDownLatch = (CountDownLatch) this.owner;
        task.addOnCompleteListener(MainThreadExecutor.instance, new o_2(countDownLatch, 8));
    }

    /**
     * Packages an HTTP outcome into an UploadMessage that carries this task, the status code, any
     * IOException and the body, then posts it to the host's WorkerScheduler so the result is
     * handled there rather than on the thread that made the request. Kind 6 calls it once on each
     * way out of its request block.
     */
    public void reportUploadResult(int n, IOException iOException, byte[] byArray, Map map) {
        WorkerScheduler scheduler = ((UploadHost) this.owner).zzl();
        UploadMessage uploadMessage = new UploadMessage(0);
        uploadMessage.task = this;
        uploadMessage.responseCode = n;
        uploadMessage.exception = iOException;
        uploadMessage.response = byArray;
        scheduler.post(uploadMessage);
    }

    @Override
    public final void run() {
        switch (this.taskKind) {
            case 0: {
                OperationQueue operationQueue = (OperationQueue) this.owner;
                // Processes operations one at a time for as long as the queue stays open; closing
                // the queue ends the loop after the current operation or at the next interrupt.
                while (operationQueue.open) {
                    try {
                        // take() blocks until an item is available, and the PriorityBlockingQueue
                        // hands out the highest-priority task first.
                        PrioritizedTask prioritizedTask = (PrioritizedTask) ((PriorityBlockingQueue) operationQueue.queue.items).take();
                        ClientOperation operation = prioritizedTask.target;
                        long startTime = System.currentTimeMillis();
                        // The debug line is built only when level 3 is loggable, which avoids the
                        // identity hash and string formatting otherwise.
                        if (Logger2.isLoggable(3)) {
                            Logger2.debug("STARTED  %s(%d)", operation.getClass().getSimpleName(),
                                    System.identityHashCode(operation));
                        }
                        Logger2.verbose("RUNNING  %s", operation);
                        // A fresh latch per operation: schedule starts the operation and
                        // awaitRelease blocks this thread until it is released, so the next
                        // operation cannot start before the current one finishes, keeping
                        // execution strictly serial.
                        ReleasableLatch releasableLatch = new ReleasableLatch();
                        prioritizedTask.schedule(releasableLatch, (FeedbackRepository) this.payload);
                        releasableLatch.awaitRelease();
                        LoggerUtil.logOperationFinished(operation, startTime, System.currentTimeMillis());
                    } catch (InterruptedException e) {
                        // An interrupt is the signal used to stop a blocked take(); checking open
                        // under the queue's lock tells a shutdown (leave the loop) apart from a
                        // stray interrupt (log it and keep serving).
                        synchronized (operationQueue) {
                            if (!operationQueue.open) {
                                break;
                            }
                        }
                        Logger2.error(e, "Error while processing connection operation queue");
                    }
                }
                // the queue was closed: fail every operation still waiting
                synchronized (operationQueue) {
                    // Drained under the same lock so nothing is added or removed concurrently;
                    // each operation still waiting is failed with the queue's stored TerminalError
                    // instead of being left without a result.
                    while (!((PriorityBlockingQueue) operationQueue.queue.items).isEmpty()) {
                        EventSink subscriber = ((PrioritizedTask) ((PriorityBlockingQueue) operationQueue.queue.items).poll()).subscriber;
                        TerminalError terminalError = operationQueue.terminalError;
                        ((ObservableEmitter) subscriber).onError(terminalError);
                    }
                }
                // For kind 0, extra holds the device address string used in this log line.
                Logger2.info("Terminated (%s)", LoggerUtil.describeAddress((String) this.extra));
                return;
            }
            case 1: {
                PrioritizedTask prioritizedTask = (PrioritizedTask) this.owner;
                ClientOperation operation = prioritizedTask.target;
                ReleasableLatch releasableLatch = (ReleasableLatch) this.extra;
                // The operation and the latch given at construction are wrapped so that finishing
                // the operation can release the latch kind 0 is waiting on.
                DispatchAdapter dispatchAdapter = new DispatchAdapter(operation, releasableLatch, false, 29);
                // The chain is subscribed on the FeedbackRepository given as payload, and its
                // signals go to a ForwardingSubscriber bound to this task.
                new OperationChain(dispatchAdapter, 4).subscribeOn((FeedbackRepository) this.payload)
                        .subscribe(new ForwardingSubscriber(this, 0));
                return;
            }
            case 2: {
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                // prepare() runs before the property is touched; a null value means the
                // conditional property is cleared, any other value means it is set.
                serviceHolder.helper.prepare();
                AppStateProvider appStateProvider = (AppStateProvider) this.payload;
                Object value = appStateProvider.property.getValue();
                ServiceResult serviceResult = (ServiceResult) this.extra;
                if (value == null) {
                    serviceHolder.helper.clearConditionalProperty(appStateProvider, serviceResult);
                } else {
                    serviceHolder.helper.setConditionalProperty(appStateProvider, serviceResult);
                }
                return;
            }
            case 3: {
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                serviceHolder.helper.prepare();
                // extra holds the string passed along with the event to logEvent.
                serviceHolder.helper.logEvent((BooleanValueMapper) this.payload, (String) this.extra);
                return;
            }
            case 4: {
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                BooleanValueMapper event = (BooleanValueMapper) this.payload;
                // A "_cmp" event whose non-empty params carry "_cis" equal to "referrer broadcast"
                // or "referrer API" is replaced by a "_cmpx" event that keeps the same params,
                // origin and timestamp, so it is logged as filtered and dispatched under the new
                // name.
                boolean isCmp = "_cmp".equals(event.name);
                AnalyticsHelper helper = serviceHolder.helper;
                if (isCmp) {
                    EventParams params = event.params;
                    if (params != null) {
                        Bundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                helper.zzj().info.log("Event has been filtered ", event.toString());
                                event = new BooleanValueMapper("_cmpx", event.params, event.origin, event.timestamp);
                            }
                        }
                    }
                }
                String eventName = event.name;
                ConfigStore configStore = helper.configStore;
                EventFactory eventFactory = helper.eventFactory;
                AnalyticsHelper.checkInitialized(configStore);
                ServiceResult serviceResult = (ServiceResult) this.extra;
                String packageName = serviceResult.packageName;
                // The EES path is used only when the package name is non-empty, a config exists
                // for it and the config's zza() is non-zero; otherwise the event goes straight to
                // dispatchEvent at the end of this case.
                if (!TextUtils.isEmpty(packageName)) {
                    zzfx.zzd config = (zzfx.zzd) configStore.eesConfigs.get(packageName);
                    if (config != null && config.zza() != 0) {
                        helper.zzj().verbose.log("EES config found for", packageName);
                        ConfigStore engineStore = helper.configStore;
                        AnalyticsHelper.checkInitialized(engineStore);
                        zzb engine = null;
                        if (!TextUtils.isEmpty(packageName)) {
                            engine = (zzb) engineStore.eesEngines.get(packageName);
                        }
                        // With a config but no loaded engine for the package the event is
                        // dispatched unchanged, so a missing engine never drops an event.
                        if (engine == null) {
                            helper.zzj().verbose.log("EES not loaded for", packageName);
                            serviceHolder.dispatchEvent(event, serviceResult);
                            return;
                        }
                        // applied stays false when the engine throws zzc, so an engine error falls
                        // through to dispatching the original event.
                        boolean applied = false;
                        try {
                            AnalyticsHelper.checkInitialized(eventFactory);
                            HashMap map = EventFactory.bundleToMap(event.params.copyBundle(), true);
                            // The engine receives the parameters as a map and the name translated
                            // through ParameterUtils.replace; when the name has no mapping
                            // (replace returns null) the original name is used.
                            String mappedName = ParameterUtils.replace(eventName, ParameterUtils.fromNames, ParameterUtils.toNames);
                            String engineName = mappedName == null ? eventName : mappedName;
                            applied = engine.zza(new zzad(engineName, event.timestamp, map));
                        } catch (zzc e) {
                            helper.zzj().error.log("EES error. appId, eventName", serviceResult.appId, eventName);
                        }
                        if (!applied) {
                            helper.zzj().verbose.log("EES was not applied to event", eventName);
                            serviceHolder.dispatchEvent(event, serviceResult);
                            return;
                        }
                        // When zzd() is true the event rebuilt from engine.zza().zzb() is
                        // dispatched in place of the original (logged as an edited event);
                        // otherwise the original goes out. In both cases exactly one main event is
                        // dispatched.
                        if (engine.zzd()) {
                            helper.zzj().verbose.log("EES edited event", eventName);
                            AnalyticsHelper.checkInitialized(eventFactory);
                            serviceHolder.dispatchEvent(EventFactory.toEvent(engine.zza().zzb()), serviceResult);
                        } else {
                            serviceHolder.dispatchEvent(event, serviceResult);
                        }
                        // Events the engine created are dispatched after the main one, each
                        // converted with EventFactory.toEvent and sent with the same
                        // ServiceResult.
                        if (engine.zzc()) {
                            for (zzad createdEvent : engine.zza().zzc()) {
                                helper.zzj().verbose.log("EES logging created event", createdEvent.zzb());
                                AnalyticsHelper.checkInitialized(eventFactory);
                                serviceHolder.dispatchEvent(EventFactory.toEvent(createdEvent), serviceResult);
                            }
                        }
                        return;
                    }
                }
                serviceHolder.dispatchEvent(event, serviceResult);
                return;
            }
            case 5: {
                ServiceHolder serviceHolder = (ServiceHolder) this.owner;
                serviceHolder.helper.prepare();
                // Same shape as kind 2 for a user property: a null value clears the property by
                // name, anything else sets it.
                ConditionalProperty property = (ConditionalProperty) this.payload;
                Object value = property.getValue();
                ServiceResult serviceResult = (ServiceResult) this.extra;
                if (value == null) {
                    serviceHolder.helper.clearUserProperty(property.name, serviceResult);
                } else {
                    serviceHolder.helper.setUserProperty(property, serviceResult);
                }
                return;
            }
            case 6: {
                WorkerScheduler scheduler = ((MeasurementApp) ((UploadHost) this.owner).app).scheduler;
                MeasurementApp.checkInitialized(scheduler);
                // checkThread runs before any network work, so the request is made only from the
                // thread the scheduler expects.
                scheduler.checkThread();
                int responseCode = 0;
                Map<String, List<String>> headers = null;
                HttpURLConnection connection = null;
                byte[] body;
                try {
                    // A connection that is not HTTP becomes an IOException and takes the
                    // IOException path below, reporting status 0 with that exception.
                    URLConnection urlConnection = zzcv.zza().zza((URL) this.payload, "client-measurement");
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
                    httpConnection.setDefaultUseCaches(false);
                    // Connect timeout 60000 ms and read timeout 61000 ms; redirects are not
                    // followed, so a redirect is reported with its own status code and body.
                    httpConnection.setConnectTimeout(60000);
                    httpConnection.setReadTimeout(61000);
                    httpConnection.setInstanceFollowRedirects(false);
                    httpConnection.setDoInput(true);
                    connection = httpConnection;
                    responseCode = connection.getResponseCode();
                    headers = connection.getHeaderFields();
                    body = UploadHost.readResponseBytes(connection);
                } catch (IOException e) {
                    // For an I/O failure the status code and headers are whatever was read before
                    // the failure (0 and null if none), and the exception goes into the report
                    // instead of a body.
                    if (connection != null) {
                        connection.disconnect();
                    }
                    reportUploadResult(responseCode, e, null, headers);
                    return;
                } catch (Throwable e) {
                    // Any other throwable is reported with neither exception nor body and then
                    // rethrown, so the scheduler still hears about the request before the error
                    // leaves run().
                    if (connection != null) {
                        connection.disconnect();
                    }
                    reportUploadResult(responseCode, null, null, headers);
                    throw e;
                }
                // On success the connection is closed before reporting, and the body read by
                // UploadHost.readResponseBytes is passed on.
                connection.disconnect();
                reportUploadResult(responseCode, null, body, headers);
                return;
            }
            case 7: {
                AtomicReference instanceIdRef = (AtomicReference) this.payload;
                // The whole lookup runs while holding the AtomicReference's monitor, which is what
                // makes the notify in the finally block legal and ties it to a thread waiting on
                // the same object.
                synchronized (instanceIdRef) {
                    MeasurementService measurementService = (MeasurementService) this.owner;
                    try {
                        // Without analytics storage consent the cached id, the stored setting and
                        // the reference are all cleared to null, so a waiter reads null rather
                        // than a stale id.
                        if (measurementService.settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            RemoteMeasurementService remoteService = measurementService.service;
                            // With no bound remote service this returns early; the finally block
                            // still notifies, leaving the reference unchanged.
                            if (remoteService == null) {
                                measurementService.zzj().error.log("Failed to get app instance id");
                                return;
                            }
                            Preconditions.checkNotNull((ServiceResult) this.extra);
                            // The id is fetched through the remote service and stored both in the
                            // reference and, when non-null, in the cached identity and settings;
                            // markServiceUsed runs on this path even when the id is null.
                            instanceIdRef.set(remoteService.getAppInstanceId((ServiceResult) this.extra));
                            String instanceId = (String) instanceIdRef.get();
                            if (instanceId != null) {
                                measurementService.identity().setCachedAppInstanceId(instanceId);
                                measurementService.settings().appInstanceId.set(instanceId);
                            }
                            measurementService.markServiceUsed();
                        } else {
                            measurementService.zzj().warning
                                    .log("Analytics storage consent denied; will not get app instance id");
                            measurementService.identity().setCachedAppInstanceId(null);
                            measurementService.settings().appInstanceId.set(null);
                            instanceIdRef.set(null);
                        }
                    } catch (RemoteException e) {
                        measurementService.zzj().error.log("Failed to get app instance id", e);
                    } finally {
                        // wake the thread waiting for the id
                        instanceIdRef.notify();
                    }
                }
                return;
            }
            case 8: {
                ServiceResult serviceResult = (ServiceResult) this.payload;
                zzdl receiver = (zzdl) this.extra;
                MeasurementService measurementService = (MeasurementService) this.owner;
                // Starts as null, so each early exit (no service, no consent, RemoteException)
                // makes the finally block deliver null to the receiver.
                String instanceId = null;
                try {
                    if (measurementService.settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        RemoteMeasurementService remoteService = measurementService.service;
                        if (remoteService == null) {
                            measurementService.zzj().error.log("Failed to get app instance id");
                            return;
                        }
                        Preconditions.checkNotNull(serviceResult);
                        instanceId = remoteService.getAppInstanceId(serviceResult);
                        if (instanceId != null) {
                            measurementService.identity().setCachedAppInstanceId(instanceId);
                            measurementService.settings().appInstanceId.set(instanceId);
                        }
                        measurementService.markServiceUsed();
                    } else {
                        measurementService.zzj().warning
                                .log("Analytics storage consent denied; will not get app instance id");
                        measurementService.identity().setCachedAppInstanceId(null);
                        measurementService.settings().appInstanceId.set(null);
                    }
                } catch (RemoteException e) {
                    measurementService.zzj().error.log("Failed to get app instance id", e);
                } finally {
                    // the receiver always gets an answer, null when no id was obtained
                    measurementService.utils().deliverString(instanceId, receiver);
                }
                return;
            }
            case 9: {
                IconFactory iconFactory = (IconFactory) this.payload;
                ((AppLogger) this.extra).verbose.log("AppMeasurementJobService processed last upload request.");
                ((RideSharingProductContinuation) iconFactory.context).finishJob((JobParameters) this.owner);
                return;
            }
            case 10: {
                View view = (View) this.extra;
                if (view == null) return;
                ScrollState scrollState = (ScrollState) this.owner;
                OverScroller scroller = scrollState.scroller;
                if (scroller == null) return;
                // While the OverScroller is still moving, the current Y is applied and this same
                // runnable is posted for the next animation frame, so the fling advances once per
                // frame until computeScrollOffset returns false.
                boolean computeScrollOffset = scroller.computeScrollOffset();
                CoordinatorLayout parent = (CoordinatorLayout) this.payload;
                if (computeScrollOffset) {
                    scrollState.applyOffset(parent, view, scrollState.scroller.getCurrY());
                    view.postOnAnimation(this);
                    return;
                }
                // When the fling has ended, the settle step runs on the AppBarLayout behavior;
                // this cast assumes owner is an AppBarLayout.BaseBehavior and extra its
                // AppBarLayout.
                AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) scrollState;
                AppBarLayout layout = (AppBarLayout) view;
                behavior.G(parent, layout);
                if (layout.f0) {
                    layout.e(layout.f(AppBarLayout.BaseBehavior.D(parent)));
                }
                return;
            }
            case 11: {
                // Runs extra on the Worker from owner and stores the resulting Disposable in the
                // container from payload through DisposableHelper.set, so disposing the container
                // can cancel the scheduled work.
                Disposable disposable = ((Worker) this.owner).schedule((Runnable) this.extra);
                DisposableContainer container = (DisposableContainer) this.payload;
                DisposableHelper.set(container, disposable);
                return;
            }
            case 12: {
                // replays the lifecycle states the host has already reached
                com.google.android.gms.common.api.internal.zzb fragment = (com.google.android.gms.common.api.internal.zzb) this.owner;
                // Each callback step depends only on the integer state: for example b = 3 yields
                // onCreate, onStart and onResume but not onStop or onDestroy, while b = 0 yields
                // none.
                int state = fragment.b;
                LifecycleCallback callback = (LifecycleCallback) this.payload;
                if (state > 0) {
                    Bundle savedState = fragment.c;
                    // onCreate receives the sub-bundle stored under the key in extra, or null when
                    // the host has no saved state.
                    callback.onCreate(savedState != null ? savedState.getBundle((String) this.extra) : null);
                }
                if (fragment.b >= 2) {
                    callback.onStart();
                }
                if (fragment.b >= 3) {
                    callback.onResume();
                }
                if (fragment.b >= 4) {
                    callback.onStop();
                }
                if (fragment.b >= 5) {
                    callback.onDestroy();
                }
                return;
            }
            case 13: {
                // Same replay as kind 12, for zzd.
                zzd fragment = (zzd) this.owner;
                // Mirrors kind 12 step for step; only the host type differs.
                int state = fragment.b;
                LifecycleCallback callback = (LifecycleCallback) this.payload;
                if (state > 0) {
                    Bundle savedState = fragment.c;
                    callback.onCreate(savedState != null ? savedState.getBundle((String) this.extra) : null);
                }
                if (fragment.b >= 2) {
                    callback.onStart();
                }
                if (fragment.b >= 3) {
                    callback.onResume();
                }
                if (fragment.b >= 4) {
                    callback.onStop();
                }
                if (fragment.b >= 5) {
                    callback.onDestroy();
                }
                return;
            }
            case 14: {
                Analytics analytics = (Analytics) this.owner;
                // Settings come from the value held by l; when those are null or empty, e() is
                // called to obtain them instead.
                u_2 settings = (u_2) analytics.l.a();
                if (ValueUtils.isNullOrEmpty(settings)) {
                    settings = analytics.e();
                } else {
                    // The cached timestamp may be a Long, another Number or a numeric String; a
                    // missing or unparseable value counts as 0, which makes the cache look
                    // expired.
                    Object timestamp = settings.a.get("timestamp");
                    long longValue;
                    if (timestamp instanceof Long) {
                        longValue = (Long) timestamp;
                    } else if (timestamp instanceof Number) {
                        longValue = ((Number) timestamp).longValue();
                    } else if (timestamp instanceof String) {
                        try {
                            longValue = Long.valueOf((String) timestamp);
                        } catch (NumberFormatException e) {
                            longValue = 0L;
                        }
                    } else {
                        longValue = 0L;
                    }
                    // cached settings expire after a minute in debug mode, after a day otherwise
                    if (longValue + ((a_2) analytics.h.b == a_2.DEBUG ? 60000L : 86400000L)
                            <= System.currentTimeMillis()) {
                        // Example: a timestamp of 1000 outside debug mode expires at 1000 +
                        // 86400000 = 86401000 ms, so from then on e() is called; an empty result
                        // keeps the cached settings.
                        u_2 refreshed = analytics.e();
                        if (!ValueUtils.isNullOrEmpty(refreshed)) {
                            settings = refreshed;
                        }
                    }
                }
                analytics.n = settings;
                // When no usable settings were obtained, defaults are built from payload by
                // creating the integrations and Segment.io maps only where absent and filling
                // apiKey from o only if missing, so values already present are kept; the current
                // time is stamped on them.
                if (ValueUtils.isNullOrEmpty(settings)) {
                    C_2 defaults = (C_2) this.payload;
                    if (!defaults.a.containsKey("integrations")) {
                        defaults.e(new C_2(), "integrations");
                    }
                    if (!defaults.c("integrations").a.containsKey("Segment.io")) {
                        defaults.c("integrations").e(new C_2(), "Segment.io");
                    }
                    if (!defaults.c("integrations").c("Segment.io").a.containsKey("apiKey")) {
                        defaults.c("integrations").c("Segment.io").g(analytics.o, "apiKey");
                    }
                    defaults.put("timestamp", System.currentTimeMillis());
                    analytics.n = new u_2(defaults);
                }
                // The API host from extra is added only when the Segment.io entry lacks one, so a
                // host that came with the settings wins over the constructor default.
                if (!analytics.n.c("integrations").c("Segment.io").a.containsKey("apiHost")) {
                    analytics.n.c("integrations").c("Segment.io").g((String) this.extra, "apiHost");
                }
                // The follow-up step is posted as a DeferredTask to the Handler Analytics.y rather
                // than run here.
                Analytics.y.post(new DeferredTask(this, 23));
                return;
            }
            case 15: {
                Object result = null;
                try {
                    // Only Exception is caught, so a throwing call delivers a null result while an
                    // Error still propagates out of run().
                    result = ((Callable) this.payload).call();
                } catch (Exception exception) {
                    // a failed call delivers null
                }
                ResultConsumer consumer = (ResultConsumer) (Consumer) this.extra;
                ((Handler) this.owner).post(new ResultDelivery(22, consumer, result));
                return;
            }
            case 16: {
                this.sendMessageAck();
                return;
            }
            default: {
                // Kind 17 and any other unlisted kind: schedules extra through the
                // SchedulerProvider in owner and records the ScheduledTask in the holder from
                // payload via Subscriptions.set.
                ScheduledTask scheduledTask = ((SchedulerProvider) this.owner).schedule((Runnable) this.extra);
                SubscriptionHolder holder = (SubscriptionHolder) this.payload;
                Subscriptions.set(holder, scheduledTask);
                return;
            }
        }
    }
}
