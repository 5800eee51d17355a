/*
 * Receives a Status and a PendingIntent from the FIDO zzq callback and passes both, together with
 * the stored TaskCompletionSource, to A_2.G.
 */
package app.fido;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.A_2;
import com.google.android.gms.internal.fido.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FidoPendingIntentCallback extends zzq {
    public final TaskCompletionSource source;

    public FidoPendingIntentCallback(TaskCompletionSource taskCompletionSource) {
        this.source = taskCompletionSource;
    }

    @Override
    public final void zzb(Status status, PendingIntent pendingIntent) {
        // The same source is used on every call; this class keeps nothing else.
        A_2.G(status, pendingIntent, this.source);
    }
}
