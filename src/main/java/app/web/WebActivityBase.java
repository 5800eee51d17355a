/*
 * Base for a web view activity that takes part in Hilt injection. The constructor registers an
 * injector that runs once a context is available. The activity component manager is built lazily
 * under a lock. onCreate and onDestroy manage the SavedStateHandleHolder obtained from that
 * manager.
 */
package app.web;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.context.ContextAvailableInjector;

import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class WebActivityBase extends WebViewActivity2 implements GeneratedComponentManager {
    public SavedStateHandleHolder controller;
    public volatile ActivityComponentManager activityComponentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WebActivityBase() {
        // The runtime class must be WebViewActivity, or this cast throws ClassCastException.
        addOnContextAvailableListener(new ContextAvailableInjector((WebViewActivity) this, 8));
    }

    public final ActivityComponentManager activityComponentManager() {
        // Checked twice, before and inside the lock, so concurrent first calls build a single
        // manager, and later calls return without locking.
        if (this.activityComponentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManagerHolder == null) {
                    this.activityComponentManagerHolder = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.activityComponentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is itself a component manager; otherwise
        // controller stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder controller = activityComponentManager().getSavedStateHandleHolder();
            this.controller = controller;
            // An invalid holder is given this activity's default view model creation extras.
            if (controller.isInvalid()) {
                SavedStateHandleHolder extrasHolder = this.controller;
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override 
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder extrasHolder = this.controller;
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
    }
}
