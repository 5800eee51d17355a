/*
 * Runs one of many unrelated jobs chosen by the integer kind, with the other two fields holding
 * that job's inputs. Each constructor fixes the kind and fills target and payload, and run() casts
 * them back to the types its case expects. Kind 17 drives a SequentialExecutor: run() calls
 * drainQueue(), which takes runnables one at a time under the executor's lock and runs them
 * outside it, with payload holding the runnable being run. Kind 1 loops forever over a priority
 * queue of client operations. Other kinds forward a value, error or connection result to the
 * object in target. toString() gives custom text only for kinds 0 and 17.
 */
package app.dispatch;

import com.polidea.rxandroidble2.internal.logger.LoggerUtil;

import app.tasks.RequestQueue;
import app.tasks.TaskRunnable;
import app.tasks.PrioritizedTask;
import app.tasks.ReleasableLatch;

import app.resources.ResourceStrings;

import app.analytics2.MeasurementClient;
import app.analytics2.RemoteMeasurementService;
import app.analytics2.AppLogger;
import app.analytics2.ServiceResult;
import app.analytics2.PreferenceStore;
import app.analytics2.ScreenEvent;
import app.analytics2.InstallReferrerRequest;
import app.analytics2.ReferrerHolder;
import app.analytics2.ConsentTask;
import app.analytics2.MeasurementService;
import app.analytics2.ServiceHelper;
import app.analytics2.ServiceConnectionHolder;
import app.analytics2.MeasurementApp;
import app.analytics2.ConsentSettings;
import app.analytics2.TriggerRegistration;
import app.analytics2.ConsentPolicy;
import app.analytics2.FeatureFlags;

import app.fragments.FragmentEntryPoint;

import app.pager2.AccountService;
import app.pager2.ViewStyledText;

import app.map.bridge.DeferredCompletion;
import app.map.bridge.Dispatcher;

import app.ui.ErrorObserver;

import app.listeners.ListenerEntry;
import app.listeners.ListenerRegistry;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import app.counters.CounterTask;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.SparseArray;

import androidx.fragment.app.y0_2;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdl;
import com.google.android.gms.internal.mlkit_common.zzkw;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.concurrent.SequentialExecutor;
import com.ixsafen.segment.analytics.Analytics;

import app.ui.screens.SharedUi;

import app.dispatch7.DispatchAdapter;

import app.dispatch7.FailureCallback;

import androidx.camera.core.impl.utils.futures.Futures;

import app.availability3.ContinuationHelpers;

import io.reactivex.rxjava3.core.SingleObserver;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import kotlin.jvm.functions.Function1;

import app.connection.ConnectTask;
import app.connection.ConnectionState;

import ui.EventDispatcher;

import app.client.Logger2;
import app.client.ClientOperation;

import app.booking.ui.ClockConfig;
import app.booking.ui.SyncTask;

import app.subscriptions.SubscriptionHolder;
import app.subscriptions.Subscriptions;

import schedulers.RequestEnvelope;
import schedulers.ResponseMapper;

import mlkit.common.WeakCleanupRef;

import kotlin.coroutines.Continuation;

import app.base.ClientBase;
import io.reactivex.rxjava3.subscribers.SafeSubscriber;
import app.responses.ResponseData;
import io.reactivex.Scheduler;
import app.format.DayOfWeekFormatter;

/** Runnable whose work is selected by {@code kind}; each kind reads its own {@code target} and {@code payload}. */
public final class SequentialTask implements Runnable {
  /**
   * Selects the branch in run() and toString(). Any value without its own case falls to the
   * default branch, which expects a RequestEnvelope payload and a ResponseMapper target.
   */
  public final int kind;
  /**
   * Kept non-final because kind 17 reuses it for the runnable currently being executed, and null
   * means no task is running.
   */
  public Object payload;
  /**
   * Usually the receiver of the case's call, but kinds 19 and 23 store the delivered value here
   * and the receiver in payload.
   */
  public final Object target;

