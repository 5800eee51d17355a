/*
 * Adapts a zzdv measurement object to the MeasurementApi interface by forwarding each call
 * straight to it. Arguments and return values pass through unchanged, and no state is kept beyond
 * the delegate. Every behaviour, including errors and threading, is therefore the delegate's.
 */
package app.analytics;

import android.os.Bundle;

import app.analytics2.MeasurementApi;

import com.google.android.gms.internal.measurement.zzdv;

import java.util.List;
import java.util.Map;

public final class AnalyticsEventsWrapper implements MeasurementApi {
    /**
     * The only state: set once in the constructor and never replaced, so every call on one wrapper
     * reaches the same delegate.
     */
    public final zzdv delegate;

    public AnalyticsEventsWrapper(zzdv zzdvVar) {
        this.delegate = zzdvVar;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        // Both strings and the Bundle go to the delegate in the same order they arrive.
        this.delegate.zza(str, str2, bundle);
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        // The returned Map is whatever the delegate returns; it is neither wrapped nor copied
        // here.
        return this.delegate.zza(str, str2, z);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        // This forwards to the delegate's zzb overload, while logEvent, with the same parameter
        // types, goes to zza.
        this.delegate.zzb(str, str2, bundle);
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        return this.delegate.zza(str, str2);
    }

    @Override
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    @Override
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override
    public final int zza(String str) {
        // Three zza overloads are forwarded, and Java tells them apart by their parameters: String
        // returns int, no arguments returns long, and Bundle returns nothing.
        return this.delegate.zza(str);
    }

    @Override
    public final long zza() {
        return this.delegate.zza();
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }
}
