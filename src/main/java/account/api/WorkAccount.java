/*
 * Builds one Api descriptor named "WorkAccount.API" once, when the class loads, from a new client
 * key and a ClientBuilders created with 3; an unused zzal is also constructed then.
 */
package account.api;

import clients.ClientBuilders;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzal;

public abstract class WorkAccount {
    public static final Api WORK_ACCOUNT_API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilders clientBuilders = new ClientBuilders(3);
        WORK_ACCOUNT_API = new Api("WorkAccount.API", clientBuilders, clientKey);
        new zzal();
    }
}
