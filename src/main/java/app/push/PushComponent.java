package app.push;

import dagger.hilt.android.components.ServiceComponent;

/**
 * The service component (app.di2.ComponentWrapper) that the push messaging service
 * (FluidGoFirebaseMessagingService) is injected from; ServiceComponentManager builds it.
 */
public interface PushComponent extends ServiceComponent {
}
