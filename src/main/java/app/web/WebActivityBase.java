package app.web;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.context.ContextAvailableInjector;

import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity;

public abstract class WebActivityBase extends WebViewActivity2 implements Xh.b_2 {
    public Ri.g_2 controller;
    public volatile Vh.b_2 activityComponentManagerHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WebActivityBase() {
        // The listener is registered in the constructor so it is in place before the context
        // becomes available during creation.
        addOnContextAvailableListener(new ContextAvailableInjector((WebViewActivity) this, 8));
    }

    public final Vh.b_2 activityComponentManager() {
        // Double-checked locking. The volatile holder and componentLock make sure only one manager
        // is ever created.
        if (this.activityComponentManagerHolder == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManagerHolder == null) {
                    this.activityComponentManagerHolder = new Vh.b_2((Activity) this);
                }
            }
        }
        return this.activityComponentManagerHolder;
    }

    @Override
    public final Object b() {
        return activityComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zj.a_2.G(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setup runs only when the application implements Xh.b_2. Otherwise controller stays null,
        // and onDestroy skips clearing.
        if (getApplication() instanceof Xh.b_2) {
            Ri.g_2 controller = activityComponentManager().c();
            this.controller = controller;
            if (controller.q()) {
                Ri.g_2 extrasHolder = this.controller;
                // The default creation extras are stored in b only when q() is true.
                extrasHolder.b = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override 
    public final void onDestroy() {
        super.onDestroy();
        Ri.g_2 extrasHolder = this.controller;
        // A null controller means onCreate skipped setup. Clearing b drops the stored extras when
        // the activity is destroyed.
        if (extrasHolder != null) {
            extrasHolder.b = null;
        }
    }
}
