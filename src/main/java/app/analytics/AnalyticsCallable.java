/*
 * Runs one of two calls on the helper that FirebaseAnalytics.zza returns for the stored instance,
 * chosen by the kind fixed at construction, so that either lookup can be passed around as a
 * Callable.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final FirebaseAnalytics analytics;
    public final int kind;

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int i) {
        this.kind = i;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() {
        // Kind 0 selects zze; every other value, not just 1, selects zzc.
        switch (this.kind) {
            case 0:
                return FirebaseAnalytics.zza(this.analytics).zze();
            default:
                return FirebaseAnalytics.zza(this.analytics).zzc();
        }
    }
}
