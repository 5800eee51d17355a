/*
 * Broadcast receiver with two modes set by the constructor used. Kind 0 pushes the current
 * location-enabled flag into a StateEmitter on every broadcast. Kind 1 acts only on intents whose
 * data names the "com.google.android.gms" package. It clears a reference in a zaae object, posts
 * message 3 to that object's handler, dismisses the dialog held in the zan and unregisters itself.
 */
package app.connectivity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import app.dispatch8.TaggedDelegate;

import com.google.android.gms.common.api.internal.zan;
import com.google.android.gms.common.api.internal.zaae;
import com.google.android.gms.common.api.internal.zao;

import operators.StateEmitter;

public final class GmsServiceReceiver extends BroadcastReceiver {
    /**
     * Holds the StateEmitter in kind 0 and, in kind 1, a Context to unregister from; the zan
     * constructor leaves it null.
     */
    public Object context;
    public final Object dialogHolder;
    /**
     * 0 means the location mode (the TaggedDelegate constructor); 1 means the package mode (the
     * zan constructor).
     */
    public final int kind;

    public GmsServiceReceiver(zan d_2) {
        this.kind = 1;
        this.context = null;
        this.dialogHolder = d_2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                // The delegate must be a LocationSettingsHolder; the flag is read fresh from its
                // availability on each broadcast, not cached.
                Boolean valueOf = Boolean.valueOf(((LocationSettingsHolder) ((TaggedDelegate) this.dialogHolder).delegate).availability.isLocationEnabled());
                ((StateEmitter) this.context).emit(valueOf);
                return;
            default:
                Uri data = intent.getData();
                // Calling equals on the literal keeps a null data URI from throwing; such intents
                // fall through and are ignored.
                if ("com.google.android.gms".equals(data != null ? data.getSchemeSpecificPart() : null)) {
                    zan d_2 = (zan) this.dialogHolder;
                    zaae e_2 = (zaae) ((zao) d_2.b).c;
                    e_2.b.set(null);
                    Handler handler = e_2.f.n;
                    handler.sendMessage(handler.obtainMessage(3));
                    Dialog dialog = (Dialog) d_2.a;
                    // Dismisses only a dialog that is still showing.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Synchronized so that unregistering and clearing the field happen together;
                    // after this, a second matching broadcast finds the field null and does not
                    // unregister again.
                    synchronized (this) {
                        Context context2 = (Context) this.context;
                        if (context2 != null) {
                            context2.unregisterReceiver(this);
                        }
                        this.context = null;
                    }
                    return;
                }
                return;
        }
    }

    public GmsServiceReceiver(TaggedDelegate taggedDelegate, StateEmitter stateEmitter) {
        this.kind = 0;
        this.dialogHolder = taggedDelegate;
        this.context = stateEmitter;
    }
}
