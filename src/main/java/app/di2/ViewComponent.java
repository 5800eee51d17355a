package app.di2;

import app.di.view.ViewHolderComponent;
import app.di.view.ViewScopeEntry;

import app.di.scope.ScopeComponent;

import app.di.inject.Module;
import app.di.inject.Providers;

/**
 * Built from the app component alone. Its helperProvider wraps InstanceFactory, which by itself
 * creates a new holder on every get.
 */
public final class ViewComponent
        implements ViewHolderComponent,
        ViewScopeEntry,
        ScopeComponent {

    public final ViewComponent self;

    public final AppComponent component;
    public final Module helperProvider;

    public ViewComponent(AppComponent appComponent) {
        this.self = this;

        this.component = appComponent;

        this.helperProvider = Providers.memoize(new InstanceFactory());
    }
}
