/*
 * Packs many unrelated background jobs into one Callable: the integer kind picks a branch of
 * call(), and that branch casts the untyped target to the type it needs. Kinds 0 to 3 run a
 * Runnable or return Bluetooth service lists. Kinds 4 to 6 each run one update or delete statement
 * inside a database transaction, timed by an optional Sentry child span. Kind 7 wraps request
 * params, kind 8 prepares an analytics client and then throws, kind 9 parses a map from a
 * connection stream, and every other kind refreshes a SessionTracker. The target must match the
 * kind, or call() fails with ClassCastException.
 */
package app.booking.ui;

import bluetooth.BluetoothCallable;
import bluetooth.BluetoothConnection;
import bluetooth.BluetoothWrapper;
import bluetooth.ServicesResult;

import app.store.AddressSearchData;
import app.store.FirstLockMode;
import app.store.LegMapData;
import app.store.StoreSession;

import app.util.IoUtils;

import app.measurement.AnalyticsClient;
import app.measurement.AnalyticsConfig;
import app.analytics2.AnalyticsHelper;
import app.measurement.AuthRequest;
import app.analytics2.MeasurementApp;
import app.analytics2.ServiceHolder;

import app.db.CounterTask;
import app.sqlite.support.SupportStatement;
import app.session.SessionTracker;
import app.supply.ValueSupplier;

import android.bluetooth.BluetoothGatt;

import com.quavatra.android.fluidhub.data.db.FluidGoDatabase;
import com.google.android.gms.internal.measurement.zzr;
import com.ixsafen.segment.analytics.Analytics;
import com.ixsafen.segment.analytics.u_2;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;

import app.connection.ConnectionBuilder;
import app.services.ServiceList;

public final class CallableTask implements Callable {
    /**
     * Fixed at construction; selects the branch that call() runs.
     */
    public final int kind;
    /**
     * Public and non-final, so it can be assigned after construction; the no-argument constructor
     * leaves it null.
     */
    public Object target;

