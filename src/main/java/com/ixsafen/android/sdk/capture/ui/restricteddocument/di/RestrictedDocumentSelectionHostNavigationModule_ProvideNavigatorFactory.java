/*
 * Produces a Navigator for the restricted document selection host from an IxsafenNavigation. get
 * obtains the navigation from its provider and passes it to the static method. That method asks
 * the module for a Navigator, passes it to BookingDetailContent.s and returns it. This is the same
 * pattern the other two factories in this package follow.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import javax.inject.Provider;

import util.BookingDetailContent;

/**
 * Provider that builds a Navigator from the module, using the IxsafenNavigation supplied by its
 * provider at each get.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory implements Provider<Navigator> {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * Any Provider of IxsafenNavigation fits here, including the IxsafenNavigation factory in this
     * package, since it implements that interface.
     */
    private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.ixsafenNavigationProvider = provider;
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigatorFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    /**
     * Bypasses the provider when an IxsafenNavigation is already available.
     */
    public static Navigator provideNavigator(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, IxsafenNavigation ixsafenNavigation) {
        Navigator provideNavigator = restrictedDocumentSelectionHostNavigationModule.provideNavigator(ixsafenNavigation);
        BookingDetailContent.s(provideNavigator);
        // Returns the same reference that was passed to BookingDetailContent.s.
        return provideNavigator;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public Navigator get() {
        // Nothing is cached here. Every call resolves IxsafenNavigation again and asks the module
        // for a new Navigator.
        return provideNavigator(this.module, this.ixsafenNavigationProvider.get());
    }
}
