/*
 * Supplies a new AvcTimer on each get call. It takes the schedulers from the injected provider at
 * that moment, so every timer is bound to whatever schedulers the provider returns then.
 */
package com.ixsafen.android.sdk.capture.component.active.video.capture.presentation.capture;

import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

public final class AvcTimer_Factory implements Provider {
    private final Provider<SchedulersProvider> schedulersProvider;

    public AvcTimer_Factory(Provider<SchedulersProvider> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public AvcTimer get() {
        return newInstance(this.schedulersProvider.get());
    }

    public static AvcTimer_Factory create(Provider<SchedulersProvider> schedulersProvider) {
        return new AvcTimer_Factory(schedulersProvider);
    }

    public static AvcTimer newInstance(SchedulersProvider schedulers) {
        return new AvcTimer(schedulers);
    }
}
