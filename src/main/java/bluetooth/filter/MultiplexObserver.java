/*
 * Adapts one shared payload to several unrelated callback roles: an RxJava Single observer, a
 * consumer of ApiResponse items, a CharSequence check through a SequenceClassifier, a joiner of
 * ints into a StringBuilder, menu presenter callbacks, a Bluetooth scan-filter matcher, and a zza
 * method that builds a zznc from stored zzka options. The constructor picks an int mode and the
 * type held in value. Each method casts value to the type it needs, so calling a method meant for
 * another payload throws ClassCastException. The done flag is shared state whose meaning changes
 * with the role.
 */
package bluetooth.filter;

import app.model.AppHelpers;

import observe.NoDelayItem;

import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.google.android.gms.internal.mlkit_vision_face.zzjz;
import com.google.android.gms.internal.mlkit_vision_face.zzka;
import com.google.android.gms.internal.mlkit_vision_face.zzkc;
import com.google.android.gms.internal.mlkit_vision_face.zzkr;
import com.google.android.gms.internal.mlkit_vision_face.zzmx;
import com.google.android.gms.internal.mlkit_vision_face.zznc;
import com.ixsafen.segment.analytics.r_2;

import actionbar.BookingState2;

import text.SequenceClassifier;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import api.ApiResponse;

import io.reactivex.rxjava3.exceptions.CompositeException;
import fatal.FatalErrors;
import http.ManagedFragment;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import scanner.ScanResult2;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;

public final class MultiplexObserver implements SingleObserver, r_2, MenuPresenter.Callback, zzmx, NoDelayItem {
    /**
     * Switches behaviour in onSubscribe, onError and toString. Constructors set 0, 2, 6, 8 or 9,
     * or take the mode from the caller.
     */
    public int mode;
    /**
     * The single payload for every role; its runtime type depends on the constructor used.
     */
    public final Object value;
    /**
     * Acts as a stop flag on the observer paths, a first-item flag for c and a reentrancy guard in
     * onCloseMenu. It also decides whether hex is shown in mode 0, picks thick versus thin in zza,
     * and gives the fallback answer in matchesAt.
     */
    public boolean done;

    /**
     * Mode 0: value holds the bytes, and done decides whether toString appends their hex.
     */
    public MultiplexObserver(UUID uuid, byte[] bytes, boolean includeHex) {
        this.mode = 0;
        this.value = bytes;
        this.done = includeHex;
    }

    /**
     * Mode 6 for c: done starts true so the first appended number gets no separator.
     */
    public MultiplexObserver(StringBuilder builder) {
        this.mode = 6;
        this.value = builder;
        this.done = true;
    }

    /**
     * Mode 9 for zza: done selects TYPE_THICK when true and TYPE_THIN when false, and value holds
     * the zzka options.
     */
    public MultiplexObserver(boolean thick, zzka options) {
        this.mode = 9;
        this.done = thick;
        this.value = options;
    }

    /**
     * Mode 8 for matchesAt: done becomes the answer when the classifier is null or returns neither
     * 0 nor 1.
     */
    public MultiplexObserver(SequenceClassifier classifier, boolean defaultValue) {
        this(classifier, 8);
        this.done = defaultValue;
    }

    /**
     * Leaves done false, so the observer paths start out forwarding.
     */
    public MultiplexObserver(Object t, int mode) {
        this.mode = mode;
        this.value = t;
    }

    public MultiplexObserver(Object t, boolean done, int mode) {
        this.mode = mode;
        this.value = t;
        this.done = done;
    }

    /**
     * Mode 2: done ends true when the array is empty or every filter equals ScanFilter.EMPTY, and
     * false at the first filter that differs. For example, [EMPTY, EMPTY] gives true, and [EMPTY,
     * f] gives false.
     */
    public MultiplexObserver(ScanFilter[] scanFilters2) {
        this.mode = 2;
        this.value = scanFilters2;
        int len = scanFilters2.length;
        boolean result;
        if (len == 0) {
            result = true;
        } else {
            for (ScanFilter scanFilter : scanFilters2) {
                if (!scanFilter.equals(ScanFilter.EMPTY)) {
                    this.done = false;
                    return;
                }
            }
            result = true;
        }
        this.done = result;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

        // Mode 3 wraps a SingleObserver whose onSubscribe may throw; every other mode forwards to
        // a NoDelayItem without a guard.
        switch (this.mode) {
            case 3:

                try {
                    ((SingleObserver) this.value)
                            .onSubscribe(disposable);
                } catch (Throwable ex) {

                    // Fatal errors escape. Otherwise done is set before disposing, so later
                    // onSuccess calls are dropped and onError calls are reported rather than
                    // delivered, and the error goes to the global RxJava handler.
                    FatalErrors.rethrowIfFatal(ex);
                    this.done = true;
                    disposable.dispose();


                    RxJavaPlugins.reportUndeliverableError(ex);
                }
                break;
            default:
                ((NoDelayItem) this.value).onSubscribe(disposable);
        }
    }

