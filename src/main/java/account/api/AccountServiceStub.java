/*
 * Abstract AccountServiceBinder base whose constructor passes null to its superclass, leaving the
 * behaviour to subclasses.
 */
package account.api;

import com.google.android.gms.internal.auth.zzb;

public abstract class AccountServiceStub extends zzb implements AccountServiceBinder {
    public static final int DEFAULT_FLAGS = 0;

    protected AccountServiceStub() {
        super(null);
    }
}
