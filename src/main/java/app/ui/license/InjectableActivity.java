/*
 * Base activity for the two driver licence verification screens that connects them to Dagger Hilt.
 * The constructor registers the injector matching variant, and the component manager is created
 * lazily on first use and then shared. onCreate obtains the saved-state holder from that manager
 * and onDestroy clears it, and the default view model factory is wrapped so it uses this
 * activity's component.
 */
package app.ui.license;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.account4.IxsafenActivity2;
import app.consents.ui.ActivityInjector;

import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.conditions.DriverLicenseVerificationConditionsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity;

public abstract class InjectableActivity extends IxsafenActivity2 implements GeneratedComponentManager {

    public SavedStateHandleHolder lifecycleComponent;
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager from
     * any thread.
     */
    public volatile ActivityComponentManager componentManager;
    // 1 = status screen, anything else = conditions screen
    public final int variant;
    public final Object componentLock;
    public boolean injected;

    public InjectableActivity(int variant) {
        super();
        this.variant = variant;
        componentLock = new Object();
        injected = false;
        // Registered in the constructor so the listener is in place before the context becomes
        // available. Variant 1 requires this object to be a
        // DriverLicenseVerificationStatusActivity, and any other value a
        // DriverLicenseVerificationConditionsActivity, or the cast throws ClassCastException.
        switch (variant) {
            case 1:
                addOnContextAvailableListener(new ActivityInjector((DriverLicenseVerificationStatusActivity) this, 15));
                return;
            default:
                addOnContextAvailableListener(new ActivityInjector((DriverLicenseVerificationConditionsActivity) this, 6));
                return;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked once without the lock and again inside it, so concurrent callers end up sharing
        // one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a GeneratedComponentManager;
        // otherwise lifecycleComponent stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder lifecycleComponentManager = getComponentManager().getSavedStateHandleHolder();
            this.lifecycleComponent = lifecycleComponentManager;
            // An invalid holder is given the activity's current view model creation extras.
            if (lifecycleComponentManager.isInvalid()) {
                lifecycleComponentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder lifecycleComponentManager = this.lifecycleComponent;
        if (lifecycleComponentManager != null) {
            lifecycleComponentManager.clear();
        }
    }
}