    public CallableTask(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 7 with no target: target must be set to an AuthRequest before call(), since that branch
     * reads its params.
     */
    public CallableTask() {
        this.kind = 7;
    }

    /**
     * Kind 8; only the listener is kept, and the config and string arguments are not stored
     * anywhere.
     */
    public CallableTask(ServiceHolder analyticsFirebaseAppListener, AnalyticsConfig analyticsConfig, String str) {
        this.kind = 8;
        this.target = analyticsFirebaseAppListener;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.kind) {
            // Runs the Runnable on the calling thread and returns null.
            case 0:
                ((Runnable) this.target).run();
                return null;
            case 1:
                // Returns whatever the builder's supplier yields, cast to ServicesResult.
                return (ServicesResult) ((ValueSupplier) ((ConnectionBuilder) this.target).resultSupplier).get();
            case 2:
                return ((BluetoothConnection) this.target).gatt.getServices();
            case 3:
                // Same service lookup as kind 2, but reached through the wrapper's callable and
                // returned wrapped in a ServiceList.
                return new ServiceList(((BluetoothGatt) ((BluetoothCallable) ((BluetoothWrapper) this.target).callable).gatt).getServices());
            case 4:
                // A child span is started only when a Sentry span is active; otherwise span stays
                // null and every span step below is skipped.
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = null;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.AddressSearchDAO");
                }
                AddressSearchData addressSearchData = (AddressSearchData) this.target;
                CounterTask counterTask = (StoreSession) addressSearchData.statement;
                FluidGoDatabase fluidGoDatabase = (FluidGoDatabase) addressSearchData.database;
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is returned even if beginTransaction throws.
                SupportStatement statement = counterTask.acquire();
                try {
                    fluidGoDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        // Reached only when the update did not throw; endTransaction in the inner
                        // finally runs either way.
                        fluidGoDatabase.setTransactionSuccessful();
                        if (span != null) {
                            // OK is set only on success; on failure the span is still finished,
                            // but without a status.
                            span.setStatus(SpanStatus.OK);
                        }
                        // Both finally blocks run after this value is chosen: the transaction ends
                        // and the span finishes first, then the statement is released.
                        return Unit.INSTANCE;
                    } finally {
                        fluidGoDatabase.endTransaction();
                        if (span != null) {
                            span.finish();
                        }
                    }
                } finally {
                    counterTask.release(statement);
                }
            // Same acquire, transaction, span and release steps as kind 4, on a LegMapData target
            // with a different span description.
            case 5:
                ISpan parentSpan2 = Sentry.getSpan();
                ISpan span2 = null;
                if (parentSpan2 != null) {
                    span2 = parentSpan2.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.FavoriteLocationDAO");
                }
                LegMapData legMapData = (LegMapData) this.target;
                CounterTask counterTask2 = (StoreSession) legMapData.statement;
                FluidGoDatabase fluidGoDatabase2 = (FluidGoDatabase) legMapData.database;
                SupportStatement statement2 = counterTask2.acquire();
                try {
                    fluidGoDatabase2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        fluidGoDatabase2.setTransactionSuccessful();
                        if (span2 != null) {
                            span2.setStatus(SpanStatus.OK);
                        }
                        return Unit.INSTANCE;
                    } finally {
                        fluidGoDatabase2.endTransaction();
                        if (span2 != null) {
                            span2.finish();
                        }
                    }
                } finally {
                    counterTask2.release(statement2);
                }
            // Same steps as kind 4 again, on a FirstLockMode target.
            case 6:
                ISpan parentSpan3 = Sentry.getSpan();
                ISpan span3 = null;
                if (parentSpan3 != null) {
                    span3 = parentSpan3.startChild("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.RouteSearchDAO");
                }
                FirstLockMode firstLockMode = (FirstLockMode) this.target;
                CounterTask counterTask3 = (StoreSession) firstLockMode.statement;
                FluidGoDatabase fluidGoDatabase3 = (FluidGoDatabase) firstLockMode.database;
                SupportStatement statement3 = counterTask3.acquire();
                try {
                    fluidGoDatabase3.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        fluidGoDatabase3.setTransactionSuccessful();
                        if (span3 != null) {
                            span3.setStatus(SpanStatus.OK);
                        }
                        return Unit.INSTANCE;
                    } finally {
                        fluidGoDatabase3.endTransaction();
                        if (span3 != null) {
                            span3.finish();
                        }
                    }
                } finally {
                    counterTask3.release(statement3);
                }
            case 7:
                // Reads params from the target, which is null unless set after the no-argument
                // constructor.
                return new zzr(((AuthRequest) this.target).params);
            case 8:
                // Prepares the holder's service, passes its client to AnalyticsHelper.check and
                // checks it is initialized; if none of these throws, the branch still ends in
                // IllegalStateException, so kind 8 never returns a value.
                ServiceHolder serviceHolder = (ServiceHolder) this.target;
                serviceHolder.service.prepare();
                AnalyticsClient analyticsClient = serviceHolder.service.client;
                AnalyticsHelper.check(analyticsClient);
                analyticsClient.checkInitialized();
                ((MeasurementApp) analyticsClient.app).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            case 9:
                Analytics analytics = (Analytics) this.target;
                // Declared outside the try so the finally can close it; it is still null if the
                // call on analytics.j throws.
                com.ixsafen.segment.analytics.i connection = null;
                try {
                    connection = analytics.j.f();
                    InputStream inputStream = connection.b;
                    // The stream is decoded with the platform default charset, since
                    // InputStreamReader is given none.
                    Map map = analytics.k.b(new BufferedReader(new InputStreamReader(inputStream)));
                    // Overwrites any timestamp key already in the parsed map with the current
                    // wall-clock time in milliseconds.
                    map.put("timestamp", System.currentTimeMillis());
                    return new u_2(map);
                } finally {
                    // Closes the connection whether parsing succeeded or threw.
                    IoUtils.closeQuietly(connection);
                }
            default:
                // Every kind not matched above, such as 10 or -1, lands here; locking the tracker
                // makes refresh, stale check and restart one step for other code synchronized on
                // it.
                SessionTracker sessionTracker = (SessionTracker) this.target;
                synchronized (sessionTracker) {
                    SessionTracker sessionTracker2 = (SessionTracker) this.target;
                    // With no session the tracker is left untouched.
                    if (sessionTracker2.session != null) {
                        sessionTracker2.refresh();
                        if (((SessionTracker) this.target).isStale()) {
                            ((SessionTracker) this.target).restart();
                            ((SessionTracker) this.target).counter = 0;
                        }
                    }
                }
                // Returns null whether or not a restart happened.
                return null;
        }
    }
}
