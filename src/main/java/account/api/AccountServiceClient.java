/*
 * Wraps an IBinder and its interface descriptor by handing both to the superclass, and exposes
 * them as an AccountServiceBinder.
 */
package account.api;

import android.os.IBinder;

import com.google.android.gms.internal.auth.zza;

public final class AccountServiceClient extends zza implements AccountServiceBinder {
    public AccountServiceClient(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
