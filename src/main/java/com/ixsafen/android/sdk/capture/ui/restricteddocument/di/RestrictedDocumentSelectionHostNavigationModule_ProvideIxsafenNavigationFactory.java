/*
 * Supplies IxsafenNavigation for the restricted document selection host by asking
 * RestrictedDocumentSelectionHostNavigationModule to build it from a SchedulersProvider. get
 * resolves the schedulers through the injected provider, then delegates to the static method. That
 * method calls the module and passes the result to BookingDetailContent.s before returning it.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

import util.BookingDetailContent;

/**
 * Provider that builds IxsafenNavigation from the module, passing the SchedulersProvider obtained
 * from its own provider.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory implements Provider<IxsafenNavigation> {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * Queried once per get call, before the module runs; the provider reference itself is kept for
     * the factory's lifetime.
     */
    private final Provider<SchedulersProvider> schedulersProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<SchedulersProvider> provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.schedulersProvider = provider;
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<SchedulersProvider> provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideIxsafenNavigationFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    /**
     * Usable without a factory instance when a SchedulersProvider is already at hand.
     */
    public static IxsafenNavigation provideIxsafenNavigation(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, SchedulersProvider schedulersProvider) {
        IxsafenNavigation provideIxsafenNavigation = restrictedDocumentSelectionHostNavigationModule.provideIxsafenNavigation(schedulersProvider);
        BookingDetailContent.s(provideIxsafenNavigation);
        // The object returned is the same reference that was given to BookingDetailContent.s.
        return provideIxsafenNavigation;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public IxsafenNavigation get() {
        // Each call resolves the schedulers again and calls the module again. This class keeps no
        // cached IxsafenNavigation.
        return provideIxsafenNavigation(this.module, this.schedulersProvider.get());
    }
}
