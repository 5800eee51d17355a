/*
 * Packs nineteen unrelated jobs into one Callable: types 0 to 17 plus a default. The int type
 * chooses the branch in call(), object is what the branch works on, and value is its argument. The
 * branches build an RxAndroidBle connect Observable, check GATT services, look up a
 * characteristic, run database writes and reads inside optional Sentry spans, run a background
 * task, look up app data behind consent checks, and run an ML Kit detection inside a trace. The
 * default branch creates a type 0 instance of this same class. Default guards against a second
 * connection, and type 0 builds the connect pipeline.
 */
package bluetooth;

import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;
import com.polidea.rxandroidble2.internal.connection.BluetoothGattProvider;
import com.polidea.rxandroidble2.internal.connection.ConnectionSubscriptionWatcher;
import Ah.g_2;
import Ah.o_2;

import Oe.E1_2;
import Oe.M1_2;
import Oe.n0_2;
import Oe.v0_2;
import Oe.w0_2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.database.Cursor;
import android.os.Binder;
import android.os.Bundle;

import app.store.AddressSearchDaoImpl;
import app.store.Container;
import app.store.EntityInserter;
import app.store.LegMapData;
import app.store.SqlStatement;
import app.store.StoreDaoImpl;
import data.entity.AddressSearchEntity;
import data.entity.FavoriteLocationEntity;
import data.entity.RouteSearchEntity;
import data.entity.StoreEntity;

import com.quavatra.android.fluidhub.data.db.FluidGoDatabase;
import com.google.android.gms.internal.mlkit_vision_common.zzji;
import com.google.mlkit.vision.common.InputImage;

import io.sentry.SpanStatus;
import io.sentry.Sentry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import s.U_2;

import ui.D0_2;
import com.google.android.gms.common.internal.Preconditions;

// Runs one of several unrelated tasks, selected by type.
public final class BluetoothCallable implements Callable {
    /**
     * Picks the branch in call(); any value outside 0 to 17 goes to the default branch.
     */
    public final int type;
    /**
     * The receiver that each branch casts and works on, for example a DAO for types 2 to 11, a
     * Scheduler for type 1, or an InputImage for type 16.
     */
    public final Object object;
    /**
     * The branch argument, for example the entity to insert, the string to bind, the query to run,
     * or the connection setup builder for types 0 and default; left null by the task constructor.
     */
    public Object value;

    /**
     * Used by the default branch to build a type 0 connect task, with the ConnectionParams as
     * object and the setup builder as value.
     */
    public BluetoothCallable(int type, Object object, Object value) {
        this.type = type;
        this.object = object;
        this.value = value;
    }

    /**
     * Sets the same three fields as the other general constructor, in a different argument order;
     * flag is not stored.
     */
    public BluetoothCallable(Object value, Object object, boolean flag, int type) {
        this.type = type;
        this.value = value;
        this.object = object;
    }

    /**
     * Fixes the type to 12 so call() runs the task branch; value is left null.
     */
    public BluetoothCallable(M2.a_2 task) {
        this.type = 12;
        this.object = task;
    }

