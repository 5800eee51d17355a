/*
 * GoogleApi client for the FIDO2 API.
 */
package app.fido;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi.Settings;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.fido.zzo;

public final class Fido2Client extends GoogleApi {
    /**
     * The Api descriptor is named "Fido.FIDO2_API", built from a zzo and a new ClientKey, and
     * shared by all instances.
     */
    public static final Api API = new Api("Fido.FIDO2_API", new zzo(), new ClientKey());

    public Fido2Client(Context context, Activity activity, Api api, ApiOptions options, Settings settings) {
        // All arguments pass unchanged to GoogleApi.
        super(context, activity, api, options, settings);
    }
}
