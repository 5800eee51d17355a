/*
 * Builds one of five objects in get(), chosen by type: a ConnectAction, a scan preconditions
 * verifier, an Fh.h_2, a location-services Observable, or a BluetoothDevice for any other type.
 * The inputs are read from the two Providers during each get() call, not when the factory is
 * constructed.
 */
package bluetooth;

import Ah.e_2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import ui.D0_2;
import ui.c0_2;

public final class ModuleFactory implements bleshadow.javax.inject.Provider {
    /**
     * Selects the get() branch; values other than 0 to 3 go to the default branch.
     */
    public final int type;
    public final bleshadow.javax.inject.Provider first;
    public final bleshadow.javax.inject.Provider second;

    public ModuleFactory(bleshadow.javax.inject.Provider first, bleshadow.javax.inject.Provider second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes type 3 and sets first to vh.b_2.m, whose Integer decides the location-services branch.
     */
    public ModuleFactory(e_2 second) {
        this.type = 3;
        vh.b_2 m = vh.b_2.m;
        this.first = m;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ConnectAction((Eh.a_2) this.first.get(), (Ch.l_2) this.second.get());
            case 1:
                return new com.polidea.rxandroidble2.internal.scan.ScanPreconditionsVerifierApi18((com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper) this.first.get(), (com.polidea.rxandroidble2.internal.util.LocationServicesStatus) this.second.get());
            case 2:
                return new Fh.h_2((Context) this.first.get(), (String[][]) this.second.get());
            case 3:
                {
                    // Unboxing throws NullPointerException if the first provider gives null. For
                    // example, 22 takes the fixed TRUE path, while 23 or above builds the
                    // scheduled check.
                    int intValue = (Integer) this.first.get();
                    com.polidea.rxandroidble2.internal.util.LocationServicesOkObservableApi23Factory locationServices = (com.polidea.rxandroidble2.internal.util.LocationServicesOkObservableApi23Factory) this.second.get();
                    ui.a_2 result;
                    // Below 23 the result is a fixed TRUE and locationServices is not consulted.
                    // From 23 the check runs on io.reactivex.schedulers.Schedulers.c.
                    if (intValue < 23) {
                        Boolean enabled = Boolean.TRUE;
                        result = c0_2.a.q(enabled);
                    } else {
                        locationServices.getClass();
                        gg.d_2 check = new gg.d_2(locationServices, 12);
                        qi.e_2 completable = new qi.e_2(check, 4);
                        ui.l_2 observable = new ui.l_2(completable, 1);
                        xi.z_2 scheduler = io.reactivex.schedulers.Schedulers.c;
                        ni.c_2.b(scheduler, "scheduler is null");
                        result = new D0_2(observable, scheduler, 0).w(scheduler);
                    }
                    return result;
                }
            default:
                {
                    // Default: the first provider supplies the MAC address, and the second
                    // supplies the adapter wrapper whose a field is read.
                    String macAddress = (String) this.first.get();
                    BluetoothAdapter adapter = ((com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper) this.second.get()).a;
                    // A null adapter throws RxBleAdapterWrapper.b. A malformed address makes
                    // getRemoteDevice throw IllegalArgumentException, and a null device is
                    // rejected with the non-@Nullable message.
                    if (adapter == null) {
                        throw com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper.b;
                    }
                    BluetoothDevice remoteDevice = adapter.getRemoteDevice(macAddress);
                    a.a_2.E(remoteDevice, "Cannot return null from a non-@Nullable @Provides method");
                    return remoteDevice;
                }
        }
    }
}
