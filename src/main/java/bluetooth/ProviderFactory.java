package bluetooth;

import com.polidea.rxandroidble2.internal.connection.MtuWatcher;
import com.polidea.rxandroidble2.internal.connection.RxBleGattCallback;
import Ah.b_2;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;

/**
 * get() builds a value chosen by type from the two wrapped providers. Both providers are called
 * again on every get(), so nothing is cached here.
 */
public final class ProviderFactory implements C3.a_2 {
    public final int type;
    public final C3.a_2 first;
    public final C3.a_2 second;

    public ProviderFactory(C3.a_2 first, C3.a_2 second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 1, with b_2.d supplying the Integer.
     */
    public ProviderFactory(C3.a_2 first) {
        this.type = 1;
        b_2 d = b_2.d;
        this.first = first;
        this.second = d;
    }

    public ProviderFactory(B3.c_2 contextProvider) {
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
                    // Returns true only when the integer is at least 20 and the package manager
                    // reports the watch feature. Below 20 the feature is not queried.
                    return ((Integer) this.second.get()).intValue() >= 20
                            && context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
                }
            // Every type above 3 lands here. The second provider itself is passed, not its value.
            default:
                return new yh.e_2((zh.b_2) this.first.get(), this.second);
        }
    }
}
