/*
 * Implements ServiceInterface by passing the IBinder and the string straight to its zza base.
 */
package app.ui.lifecycle;

import android.os.IBinder;

import com.google.android.gms.internal.common.zza;

/**
 * {@link ServiceInterface} stub.
 */
public final class ServiceStub extends zza  implements ServiceInterface {
    public ServiceStub(IBinder iBinder, String string) {
        super(iBinder, string);
    }
}
