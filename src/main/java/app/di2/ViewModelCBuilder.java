/*
 * Collects the SavedStateHandle and ViewModelLifecycle that HiltViewModelFactory supplies for a
 * view model, on top of the application and retained components from construction; build()
 * requires both and returns a new ProviderBindings over the two components, so every build gives
 * its own component.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the view-model component (ProviderBindings) that HiltViewModelFactory creates for each
 * {@code @HiltViewModel} it is asked for.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponent component;
    private final ViewComponent scope;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponent component, ViewComponent scope) {
        this.component = component;
        this.scope = scope;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        // Each setter rejects null with a NullPointerException and returns this for chaining.
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Both must be set, in either order, before build(); a missing one throws
        // IllegalStateException naming its class.
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ProviderBindings(component, scope);
    }
}
