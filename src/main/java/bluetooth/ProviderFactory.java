/*
 * Produces one of five objects in get(), chosen by type and built from two Providers: a
 * ServiceBundle, an MtuWatcher, an Fh.g_2, a Boolean watch check, or a yh.e_2 for any other type.
 */
package bluetooth;

import com.polidea.rxandroidble2.internal.connection.MtuWatcher;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;
import Ah.b_2;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;

public final class ProviderFactory implements bleshadow.javax.inject.Provider {
    public final int type;
    public final bleshadow.javax.inject.Provider first;
    public final bleshadow.javax.inject.Provider second;

    public ProviderFactory(bleshadow.javax.inject.Provider first, bleshadow.javax.inject.Provider second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes type 1 and sets second to Ah.b_2.d, which supplies the Integer passed to MtuWatcher.
     */
    public ProviderFactory(bleshadow.javax.inject.Provider first) {
        this.type = 1;
        b_2 d = b_2.d;
        this.first = first;
        this.second = d;
    }

    /**
     * Fixes type 3 and sets second to vh.b_2.m, whose Integer is compared with 20.
     */
    public ProviderFactory(bleshadow.dagger.internal.InstanceFactory contextProvider) {
        this.type = 3;
        vh.b_2 m = vh.b_2.m;
        this.first = contextProvider;
        this.second = m;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new ServiceBundle((Eh.f_2) this.first.get(), (Ch.n_2) this.second.get());
            case 1:
                return new MtuWatcher((RxBleGattCallback) this.first.get(), (Integer) this.second.get());
            case 2:
                return new Fh.g_2((ContentResolver) this.first.get(), (LocationManager) this.second.get());
            case 3:
                {
                    Context context = (Context) this.first.get();
                    // The && short-circuits: at 19 the result is false without asking the package
                    // manager, and at 20 or above it is true only if the device reports the watch
                    // feature.
                    return ((Integer) this.second.get()).intValue() >= 20
                            && context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
                }
            default:
                // Passes the second Provider itself rather than its value, so no value is read
                // from it here.
                return new yh.e_2((zh.b_2) this.first.get(), this.second);
        }
    }
}