    @Override
    public final Object call() throws dg.a_2 {
        Unit unit = Unit.INSTANCE;
        io.sentry.ISpan span = null;
        // Shared scratch slot. The database branches store the span here and test it for null
        // before each span call. Type 15 stores the app instance id here and returns it, or
        // returns null when consent is denied.
        Object result = null;
        Object obj = this.object;
        switch (this.type) {
            case 0:
                {
                    // Type 0: value is the setup builder, and its a and b values are copied into
                    // config before any component is built.
                    ConnectionParams connectionParams = (ConnectionParams) obj;
                    vh.d_2 config = connectionParams.config;
                    com.polidea.rxandroidble2.ConnectionSetup.Builder setup = (com.polidea.rxandroidble2.ConnectionSetup.Builder) value;
                    config.a = setup.a;
                    config.b = setup.b;
                    vh.n_2 timeout = (vh.n_2) setup.c;
                    // getClass() throws NullPointerException here if the builder's c value is
                    // null, before it is stored in config.
                    timeout.getClass();
                    config.c = timeout;
                    // Both checks run after the copy. A builder missing either value fails with
                    // IllegalStateException, whose message is the Boolean canonical name followed
                    // by " must be set".
                    if (config.a == null) {
                        String message = Boolean.class.getCanonicalName() + " must be set";
                        throw new IllegalStateException(message);
                    }
                    if (config.b == null) {
                        String message = Boolean.class.getCanonicalName() + " must be set";
                        throw new IllegalStateException(message);
                    }
                    vh.e_2 deviceComponent = config.d;
                    // The connection component is built from the device component and the checked
                    // config, and most providers used below are read from it.
                    U_2 connectionComponent = new U_2(deviceComponent, config);
                    Object callbackProvider = connectionComponent.d_3;
                    // Three watcher contributions are gathered, each null-checked with a message.
                    // With three entries the size is 3, so the HashSet branch runs, and equal
                    // contributions collapse into one set element.
                    ArrayList list = new ArrayList<>(3);
                    ConnectionSubscriptionWatcher firstContribution = (ConnectionSubscriptionWatcher) ((bleshadow.javax.inject.Provider) connectionComponent.l).get();
                    a.a_2.E(firstContribution, "Set contributions cannot be null");
                    list.add(firstContribution);
                    ConnectionSubscriptionWatcher secondContribution = (ConnectionSubscriptionWatcher) ((bleshadow.javax.inject.Provider) connectionComponent.o).get();
                    a.a_2.E(secondContribution, "Set contributions cannot be null");
                    list.add(secondContribution);
                    Object thirdContribution = ((bleshadow.javax.inject.Provider) connectionComponent.e).get();
                    a.a_2.E(thirdContribution, "Set contributions cannot be null");
                    list.add(thirdContribution);
                    int size = list.size();
                    Set set;
                    if (size != 0) {
                        if (size != 1) {
                            set = Collections.unmodifiableSet(new HashSet<>(list));
                        } else {
                            set = Collections.singleton(list.get(0));
                        }
                    } else {
                        set = Collections.emptySet();
                    }
                    A.c_2 connectionSource = new A.c_2(connectionComponent, 1);
                    ui.O_2 connectionObservable = new ui.O_2(connectionSource);
                    // The c.c observable of the RxBleGattCallback is null-checked and then
                    // combined with the connection observable through Observable.o.
                    io.reactivex.Observable disconnections = ((RxBleGattCallback) ((bleshadow.javax.inject.Provider) callbackProvider).get()).c.c;
                    ni.c_2.b(disconnections, "other is null");
                    io.reactivex.Observable merged = io.reactivex.Observable.o(connectionObservable, disconnections);
                    String macAddress = deviceComponent.a_3;
                    Zj.a_2 contextHolder = deviceComponent.i;
                    contextHolder.getClass();
                    Object adapterUnavailable = com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper.b;
                    // A missing default adapter throws RxBleAdapterWrapper.b, so on hardware
                    // without Bluetooth no ConnectOperation is created.
                    BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (defaultAdapter == null) {
                        throw com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper.b;
                    }
                    // The device component's MAC address selects the remote device;
                    // getRemoteDevice throws IllegalArgumentException for a malformed address.
                    BluetoothDevice remoteDevice = defaultAdapter.getRemoteDevice(macAddress);
                    a.a_2.E(remoteDevice, "Cannot return null from a non-@Nullable @Provides method");
                    Context context = (Context) contextHolder.a;
                    B1.c_2 contextWrapper = new B1.c_2(context, 1);
                    RxBleGattCallback gattCallback = (RxBleGattCallback) ((bleshadow.javax.inject.Provider) callbackProvider).get();
                    BluetoothGattProvider stateListener = (BluetoothGattProvider) ((bleshadow.javax.inject.Provider) connectionComponent.b).get();
                    io.reactivex.Scheduler timeoutScheduler = io.reactivex.schedulers.Schedulers.b;
                    a.a_2.E(timeoutScheduler, "Cannot return null from a non-@Nullable @Provides method");
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // The connect timeout is fixed at 35 seconds and runs on io.reactivex.schedulers.Schedulers.b.
                    com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration connectTimeout = new com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration(35L, timeUnit, timeoutScheduler);
                    // Unboxes connectionComponent.a_3 as a Boolean, so a null there throws
                    // NullPointerException; the flag is passed into ConnectOperation.
                    boolean booleanValue = (Boolean) connectionComponent.a_3;
                    yh.a_2 stateHolder = (yh.a_2) deviceComponent.g.get();
                    com.polidea.rxandroidble2.internal.operations.ConnectOperation connectOperation = new com.polidea.rxandroidble2.internal.operations.ConnectOperation(remoteDevice, contextWrapper, gattCallback, stateListener, connectTimeout, booleanValue, stateHolder);
                    // The operation is passed to connectionParams.connector.a, and the Observable
                    // it returns is wrapped together with merged in ti.b_2.
                    io.reactivex.Observable queued = connectionParams.connector.a(connectOperation);
                    ti.b_2 delayed = new ti.b_2(merged, queued);
                    // The same contribution set goes to both the pe.i wrapper and the g_2 wrapper,
                    // so both ends of the pipeline see the same watchers.
                    pe.i onSubscribe = new pe.i(set, 1);
                    ui.x_2 subscribed = new ui.x_2(delayed, onSubscribe, 1);
                    g_2 onFinally = new g_2(set, 0);
                    ui.x_2 finalized = new ui.x_2(subscribed, onFinally, 0);
                    io.reactivex.Scheduler scheduler = connectionParams.scheduler;
                    ni.c_2.b(scheduler, "scheduler is null");
                    // The scheduler is null-checked before D0_2 and w both use it.
                    return new D0_2(finalized, scheduler, 0).w(scheduler);
                }
            case 1:
                {
                    // Type 1: value is the BluetoothGatt, and object is the Scheduler for the
                    // timer.
                    BluetoothGatt bluetoothGatt = (BluetoothGatt) value;
                    io.reactivex.Single single;
                    // An empty service list gives a failed Single carrying BleGattException with
                    // status -1 and operation type c, and no timer is created.
                    if (bluetoothGatt.getServices().size() == 0) {
                        com.polidea.rxandroidble2.exceptions.BleGattOperationType status = com.polidea.rxandroidble2.exceptions.BleGattOperationType.c;
                        single = io.reactivex.Single.b(new com.polidea.rxandroidble2.exceptions.BleGattException(bluetoothGatt, -1, status));
                    } else {
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        ni.c_2.b(timeUnit, "unit is null");
                        io.reactivex.Scheduler scheduler = (io.reactivex.Scheduler) obj;
                        ni.c_2.b(scheduler, "scheduler is null");
                        // Otherwise a 5-second timer is created on the given scheduler and mapped
                        // by o_2, which receives this instance and the number 10.
                        vi.m_2 timer = new vi.m_2(5L, timeUnit, scheduler);
                        o_2 mapper = new o_2(this, 10);
                        single = new vi.h_2(timer, mapper, 0);
                    }
                    return single;
                }
            case 2:
                {
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        // A span exists only when Sentry.c() returns a parent; with no parent,
                        // result stays null and every span call below is skipped.
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.AddressSearchDAO");
                        result = span;
                    }
                    AddressSearchDaoImpl dao = (AddressSearchDaoImpl) obj;
                    FluidGoDatabase database = (FluidGoDatabase) dao.database;
                    // c() runs before the insert, p() and the OK status only after the insert
                    // returns normally, and l() plus span finishing in finally. A failing insert
                    // therefore skips p() and OK but still reaches l(). Types 4, 7 and 10 repeat
                    // this sequence.
                    database.c();
                    try {
                        ((EntityInserter) dao.insertAdapter).m((AddressSearchEntity) value);
                        database.p();
                        if (result != null) {
                            span.b(SpanStatus.OK);
                        }
                    } finally {
                        database.l();
                        if (result != null) {
                            span.finish();
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    // Type 3: the span is handled as in type 2, but the work is a prepared
                    // statement instead of an insert.
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.AddressSearchDAO");
                        result = span;
                    }
                    AddressSearchDaoImpl dao = (AddressSearchDaoImpl) obj;
                    a3.v_2 statementHolder = (SqlStatement) dao.statement;
                    FluidGoDatabase database = (FluidGoDatabase) dao.database;
                    // The statement is taken from statementHolder before any database call and
                    // bound with value at index 1; types 5 and 11 do the same.
                    e3.e_2 statement = statementHolder.a();
                    statement.e(1, (String) value);
                    try {
                        database.c();
                        try {
                            statement.w();
                            database.p();
                            if (result != null) {
                                span.b(SpanStatus.OK);
                            }
                        } finally {
                            database.l();
                            if (result != null) {
                                span.finish();
                            }
                        }
                    } finally {
                        // The outer finally hands the statement back through statementHolder.i
                        // even if c(), w() or p() throws. The inner finally has already run l()
                        // and finished the span.
                        statementHolder.i(statement);
                    }
                    return unit;
                }
            case 4:
                {
                    // Type 4: the same insert sequence as type 2, with a FavoriteLocationEntity
                    // value and the favorite-location DAO name on the span.
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.FavoriteLocationDAO");
                        result = span;
                    }
                    LegMapData legMapData = (LegMapData) obj;
                    FluidGoDatabase database = (FluidGoDatabase) legMapData.database;
                    database.c();
                    try {
                        ((EntityInserter) legMapData.insertAdapter).m((FavoriteLocationEntity) value);
                        database.p();
                        if (result != null) {
                            span.b(SpanStatus.OK);
                        }
                    } finally {
                        database.l();
                        if (result != null) {
                            span.finish();
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    // Type 5: the same bind, execute and release sequence as type 3, on the
                    // favorite-location DAO.
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.FavoriteLocationDAO");
                        result = span;
                    }
                    LegMapData legMapData = (LegMapData) obj;
                    a3.v_2 statementHolder = (SqlStatement) legMapData.statement;
                    FluidGoDatabase database = (FluidGoDatabase) legMapData.database;
                    e3.e_2 statement = statementHolder.a();
                    statement.e(1, (String) value);
                    try {
                        database.c();
                        try {
                            statement.w();
                            database.p();
                            if (result != null) {
                                span.b(SpanStatus.OK);
                            }
                        } finally {
                            database.l();
                            if (result != null) {
                                span.finish();
                            }
                        }
                    } finally {
                        statementHolder.i(statement);
                    }
                    return unit;
                }
            case 6:
                {
                    // Type 6: in the query branches the span, when present, is only finished and
                    // never given a status.
                    io.sentry.ISpan parent = Sentry.c();
                    io.sentry.ISpan querySpan;
                    if (parent != null) {
                        querySpan = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.FavoriteLocationDAO");
                    } else {
                        querySpan = null;
                    }
                    FluidGoDatabase database = (FluidGoDatabase) ((LegMapData) obj).database;
                    a3.t_2 query = (a3.t_2) value;
                    Cursor cursor = ng.c_2.Z(database, query);
                    ArrayList list;
                    try {
                        // The list is sized from getCount before rows are read.
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            // Column 0 is read without a null check, while column 1 turns SQL NULL
                            // into a Java null; a row (x, NULL) becomes FavoriteLocationEntity(x,
                            // null).
                            String first = cursor.getString(0);
                            String second = cursor.isNull(1) ? null : cursor.getString(1);
                            list.add(new FavoriteLocationEntity(first, second));
                        }
                    } finally {
                        // The finally closes the cursor, finishes the span and calls query.r(), in
                        // that order, even if reading a row throws.
                        cursor.close();
                        if (querySpan != null) {
                            querySpan.finish();
                        }
                        query.r();
                    }
                    return list;
                }
            case 7:
                {
                    // Type 7: the same insert sequence as type 2, with a RouteSearchEntity value.
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.RouteSearchDAO");
                        result = span;
                    }
                    Container container = (Container) obj;
                    FluidGoDatabase database = (FluidGoDatabase) container.database;
                    database.c();
                    try {
                        ((EntityInserter) container.insertAdapter).m((RouteSearchEntity) value);
                        database.p();
                        if (result != null) {
                            span.b(SpanStatus.OK);
                        }
                    } finally {
                        database.l();
                        if (result != null) {
                            span.finish();
                        }
                    }
                    return unit;
                }
            case 8:
                {
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.RouteSearchDAO");
                        result = span;
                    }
                    Container container = (Container) obj;
                    a3.v_2 statementHolder = (SqlStatement) container.statement;
                    FluidGoDatabase database = (FluidGoDatabase) container.database;
                    e3.e_2 statement = statementHolder.a();
                    String key = (String) value;
                    // Type 8 binds the same key at both index 1 and index 2, so both statement
                    // parameters get one value; key "k" is bound twice.
                    statement.e(1, key);
                    statement.e(2, key);
                    try {
                        database.c();
                        try {
                            statement.w();
                            database.p();
                            if (result != null) {
                                span.b(SpanStatus.OK);
                            }
                        } finally {
                            database.l();
                            if (result != null) {
                                span.finish();
                            }
                        }
                    } finally {
                        statementHolder.i(statement);
                    }
                    return unit;
                }
            case 9:
                {
                    // Type 9: reads route rows with the same cursor, span and query.r() cleanup as
                    // type 6.
                    io.sentry.ISpan parent = Sentry.c();
                    io.sentry.ISpan querySpan;
                    if (parent != null) {
                        querySpan = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.RouteSearchDAO");
                    } else {
                        querySpan = null;
                    }
                    FluidGoDatabase database = (FluidGoDatabase) ((Container) obj).database;
                    a3.t_2 query = (a3.t_2) value;
                    Cursor cursor = ng.c_2.Z(database, query);
                    ArrayList list;
                    try {
                        int count = cursor.getCount();
                        list = new ArrayList<>(count);
                        while (cursor.moveToNext()) {
                            // Columns 0, 2, 3, 4, 6, 7 and 8 turn SQL NULL into null; columns 1, 5
                            // and 9 are read without a null check, and column 9 becomes a
                            // primitive long.
                            Long id = cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0));
                            String string = cursor.getString(1);
                            String s1 = cursor.isNull(2) ? null : cursor.getString(2);
                            Double d1 = cursor.isNull(3) ? null : Double.valueOf(cursor.getDouble(3));
                            Double d2 = cursor.isNull(4) ? null : Double.valueOf(cursor.getDouble(4));
                            String string1 = cursor.getString(5);
                            String s2 = cursor.isNull(6) ? null : cursor.getString(6);
                            Double d3 = cursor.isNull(7) ? null : Double.valueOf(cursor.getDouble(7));
                            Double d4 = cursor.isNull(8) ? null : Double.valueOf(cursor.getDouble(8));
                            long l1 = cursor.getLong(9);
                            // Each row becomes one RouteSearchEntity built from its ten columns in
                            // order.
                            list.add(new RouteSearchEntity(id, string, s1, d1, d2, string1, s2, d3, d4, l1));
                        }
                    } finally {
                        cursor.close();
                        if (querySpan != null) {
                            querySpan.finish();
                        }
                        query.r();
                    }
                    return list;
                }
            case 10:
                {
                    // Type 10: the same insert sequence as type 2, with a StoreEntity value.
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO");
                        result = span;
                    }
                    StoreDaoImpl storeDao = (StoreDaoImpl) obj;
                    FluidGoDatabase database = (FluidGoDatabase) storeDao.database;
                    database.c();
                    try {
                        ((EntityInserter) storeDao.insertAdapter).m((StoreEntity) value);
                        database.p();
                        if (result != null) {
                            span.b(SpanStatus.OK);
                        }
                    } finally {
                        database.l();
                        if (result != null) {
                            span.finish();
                        }
                    }
                    return unit;
                }
            case 11:
                {
                    // Type 11: the same bind, execute and release sequence as type 3, on the store
                    // DAO.
                    io.sentry.ISpan parent = Sentry.c();
                    if (parent != null) {
                        span = parent.y("db.sql.room", "com.quavatra.android.fluidhub.data.db.dao.StoreDAO");
                        result = span;
                    }
                    StoreDaoImpl storeDao = (StoreDaoImpl) obj;
                    a3.v_2 statementHolder = (SqlStatement) storeDao.statement;
                    FluidGoDatabase database = (FluidGoDatabase) storeDao.database;
                    e3.e_2 statement = statementHolder.a();
                    statement.e(1, (String) value);
                    try {
                        database.c();
                        try {
                            statement.w();
                            database.p();
                            if (result != null) {
                                span.b(SpanStatus.OK);
                            }
                        } finally {
                            database.l();
                            if (result != null) {
                                span.finish();
                            }
                        }
                    } finally {
                        statementHolder.i(statement);
                    }
                    return unit;
                }
            case 12:
                {
                    M2.a_2 task = (M2.a_2) obj;
                    AtomicBoolean invoked = task.e;
                    AtomicBoolean cancelled = task.d;
                    // invoked is set before any work, so it stays true even if the task throws.
                    invoked.set(true);
                    try {
                        // Priority 10 is Android's background thread priority; it stays in effect
                        // for this thread after the branch returns.
                        android.os.Process.setThreadPriority(10);
                        // The cast accepts a null value, which is what the task constructor
                        // leaves.
                        Void[] params = (Void[]) (Object[]) value;
                        try {
                            // An f2.i from task.m.c() is swallowed only if cancelled is already
                            // true; otherwise it reaches the outer catch.
                            task.m.c();
                        } catch (f2.i e) {
                            if (!cancelled.get()) {
                                throw e;
                            }
                        }
                        Binder.flushPendingCommands();
                    } catch (Throwable th) {
                        try {
                            cancelled.set(true);
                            throw th;
                        } finally {
                            task.a(null);
                        }
                    }
                    task.a(null);
                    return null;
                }
            case 13:
                {
                    n0_2 serviceHolder = (n0_2) obj;
                    // Type 13: U() is called first, then e receives the app id from the M1_2
                    // value, and the Bundle it returns is wrapped in a new Oe.i.
                    serviceHolder.a.U();
                    Bundle bundle = serviceHolder.a.e(((M1_2) value).a);
                    return new Oe.i(bundle);
                }
            case 14:
                {
                    n0_2 serviceHolder = (n0_2) obj;
                    serviceHolder.a.U();
                    // Type 14: after U(), the store c is passed to E1_2.k before n2 is called with
                    // the string value.
                    Oe.k_2 store = serviceHolder.a.c;
                    E1_2.k(store);
                    return store.n2((String) value);
                }
            case 15:
                {
                    M1_2 appInfo = (M1_2) value;
                    String appId = appInfo.a;
                    // Type 15: a null app id throws NullPointerException here, before any consent
                    // lookup.
                    Preconditions.checkNotNull(appId);
                    E1_2 service = (E1_2) obj;
                    w0_2 consent = service.A(appId);
                    v0_2 consentType = v0_2.ANALYTICS_STORAGE;
                    // Both the consent stored for the app id and the one built from appInfo.n0
                    // with 100 must allow ANALYTICS_STORAGE. If either denies it, the message is
                    // logged and result stays null.
                    if (consent.i(consentType) && w0_2.e(100, appInfo.n0).i(consentType)) {
                        result = service.c(appInfo).g();
                    } else {
                        service.zzj().f0.f("Analytics storage consent denied. Returning null app instance id");
                    }
                    return result;
                }
            case 16:
                {
                    // Type 16: object is the image, and value is the detector task.
                    InputImage image = (InputImage) obj;
                    ng.b_2 detectorTask = (ng.b_2) value;
                    detectorTask.getClass();
                    // The named trace is started by zzb and closed on both paths; the detection
                    // result is returned only after close returns normally.
                    zzji zze = zzji.zze("detectorTaskWithResource#run");
                    zze.zzb();
                    Object detected;
                    try {
                        detected = detectorTask.b.j(image);
                    } catch (Throwable th) {
                        // On failure, any close error is attached to the original throwable as
                        // suppressed through reflection, a failure of the reflection itself is
                        // dropped, and the original is rethrown.
                        try {
                            zze.close();
                        } catch (Throwable th2) {
                            Object[] suppressed = {th2};
                            try {
                                Class[] clsArr = {Throwable.class};
                                Throwable.class.getDeclaredMethod("addSuppressed", clsArr).invoke(th, suppressed);
                            } catch (Exception e3) {
                            }
                        }
                        throw th;
                    }
                    zze.close();
                    return detected;
                }
            case 17:
                {
                    // Type 17: services are scanned in iteration order, and the first
                    // characteristic matching the UUID is returned.
                    Iterator iterator = ((com.polidea.rxandroidble2.RxBleDeviceServices) obj).a.iterator();
                    UUID uuid;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        // uuid is assigned before the hasNext test, so the message below has it
                        // even when there are no services.
                        uuid = (UUID) value;
                        if (!hasNext) {
                            break;
                        }
                        BluetoothGattCharacteristic characteristic = ((BluetoothGattService) iterator.next())
                                .getCharacteristic(uuid);
                        if (characteristic != null) {
                            return characteristic;
                        }
                    }
                    // Reached when no service has the characteristic, including when the service
                    // list is empty.
                    throw new com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException("Characteristic not found with UUID " + uuid);
                }
            default:
                {
                    yh.d_2 device = (yh.d_2) obj;
                    io.reactivex.Observable observable;
                    // Default: only a call that finds d false and sets it to true builds a
                    // connection; any call while d is true gets an error Observable.
                    if (device.d.compareAndSet(false, true)) {
                        ConnectionParams connectionParams = device.b;
                        connectionParams.getClass();
                        com.polidea.rxandroidble2.ConnectionSetup.Builder setup = (com.polidea.rxandroidble2.ConnectionSetup.Builder) value;
                        // The connect work is this class's type 0 branch, wrapped by ui.r_2 and
                        // then by g_2, which receives this instance and the number 4.
                        BluetoothCallable connectTask = new BluetoothCallable(0, connectionParams, setup);
                        ui.r_2 deferred = new ui.r_2(connectTask, 0);
                        g_2 onFinally = new g_2(this, 4);
                        observable = new ui.x_2(deferred, onFinally, 0);
                    } else {
                        // The error is a BleAlreadyConnectedException whose message ends with the
                        // address from device.a.
                        String message = A4.k_2.m("Already connected to device with MAC address ", device.a.getAddress());
                        observable = io.reactivex.Observable.h(new com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException(message));
                    }
                    return observable;
                }
        }
    }
}