  /**
   * General constructor; the caller must pass objects whose types match the casts in the chosen
   * kind's case, or run() fails with ClassCastException.
   */
  public SequentialTask(int kind, Object payload, Object target) {
    this.kind = kind;
    this.payload = payload;
    this.target = target;
  }

  /**
   * Stores target and payload the same way as the first constructor, only with the arguments in a
   * different order.
   */
  public SequentialTask(Object target, Object payload, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  /**
   * Builds kind 2, which queries the install referrer binder stored in payload for the request's
   * package name.
   */
  public SequentialTask(InstallReferrerRequest req, zzbz ref, ServiceConnection connection) {
    this.kind = 2;
    this.payload = ref;
    this.target = req;
  }

  /**
   * Payload starts null, so toString() reports the executor's running state until drainQueue()
   * picks up a first runnable.
   */
  public SequentialTask(SequentialExecutor worker) {
    this.kind = 17;
    this.target = worker;
  }

  /**
   * Payload is an empty AtomicReference, so kind 10 does nothing until another holder of this task
   * stores a value in it.
   */
  public SequentialTask(AccountService service) {
    this.kind = 10;
    this.target = service;
    this.payload = new AtomicReference(null);
  }

  /** Runs queued runnables one after another until the queue is empty. */
  public void drainQueue() {
    // Records whether the interrupt flag was set between tasks, so it can be restored once after
    // draining instead of leaking into each runnable.
    boolean wasInterrupted = false;
    // Becomes true once this worker has claimed the executor, so the RUNNING check and the d
    // increment happen only on the first pass.
    boolean nullable = false;
    try {
      while (true) {
        synchronized (((SequentialExecutor) this.target).b) {
          if (!nullable) {
            SequentialExecutor retry = (SequentialExecutor) this.target;
            SequentialExecutor.WorkerRunningState currentState = retry.c;
            // If another worker already marked the executor RUNNING, this one leaves without
            // polling, so at most one worker drains the queue at a time.
            if (currentState == SequentialExecutor.WorkerRunningState.RUNNING) {
              return;
            }
            // Counts each time a worker claims the executor, once per drainQueue call that starts
            // draining.
            retry.d++;
            retry.c = SequentialExecutor.WorkerRunningState.RUNNING;
            nullable = true;
          }
          // Polling under the same lock that changes the state means a runnable added after the
          // null poll sees IDLE and can start a new worker.
          Object runnable = ((SequentialExecutor) this.target).b.poll();
          this.payload = runnable;
          // Example: with two queued runnables, the first two polls run them and the third returns
          // null, setting the state back to IDLE before returning.
          if (runnable == null) {
            ((SequentialExecutor) this.target).c = SequentialExecutor.WorkerRunningState.IDLE;
            return;
          }
        }
        // Clears any pending interrupt before each runnable, so one task's interrupt never shows
        // up in the next one.
        wasInterrupted |= Thread.interrupted();
        try {
          ((Runnable) this.payload).run();
        } catch (RuntimeException thrown) {
          // A RuntimeException is logged and draining continues with the next runnable; an Error
          // is not caught here and propagates to case 17.
          SequentialExecutor.f.log(
              Level.SEVERE,
              "Exception while executing runnable " + ((Runnable) this.payload),
              thrown);
        } finally {
          // Cleared in finally so toString() stops naming a runnable that has finished or thrown.
          this.payload = null;
        }
      }
    } finally {
      // Puts back an interrupt that was swallowed by Thread.interrupted() above, so the caller's
      // thread still sees it.
      if (wasInterrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  @Override
  public final void run() {
    // Each case returns on its own, except kind 1, which loops forever, and kind 2, which always
    // ends by throwing.
    switch (this.kind) {
      case 3:
        {
          // Checks on the service, fetches D1(false), and hands both with the zzdl payload to a
          // kind-8 TaskRunnable queued through t1.
          AppMeasurementDynamiteService dispatcher = (AppMeasurementDynamiteService) this.target;
          MeasurementService service = dispatcher.a.m();
          service.k1();
          service.o1();
          ServiceResult disconnected = service.D1(false);
          service.t1(
              new TaskRunnable(
                  8, service, disconnected, (zzdl) this.payload));
          return;
        }
      case 24:
        {
          ((EventDispatcher) this.target).a.d(this.payload);
          return;
        }
      case 14:
        {
          ((SingleObserver) ((ClockConfig) this.target).c).onSuccess(this.payload);
          return;
        }
      case 13:
        {
          ((app.ui.EventSubscriberHolder) this.target).a.c((FragmentEntryPoint) this.payload);
          return;
        }
      case 11:
        {
          ((DeferredCompletion) this.target).m((Dispatcher) this.payload);
          return;
        }
      case 18:
        {
          // Does no work itself; it posts a SyncTask built from this task with kind 24 onto
          // Analytics.y.
          Analytics.y.post(new SyncTask(this, 24));
          return;
        }
      case 17:
        {
          // An Error escaping drainQueue() would leave the executor stuck in RUNNING, so it is
          // reset to IDLE under the lock before being rethrown.
          try {
            drainQueue();
            return;
          } catch (Error thrown) {
            synchronized (((SequentialExecutor) this.target).b) {
              ((SequentialExecutor) this.target).c = SequentialExecutor.WorkerRunningState.IDLE;
              throw thrown;
            }
          }
        }
      case 16:
        {
          y0_2 runnable = (y0_2) this.target;
          // Applies the new list only while the differ's g still equals the b captured in the
          // runnable; otherwise nothing changes.
          if (((AsyncListDiffer) runnable.f).g == runnable.b) {
            AsyncListDiffer wrapper = (AsyncListDiffer) runnable.f;
            List list = runnable.d;
            Runnable ru = (Runnable) runnable.e;
            // The old list is captured before the fields are replaced, so the callback at the end
            // gets both the previous and the new contents.
            List oldList = wrapper.f;
            wrapper.e = list;
            // Collections.unmodifiableList wraps the same list rather than copying it, so e and f
            // share one backing list.
            wrapper.f = Collections.unmodifiableList(list);
            ListUpdateCallback callback = wrapper.a;
            ((androidx.recyclerview.widget.w_2) this.payload).b(callback);
            wrapper.a(oldList, ru);
            return;
          }
          return;
        }
      case 12:
        {
          ErrorObserver observer = (ErrorObserver) this.target;
          // The finally block disposes d even if onError throws, so the upstream is released
          // either way.
          try {
            observer.a.onError((Throwable) this.payload);
            return;
          } finally {
            observer.d.dispose();
          }
        }
      case 9:
        {
          SafeSubscriber subscriber = (SafeSubscriber) this.target;
          // The same pattern as kind 12: deliver the error to the wrapped subscriber, then dispose
          // d no matter what onError does.
          try {
            subscriber.a.onError((Throwable) this.payload);
            return;
          } finally {
            subscriber.d.dispose();
          }
        }
      case 8:
        {
          ServiceConnectionHolder connector = (ServiceConnectionHolder) this.target;
          // Locked on the holder so clearing a and installing the service interface happen
          // together with respect to other code locked on the same holder.
          synchronized (connector) {
            connector.a = false;
            MeasurementService service = connector.c;
            // When y1() is already true, the call returns after clearing a and leaves the current
            // d unchanged.
            if (service.y1()) {
              return;
            }
            connector.c.zzj().e0.f("Connected to remote service");
            MeasurementService service2 = connector.c;
            RemoteMeasurementService object = (RemoteMeasurementService) this.payload;
            service2.k1();
            com.google.android.gms.common.internal.N_2.j(object);
            service2.d = object;
            service2.C1();
            service2.B1();
            return;
          }
        }
      case 6:
        {
          MeasurementService screenService = (MeasurementService) this.target;
          RemoteMeasurementService remote = screenService.d;
          // Without a connected interface the screen update is only logged, not queued.
          if (remote == null) {
            screenService.zzj().f.f("Failed to send current screen to service");
          } else {
            try {
              ScreenEvent screen = (ScreenEvent) this.payload;
              // A null ScreenEvent is still sent, as null strings and 0L, together with the app's
              // package name.
              if (screen == null) {
                remote.e(null, null, 0L, ((MeasurementApp) screenService.a).a.getPackageName());
              } else {
                remote.e(screen.a, screen.b, screen.c, ((MeasurementApp) screenService.a).a.getPackageName());
              }
              screenService.C1();
            } catch (RemoteException thrown) {
              screenService.zzj().f.g("Failed to send current screen to the service", thrown);
            }
          }
          return;
        }
      case 23:
        {
          // Here the throwable sits in target and the continuation in payload; the continuation is
          // resumed with a failure wrapping that throwable.
          Continuation continuation2 = (Continuation) this.payload;
          ContinuationHelpers.M(continuation2).resumeWith(SharedUi.toFailure((Throwable) this.target));
          return;
        }
      case 22:
        {
          IBinder binder = (IBinder) this.target;
          ConnectionState state = (ConnectionState) this.payload;
          // All state changes happen while holding the state's monitor, so a failure report and
          // the move to state 2 cannot interleave with other code locked on it.
          synchronized (state) {
            if (binder == null) {
              state.a(0, "Null service connection");
              return;
            }
            try {
              // Creating the adapter can throw RemoteException, which is reported through a(0,
              // message) and leaves a unset to 2.
              state.c = new DispatchAdapter(binder);
            } catch (RemoteException thrown) {
              state.a(0, thrown.getMessage());
              return;
            }
            // The value 2 is set before ConnectTask is scheduled, so that task runs after the
            // field already holds 2.
            state.a = 2;
            ((ScheduledExecutorService) state.f.c).execute(new ConnectTask(state, 0));
            return;
          }
        }
      case 7:
        {
          ComponentName name = (ComponentName) this.payload;
          ServiceConnectionHolder connector2 = (ServiceConnectionHolder) this.target;
          MeasurementService service3 = connector2.c;
          service3.k1();
          // Disconnect handling runs only if an interface is held, so repeated disconnect calls
          // log and call w1() once.
          if (service3.d != null) {
            connector2.c.d = null;
            connector2.c.zzj().f0.g("Disconnected from device MeasurementService", name);
            MeasurementService service4 = connector2.c;
            service4.k1();
            service4.w1();
          }
          return;
        }
      case 20:
        {
          Set references = (Set) this.target;
          ReferenceQueue<Object> referenceQueue = (ReferenceQueue<Object>) this.payload;
          // Keeps waiting on the queue until the set is empty; an interrupt is swallowed and the
          // wait resumes.
          while (!references.isEmpty()) {
            try {
              // remove() succeeds only the first time for each reference, so each cleanup runnable
              // runs at most once.
              WeakCleanupRef cleaner = (WeakCleanupRef) referenceQueue.remove();
              if (cleaner.a.remove(cleaner)) {
                cleaner.clear();
                cleaner.b.run();
              }
            } catch (InterruptedException interruptedException) {
            }
          }
          return;
        }
      case 4:
        {
          ((MeasurementClient) this.target).z1((Boolean) this.payload, true);
          return;
        }
      case 21:
        {
          CounterTask counter = (CounterTask) this.payload;
          // Example: with the counter at 2 this gives 1 and only completes the source; at 1 it
          // gives 0 and also runs h() and sets c to false.
          int remaining = ((AtomicInteger) counter.d_3).decrementAndGet();
          com.google.android.gms.common.internal.N_2.l(remaining >= 0);
          if (remaining == 0) {
            counter.h();
            ((AtomicBoolean) counter.c).set(false);
          }
          zzkw.zza();
          ((TaskCompletionSource) this.target).setResult(null);
          return;
        }
      case 19:
        {
          // The typeface arrives in target and the holder in payload; with no FontCallback stored,
          // nothing happens.
          FontCallback callback = (FontCallback) ((DayOfWeekFormatter) this.payload).b;
          if (callback != null) {
            callback.onFontRetrieved((Typeface) this.target);
            return;
          }
          return;
        }
      // Marks the entry with d = true before removing it from the registry.
      case 15:
        {
          ((ListenerEntry) this.payload).d = true;
          ((ListenerRegistry) this.target).a.remove((ListenerEntry) this.payload);
          return;
        }
      case 10:
        {
          // A value stored in the reference is given to every listener, and an empty reference
          // makes the call do nothing.
          ViewStyledText state = (ViewStyledText) ((AtomicReference) this.payload).get();
          if (state != null) {
            // The CopyOnWriteArrayList iterator walks a snapshot, so listeners added or removed
            // during the loop do not change this pass.
            Iterator iterator = ((CopyOnWriteArrayList) ((AccountService) this.target).Z).iterator();
            while (iterator.hasNext()) {
              ((Function1) iterator.next()).invoke(state);
            }
            return;
          }
          return;
        }
      case 5:
        {
          ClientBase mc = (MeasurementClient) this.target;
          PreferenceStore ms = mc.i1();
          ms.k1();
          ms.k1();
          // Reads the stored consent string; when the key is absent it passes null to
          // ConsentSettings.b.
          ConsentSettings consentSettings = ConsentSettings.b(ms.u1().getString("dma_consent_settings", null));
          ConsentSettings source = (ConsentSettings) this.payload;
          // ConsentPolicy.h compares the new source's a with the stored one's; when it returns
          // false the update is logged and nothing is written.
          if (!ConsentPolicy.h(source.a, consentSettings.a)) {
            mc.zzj().d0.g("Lower precedence consent source ignored, proposed source", source.a);
            return;
          }
          // apply() writes the preference asynchronously, so the string may not be on disk yet
          // when the steps below run.
          SharedPreferences.Editor edit = ms.u1().edit();
          edit.putString("dma_consent_settings", source.b);
          edit.apply();
          mc.zzj().f0.g("Setting DMA consent(FE)", source);
          MeasurementApp app = (MeasurementApp) mc.a;
          MeasurementService service5 = ResourceStrings.g(app);
          // Queues a ConsentTask(1) when A1() is false or j1().p2() is at least 241200; otherwise
          // it calls v1(false) instead.
          if ((!service5.A1()) || (service5.j1().p2() >= 241200)) {
            MeasurementService serviceEnd = ResourceStrings.g(app);
            ConsentTask task = new ConsentTask(1);
            task.b = serviceEnd;
            serviceEnd.t1(task);
            return;
          } else {
            app.m().v1(false);
            return;
          }
        }
      case 0:
        {
          FailureCallback futureTask = (FailureCallback) this.target;
          Future taskFuture = (Future) this.payload;
          // Only the outcome matters: an ExecutionException is unwrapped so onFailure gets the
          // underlying cause, and other runtime failures are passed on as they are.
          try {
            Futures.A((ListenableFuture) taskFuture);
          } catch (ExecutionException thrown) {
            futureTask.onFailure(thrown.getCause());
            return;
          } catch (RuntimeException | Error thrown) {
            futureTask.onFailure(thrown);
            return;
          }
          MeasurementClient mc = (MeasurementClient) futureTask.c;
          mc.k1();
          // With flag L0 the trigger is saved in the v1() SparseArray under its c key before Y and
          // Z are reset; without it only Y is cleared.
          if (((MeasurementApp) mc.a).m.x1(null, FeatureFlags.L0)) {
            SparseArray triggers = ((MeasurementClient) futureTask.c).i1().v1();
            triggers.put(((TriggerRegistration) futureTask.b).c, ((TriggerRegistration) futureTask.b).b);
            ((MeasurementClient) futureTask.c).i1().o1(triggers);
            ((MeasurementClient) futureTask.c).Y = false;
            ((MeasurementClient) futureTask.c).Z = 1;
            ((MeasurementClient) futureTask.c).zzj().e0.g("Successfully registered trigger URI",
                ((TriggerRegistration) futureTask.b).a);
            ((MeasurementClient) futureTask.c).L1();
            return;
          } else {
            ((MeasurementClient) futureTask.c).Y = false;
            ((MeasurementClient) futureTask.c).L1();
            ((MeasurementClient) futureTask.c).zzj().e0.g("registerTriggerAsync ran. uri",
                ((TriggerRegistration) futureTask.b).a);
            return;
          }
        }
      case 1:
        {
          // Never returns: it takes operations in priority order, blocking on take() when the
          // queue is empty.
          while (true) {
            try {
              RequestQueue rq = (RequestQueue) this.target;
              PrioritizedTask prioritizedTask = (PrioritizedTask) ((PriorityBlockingQueue) rq.a.b).take();
              ClientOperation operation = prioritizedTask.b;
              long start = System.currentTimeMillis();
              if (Logger2.d(3)) {
                Logger2.a("STARTED  %s(%d)", operation.getClass().getSimpleName(), System.identityHashCode(operation));
              }
              Logger2.c("RUNNING  %s", operation);
              // The latch makes this thread wait until the operation releases it, so operations
              // run one at a time.
              ReleasableLatch latch = new ReleasableLatch();
              prioritizedTask.a(latch, (Scheduler) this.payload);
              latch.a();
              long finish = System.currentTimeMillis();
              LoggerUtil.h(operation, start, finish);
            } catch (InterruptedException e) {
              // An interrupt during take() or the wait is logged and the loop continues with the
              // next operation.
              Logger2.b(e, "Error while processing client operation queue");
            }
          }
        }
      case 2:
        {
          InstallReferrerRequest installReferrerRequest = (InstallReferrerRequest) this.target;
          ReferrerHolder holder = installReferrerRequest.b;
          ServiceHelper helper = holder.a.Z;
          MeasurementApp.d(helper);
          helper.k1();
          zzbz referrerService = (zzbz) this.payload;
          AppLogger logger = holder.a.Y;
          // A missing binder is logged; otherwise the package name is sent, and a null reply or
          // any exception is logged.
          if (referrerService == null) {
            MeasurementApp.d(logger);
            logger.Y.f("Attempting to use Install Referrer Service while it is not initialized");
          } else {
            Bundle paramBundle = new Bundle();
            paramBundle.putString("package_name", installReferrerRequest.a);
            try {
              if (referrerService.zza(paramBundle) == null) {
                MeasurementApp.d(logger);
                logger.f.f("Install Referrer Service returned a null response");
              }
            } catch (Exception e) {
              MeasurementApp.d(logger);
              logger.f.g("Exception occurred while retrieving the Install Referrer", e.getMessage());
            }
          }
          ServiceHelper presenter = holder.a.Z;
          MeasurementApp.d(presenter);
          presenter.k1();
          // After the binder call, the case always throws IllegalStateException, whatever the call
          // returned.
          throw new IllegalStateException("Unexpected call on client side");
        }
      default:
        {
          // Used for every kind without its own case: the mapper turns the envelope into a
          // response, which is delivered to the envelope's holder.
          RequestEnvelope envelope = (RequestEnvelope) this.payload;
          SubscriptionHolder holder2 = envelope.b;
          ResponseData response = ((ResponseMapper) this.target).c(envelope);
          // getClass() throws NullPointerException here if the envelope has no holder, before any
          // delivery.
          holder2.getClass();
          Subscriptions.c(holder2, response);
          return;
        }
    }
  }

  @Override
  public String toString() {
    switch (this.kind) {
      case 0:
        {
          // Starts from the class's simple name, links a new FailureCallback after the current d_3
          // node, points its b at target, and returns the ClockConfig's text.
          ClockConfig state = new ClockConfig(SequentialTask.class.getSimpleName());
          FailureCallback nullable = new FailureCallback(3, false);
          ((FailureCallback) state.d_3).c = nullable;
          state.d_3 = nullable;
          nullable.b = (FailureCallback) this.target;
          return state.toString();
        }
      case 17:
        {
          // Shows the runnable being executed while one is running, else the executor's current
          // state.
          Runnable running = (Runnable) this.payload;
          return running != null
              ? "SequentialExecutorWorker{running=" + running + "}"
              : "SequentialExecutorWorker{state=" + ((SequentialExecutor) this.target).c + "}";
        }
      default:
        return super.toString();
    }
  }
}
