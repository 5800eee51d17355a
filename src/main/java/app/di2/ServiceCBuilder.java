/*
 * Takes the application component at construction and the Service through service(); build()
 * checks that the service was set and returns a new ComponentWrapper over the application
 * component.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds a service's component (ComponentWrapper) for ServiceComponentManager; the push messaging
 * service is injected from it.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    private final AppComponent component;
    private Service service;

    public ServiceCBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public ServiceCBuilder service(Service service) {
        // A null service throws NullPointerException.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        // Throws IllegalStateException when service() was not called first.
        Preconditions.checkBuilderRequirement(service, Service.class);
        return new ComponentWrapper(component);
    }
}
