package app.fido;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.internal.fido.zzo;

public final class Fido2Client extends l_2 {
    /**
     * One shared descriptor serves every client; its name string identifies the FIDO2 API.
     */
    public static final i API = new i("Fido.FIDO2_API", new zzo(), new h_2());

    public Fido2Client(Context context, Activity activity, i api, e_2 options, k_2 settings) {
        super(context, activity, api, options, settings);
    }
}
