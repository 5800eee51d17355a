/*
 * Builds a NavigationManagerHolder for the restricted document selection host from an
 * IxsafenNavigation. get pulls the navigation from its provider and hands it, with the module, to
 * the static method. That method asks the module for the holder, passes it to
 * BookingDetailContent.s and returns it. Because the input is a Provider of IxsafenNavigation, the
 * IxsafenNavigation factory in this package can feed this one.
 */
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import javax.inject.Provider;

import util.BookingDetailContent;

/**
 * Provider that builds a NavigationManagerHolder from the module, taking a fresh IxsafenNavigation
 * from its own provider on each get.
 */
public final class RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory implements Provider<NavigationManagerHolder> {
    private final RestrictedDocumentSelectionHostNavigationModule module;
    /**
     * Whether repeated get calls share one IxsafenNavigation depends on this provider; this class
     * adds no caching.
     */
    private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

    public RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        this.module = restrictedDocumentSelectionHostNavigationModule;
        this.ixsafenNavigationProvider = provider;
    }

    /**
     * Equivalent to calling the constructor.
     */
    public static RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory create(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, Provider<IxsafenNavigation> provider) {
        return new RestrictedDocumentSelectionHostNavigationModule_ProvideNavigationManagerHolderFactory(restrictedDocumentSelectionHostNavigationModule, provider);
    }

    /**
     * Callable directly with an existing IxsafenNavigation, skipping the provider.
     */
    public static NavigationManagerHolder provideNavigationManagerHolder(RestrictedDocumentSelectionHostNavigationModule restrictedDocumentSelectionHostNavigationModule, IxsafenNavigation ixsafenNavigation) {
        NavigationManagerHolder provideNavigationManagerHolder = restrictedDocumentSelectionHostNavigationModule.provideNavigationManagerHolder(ixsafenNavigation);
        // The holder checked here is the same reference returned below.
        BookingDetailContent.s(provideNavigationManagerHolder);
        return provideNavigationManagerHolder;
    }

    @Override // com.ixsafen.javax.inject.Provider
    public NavigationManagerHolder get() {
        // The provider is queried first, so a failure there stops before the module is asked for a
        // holder.
        return provideNavigationManagerHolder(this.module, this.ixsafenNavigationProvider.get());
    }
}
