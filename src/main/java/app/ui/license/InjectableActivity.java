package app.ui.license;

import activitycomponents.ActivityComponentHolder;

import componentextras.ExtrasHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import viewmodelfactory.ViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.account4.IxsafenActivity2;
import app.consents.ui.ActivityInjector;

import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.conditions.DriverLicenseVerificationConditionsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity;

/**
 * Base for the two driver licence verification activities; the constructor argument must match the
 * concrete subclass.
 */
public abstract class InjectableActivity extends IxsafenActivity2 implements GeneratedComponentManager {

    public ExtrasHolder lifecycleComponent;
    public volatile ActivityComponentHolder componentManager;
    // 1 = status screen, anything else = conditions screen
    public final int variant;
    public final Object componentLock;
    public boolean injected;

    public InjectableActivity(int variant) {
        super();
        this.variant = variant;
        componentLock = new Object();
        injected = false;
        // The cast must agree with variant: any other class passed 1 fails here with
        // ClassCastException. Registering in the constructor puts the injector in place before the
        // context becomes available.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((DriverLicenseVerificationStatusActivity) this, 15));
                return;
            default:
                addOnContextAvailableListener(new ActivityInjector((DriverLicenseVerificationConditionsActivity) this, 6));
                return;
        }
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built holder, and
     * the lock means only one is ever created.
     */
    public final ActivityComponentHolder getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentHolder(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory rather than replacing it.
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a component-providing application, lifecycleComponent stays null, which
        // onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            ExtrasHolder lifecycleComponentManager = getComponentManager().lifecycleComponent();
            this.lifecycleComponent = lifecycleComponentManager;
            if (lifecycleComponentManager.needsExtras()) {
                lifecycleComponentManager.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the creation extras so the holder no longer refers to them once the activity is
        // gone.
        ExtrasHolder lifecycleComponentManager = this.lifecycleComponent;
        if (lifecycleComponentManager != null) {
            lifecycleComponentManager.extras = null;
        }
    }
}