    @Override
    public void onSuccess(Object item) {
        // Drops the item once done is set. A throwing downstream is reported to RxJavaPlugins
        // rather than propagated, with fatal errors rethrown first.
        if (!done) {
            try {
                ((SingleObserver) value).onSuccess(item);

            } catch (Throwable ex) {

                FatalErrors.rethrowIfFatal(ex);
                RxJavaPlugins.reportUndeliverableError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable e) {

        switch (this.mode) {
            case 3:

                // An error arriving after done is reported instead of delivered. If the observer's
                // own onError throws, both errors go out together as a CompositeException.
                if (this.done) {
                    RxJavaPlugins.reportUndeliverableError(e);
                } else {
                    try {
                        ((SingleObserver) this.value).onError(e);
                    } catch (Throwable ex) {

                        FatalErrors.rethrowIfFatal(ex);
                        CompositeException composite = new CompositeException(e, ex);
                        RxJavaPlugins.reportUndeliverableError(composite);
                    }
                }
                break;
            default:

                // In other modes done is set by onNext after a failed response, so a further error
                // is reported as an AssertionError whose cause is that error.
                if (!this.done) {
                    ((NoDelayItem) this.value).onError(e);
                } else {
                    AssertionError error = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
                    error.initCause(e);
                    RxJavaPlugins.reportUndeliverableError(error);
                }
        }
    }

    @Override
    public void onNext(Object value) {
        // Unwraps an ApiResponse: a successful raw response forwards only its body downstream.
        final ApiResponse response = (ApiResponse) value;

        if (response.rawResponse.isSuccessful()) {
            ((NoDelayItem) this.value).onNext(response.body);
        } else {
            // Setting done first makes later onComplete calls silent and later onError calls
            // reported rather than delivered, since the failure below already ends the stream.
            done = true;

            ManagedFragment e = new ManagedFragment(response);

            // If downstream onError throws, fatal errors propagate, and others are reported
            // together with the ManagedFragment as a CompositeException.
            try {
                ((NoDelayItem) this.value).onError(e);
            } catch (Throwable ex) {

                FatalErrors.rethrowIfFatal(ex);
                RxJavaPlugins.reportUndeliverableError(new CompositeException(e, ex));
            }
        }
    }

    public boolean matchesAt(int i, CharSequence charSequence) {


        SequenceClassifier pattern = (SequenceClassifier) this.value;
        // Rejects null text, or a start index outside 0..length, with IllegalArgumentException; i
        // equal to the length is accepted. With length 3, i = 3 passes and i = 4 gives -1 and
        // throws.
        if (charSequence != null && i >= 0 && charSequence.length() - i >= 0) {
            if (pattern == null) {
                return isDone();
            }
            // A classifier result of 0 means match and 1 means no match; any other value falls
            // back to done.
            int result = pattern.classify(i, charSequence);
            if (result == 0) {
                return true;
            }
            if (result == 1) {
                return false;
            }
            return isDone();
        }
        throw new IllegalArgumentException();
    }

    @Override
    public boolean c(InputStream inputStream, int i) {
        // Joins ints into the shared StringBuilder: the first call clears done and appends the
        // number bare, and later calls prefix ", ". Calls with 1, 2, 3 on a fresh instance give
        // "1, 2, 3". Returns true regardless.
        boolean isInstant = false;
        if (this.done) {
            this.done = false;
        } else {
            isInstant = true;
        }
        StringBuilder sb = (StringBuilder) this.value;
        if (isInstant) {
            sb.append(", ");
        }
        sb.append(i);
        return true;
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ((BookingState2) value).windowCallback.onMenuOpened(108, menu);
        // Returning true reports the submenu open as handled after the window callback has been
        // told.
        return true;
    }

    public boolean matchesFilters(ScanResult2 scanResult2) {
        BluetoothDevice bluetoothDevice;
        ScanRecord scanRecord2;
        ScanFilter[] scanFilters2 = (ScanFilter[]) this.value;
        // A null or empty filter array matches every result. Otherwise the result must satisfy at
        // least one filter, where each filter is an AND of only the criteria it sets.
        if (scanFilters2 != null && scanFilters2.length != 0) {
            filters:
            for (ScanFilter scanFilter : scanFilters2) {
                bluetoothDevice = scanResult2.device;
                String device = bluetoothDevice.getAddress();
                String address = scanFilter.deviceAddress;
                // A null criterion is skipped; a set address must equal the device address
                // exactly.
                if (address != null && !address.equals(device)) {
                    continue;
                }
                String name = scanFilter.deviceName;
                scanRecord2 = scanResult2.scanRecord;
                // The name may match either the device name or the advertised name in the scan
                // record, when there is one.
                if (name == null || name.equals(bluetoothDevice.getName()) || (scanRecord2 != null && name.equals(scanRecord2.getDeviceName()))) {
                    byte[] serviceData = scanFilter.serviceData;
                    byte[] manufacturerData = scanFilter.manufacturerData;
                    ParcelUuid serviceUuid = scanFilter.serviceUuid;
                    if (scanRecord2 == null) {
                        // Without a scan record, only filters that need no record data can match
                        if (serviceUuid != null || manufacturerData != null || serviceData != null || scanFilter.serviceSolicitationUuid != null) {
                            continue;
                        }
                    } else {
                        // Scans the advertised UUIDs for one that matches under the optional mask.
                        // Running out of candidates triggers the labeled continue, which abandons
                        // this filter and tries the next one.
                        if (serviceUuid != null) {
                            List<ParcelUuid> serviceUuids = scanRecord2.getServiceUuids();
                            if (serviceUuids == null) {
                                continue;
                            }
                            Iterator iterator = serviceUuids.iterator();
                            ParcelUuid candidate;
                            UUID mask;
                            do {
                                if (!iterator.hasNext()) {
                                    continue filters;
                                }
                                candidate = (ParcelUuid) iterator.next();
                                ParcelUuid maskUuid = scanFilter.serviceUuidMask;
                                mask = maskUuid == null ? null : maskUuid.getUuid();
                            } while (!ScanFilter.matchesUuid(serviceUuid.getUuid(), mask, candidate.getUuid()));
                        }
                        ParcelUuid solicitationUuid = scanFilter.serviceSolicitationUuid;
                        // The same masked search is repeated over the solicitation UUIDs using the
                        // solicitation mask.
                        if (solicitationUuid != null) {
                            List<ParcelUuid> serviceSolicitationUuids = scanRecord2.getServiceSolicitationUuids();
                            if (serviceSolicitationUuids == null) {
                                continue;
                            }
                            Iterator iterator = serviceSolicitationUuids.iterator();
                            ParcelUuid candidate;
                            UUID mask;
                            do {
                                if (!iterator.hasNext()) {
                                    continue filters;
                                }
                                candidate = (ParcelUuid) iterator.next();
                                ParcelUuid maskUuid = scanFilter.serviceSolicitationUuidMask;
                                mask = maskUuid == null ? null : maskUuid.getUuid();
                            } while (!ScanFilter.matchesUuid(solicitationUuid.getUuid(), mask, candidate.getUuid()));
                        }
                        ParcelUuid serviceDataUuid = scanFilter.serviceDataUuid;
                        // Service data is compared only when the filter names a service-data UUID,
                        // as a partial match through the optional mask.
                        if (serviceDataUuid != null && !ScanFilter.matchesPartialData(serviceData, scanFilter.serviceDataMask, scanRecord2.getServiceData(serviceDataUuid))) {
                            continue;
                        }
                        int manufacturerId = scanFilter.manufacturerId;
                        // A negative manufacturerId turns the manufacturer-data check off
                        // entirely.
                        if (manufacturerId >= 0 && !ScanFilter.matchesPartialData(manufacturerData, scanFilter.manufacturerDataMask, scanRecord2.getManufacturerSpecificData(manufacturerId))) {
                            continue;
                        }
                    }
                    // Every criterion this filter sets has passed, so the result matches without
                    // checking the remaining filters.
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // done is raised while popups are dismissed and the window callback is notified, so a
        // nested onCloseMenu during that work returns at once; it is cleared afterwards.
        if (this.done) {
            return;
        }
        this.done = true;
        BookingState2 bookingState2 = (BookingState2) this.value;
        bookingState2.toolbar.dismissPopupMenus();
        bookingState2.windowCallback.onPanelClosed(108, menu);
        this.done = false;
    }

    @Override
    public void onComplete() {
        // Suppressed once done is set, for example after onNext has already delivered a failure.
        if (!this.done) {
            ((NoDelayItem) this.value).onComplete();
        }
    }

    public boolean isDone() {
        return this.done;
    }

    @Override
    public String toString() {
        // Mode 0 shows a fixed uuid placeholder, plus hex of the bytes when done is set. Mode 1
        // shows FALL_THROUGH when done, otherwise the value. Mode 2 lists the filters, and other
        // modes fall back to Object.toString.
        switch (this.mode) {
            case 0:
                StringBuilder sb = new StringBuilder("[uuid='...");
                Presenter.ensureInitialized();
                String append = done ? "', hexValue=".concat(Presenter.toHex((byte[]) this.value)) : "'";
                return AppHelpers.appendCharAndGet(sb, append, ']');
            case 1:
                return this.done ? "FALL_THROUGH" : String.valueOf(this.value);
            case 2:
                return "emulatedFilters=" + Arrays.toString((ScanFilter[]) this.value);
            default:
                return super.toString();
        }
    }

    @Override
    public zznc zza() {
        // The thick or thin type comes from done, and the options are built through zzkr from the
        // stored zzka before being wrapped into the zznc.
        zzkc builder = new zzkc();
        builder.zze(done ? zzjz.TYPE_THICK : zzjz.TYPE_THIN);
        zzkr optionsBuilder = new zzkr();
        optionsBuilder.zzb((zzka) this.value);
        builder.zzh(optionsBuilder.zzc());
        return zznc.zzd(builder);
    }
}
