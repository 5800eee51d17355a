/*
 * Serves as a shared Hilt base for many screen activities, where a constructor index picks the
 * injection listener each subclass needs. The constructor casts this to the subclass that the
 * index names and registers that listener, which fires when the activity's context becomes
 * available inside super.onCreate. After that, onCreate fetches the SavedStateHandleHolder from
 * the activity component and gives it default creation extras when it reports itself invalid, and
 * onDestroy clears it. getComponent builds the component manager lazily under lockObject, and
 * generatedComponent goes through it, so each activity ends up with one manager however it is
 * first reached.
 */
package app.booking4;

import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.ActivityInjector;
import app.binding2.BaseBindingActivity;
import app.context.ContextAvailableInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import com.quavatra.android.fluidhub.ui.feature.account.profile_services.recyclerview.user_group.detail.UserGroupDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.firebase.FirebaseDeeplinkHandlerActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.SpendingsActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.detail.PaymentDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.rental.end.EndRentalActivity;
import com.quavatra.android.fluidhub.ui.feature.media.photo.PhotoActivity;
import com.quavatra.android.fluidhub.ui.feature.product.details.ProductDetailsActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.location.products.DefaultLocationProductsActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.journey.JourneyDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situations.MonitorSituationListActivity;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imageviewer.ImageViewerActivity;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.imagegridviewer.ImageGridViewerActivity;
import com.quavatra.android.fluidhub.ui.feature.news.services.NewsListActivity;
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.password.change.ChangePasswordActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situation.MonitorSituationDetailActivity;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Subclasses pass their index to the constructor. Every override below also switches on the index,
 * but each branch there does the same work, so only the constructor's choice differs between
 * screens. Implementing GeneratedComponentManager lets Hilt ask the activity for its component
 * through generatedComponent.
 */
public abstract class BaseScreenActivity extends BaseBindingActivity implements GeneratedComponentManager {
    /**
     * Fixed at construction. A value from 1 to 18 must match the subclass cast in that case of the
     * constructor, and any other value, including 0 and negatives, takes the booking-detail
     * branch.
     */
    public final int index;
    /**
     * A dedicated monitor that guards only the first creation of componentManager, kept apart from
     * any locking on the activity object itself.
     */
    public final Object lockObject;
    public boolean injected;
    /**
     * Created at most once per activity by the double-checked blocks below. The field is volatile
     * so that a thread reading it outside the lock sees a fully built manager, not a
     * half-constructed one.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Stays null until onCreate runs with an application that implements
     * GeneratedComponentManager. This is why onDestroy checks for null before clearing it.
     */
    public SavedStateHandleHolder extrasHolder;

    /**
     * Runs before any lifecycle callback, so the listener registered here is already in place when
     * the activity's context becomes available during super.onCreate.
     */
    public BaseScreenActivity(int index) {
        this.index = index;
        // Assigned in the constructor so the lock exists before any lifecycle callback can reach
        // getComponent, which synchronizes on it.
        lockObject = new Object();
        injected = false;
        // The index selects which screen's injection listener is registered.
        switch (index) {
            // Index 0 and any value outside 1 to 18 land here, so a subclass passing such a value
            // must be a BookingDetailActivity.
            default: {
                // The cast makes a mismatched index fail with ClassCastException while the
                // activity is being constructed, not later during injection. Example: a
                // PhotoActivity that passed 0 by mistake lands here and throws because it is not a
                // BookingDetailActivity.
                addOnContextAvailableListener(new ActivityInjector((BookingDetailActivity) this, 15));
                break;
            }
            case 1: {
                // Example: a subclass passing 1 must be a PhotoActivity, and the injector receives
                // the number 17 as it stands.
                addOnContextAvailableListener(new ActivityInjector((PhotoActivity) this, 17));
                break;
            }
            case 2: {
                addOnContextAvailableListener(new ActivityInjector((ProductDetailsActivity) this, 20));
                break;
            }
            case 3: {
                addOnContextAvailableListener(new ActivityInjector((UserGroupDetailActivity) this, 22));
                break;
            }
            case 4: {
                addOnContextAvailableListener(new ActivityInjector((AuthorizationImagesActivity) this, 26));
                break;
            }
            case 5: {
                addOnContextAvailableListener(new ActivityInjector((FirebaseDeeplinkHandlerActivity) this, 28));
                break;
            }
            case 6: {
                // Indices 6 to 10 use ContextAvailableInjector instead of ActivityInjector. The
                // injector type is fixed by this switch, not by anything the subclass does.
                addOnContextAvailableListener(new ContextAvailableInjector((PaymentDetailActivity) this, 0));
                break;
            }
            case 7: {
                addOnContextAvailableListener(new ContextAvailableInjector((EndRentalActivity) this, 11));
                break;
            }
            case 8: {
                addOnContextAvailableListener(new ContextAvailableInjector((DefaultLocationProductsActivity) this, 13));
                break;
            }
            case 9: {
                addOnContextAvailableListener(new ContextAvailableInjector((JourneyDetailActivity) this, 22));
                break;
            }
            case 10: {
                addOnContextAvailableListener(new ContextAvailableInjector((MonitorSituationListActivity) this, 26));
                break;
            }
            case 11: {
                // Indices 11 to 16 use the injector from the consents package. It is written fully
                // qualified because its simple name clashes with the imported
                // app.base.ActivityInjector.
                addOnContextAvailableListener(new app.consents.ui.ActivityInjector((TripDetailActivity) this, 1));
                break;
            }
            case 12: {
                addOnContextAvailableListener(new app.consents.ui.ActivityInjector((SpendingsActivity) this, 8));
                break;
            }
            case 13: {
                addOnContextAvailableListener(new app.consents.ui.ActivityInjector((ImageViewerActivity) this, 14));
                break;
            }
            // Indices 14 to 18: the data-binding screens whose own Hilt base is not in the sources
            // (PaymentMethodsActivity is the consents injector's default branch).
            case 14: {
                addOnContextAvailableListener(new app.consents.ui.ActivityInjector((ImageGridViewerActivity) this, 10));
                break;
            }
            case 15: {
                addOnContextAvailableListener(new app.consents.ui.ActivityInjector((NewsListActivity) this, 13));
                break;
            }
            case 16: {
                addOnContextAvailableListener(new app.consents.ui.ActivityInjector((PaymentMethodsActivity) this, 20));
                break;
            }
            case 17: {
                // Indices 17 and 18 go back to ContextAvailableInjector, each with its own
                // subclass cast.
                addOnContextAvailableListener(new ContextAvailableInjector((ChangePasswordActivity) this, 19));
                break;
            }
            case 18: {
                addOnContextAvailableListener(new ContextAvailableInjector((MonitorSituationDetailActivity) this, 25));
                break;
            }
        }
    }

    /**
     * Wraps the superclass factory with DefaultViewModelFactories.getActivityFactory, passing the
     * superclass factory in as the delegate, so view models requested by this activity go through
     * Hilt's factory. The method is final, so a subclass cannot replace the wrapped factory with
     * its own.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Each case and the return after the switch make the same call, so the factory does not
        // depend on the index.
        switch (index) {
            case 0: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 1: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 2: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 3: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 4: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 5: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 6: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 7: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 8: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 9: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 10: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 11: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 12: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
            case 13: {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            }
        }
        // Reached by any index outside 0 to 13, with the same result as every case above.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super.onCreate runs first in every branch. The listeners registered in the constructor fire
     * inside it, so the activity is already injected before the saved-state holder is fetched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        switch (index) {
            case 0: {
                super.onCreate(savedInstanceState);
                // If the application is not a component manager, there is no component to ask. The
                // holder step is skipped, extrasHolder stays null and getComponent is not called
                // on this path.
                if (getApplication() instanceof GeneratedComponentManager) {
                    // getComponent creates the ActivityComponentManager on its first use, so this
                    // call may be the one that builds it.
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    // When isInvalid reports true, the holder is given this activity's default
                    // view-model creation extras. Otherwise it keeps what it already holds.
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 1: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 2: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 3: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 4: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 5: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 6: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 7: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 8: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 9: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 10: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 11: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            case 12: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
            // Indices 13 and above, and negative ones, land here and follow the same steps as the
            // numbered cases.
            default: {
                super.onCreate(savedInstanceState);
                if (getApplication() instanceof GeneratedComponentManager) {
                    SavedStateHandleHolder extrasHolder = getComponent().getSavedStateHandleHolder();
                    this.extrasHolder = extrasHolder;
                    if (extrasHolder.isInvalid()) {
                        this.extrasHolder.setExtras(getDefaultViewModelCreationExtras());
                    }
                }
                break;
            }
        }
    }

    /**
     * Hilt calls this to reach the activity component. Every branch delegates to the lazily built
     * manager, so the first call may construct it, and later calls reuse it.
     */
    @Override
    public final Object generatedComponent() {
        switch (index) {
            case 0: {
                return getComponent().generatedComponent();
            }
            case 1: {
                return getComponent().generatedComponent();
            }
            case 2: {
                return getComponent().generatedComponent();
            }
            case 3: {
                return getComponent().generatedComponent();
            }
            case 4: {
                return getComponent().generatedComponent();
            }
            case 5: {
                return getComponent().generatedComponent();
            }
            case 6: {
                return getComponent().generatedComponent();
            }
            case 7: {
                return getComponent().generatedComponent();
            }
            case 8: {
                return getComponent().generatedComponent();
            }
            case 9: {
                return getComponent().generatedComponent();
            }
            case 10: {
                return getComponent().generatedComponent();
            }
            case 11: {
                return getComponent().generatedComponent();
            }
            case 12: {
                return getComponent().generatedComponent();
            }
        }
        // Reached by any index outside 0 to 12, with the same delegation as the cases above.
        return getComponent().generatedComponent();
    }

    /**
     * Returns the single ActivityComponentManager for this activity and creates it on the first
     * call. Cases 0 to 2 and the code after the switch inline the double-checked creation, while
     * cases 3 to 12 call lazyComponent1 to lazyComponent10, which repeat it. All of them share
     * componentManager and lockObject, so whichever path runs first, every later call gets the
     * same instance.
     */
    public final ActivityComponentManager getComponent() {
        switch (index) {
            case 0: {
                // First check, without the lock: once the manager exists, callers return it
                // without taking the monitor, which keeps repeated lookups cheap.
                if (componentManager == null) {
                    Object object = lockObject;
                    synchronized (object) {
                        // Second check, inside the lock, so that two threads that both saw null do
                        // not each create a manager. Example: threads A and B both pass the outer
                        // check, then A takes the lock, creates the manager and leaves. B then
                        // enters, sees the field set and returns A's instance.
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                // Returns the shared field, which is never null by now, whether this thread or
                // another one created it.
                return componentManager;
            }
            case 1: {
                if (componentManager == null) {
                    Object object = lockObject;
                    synchronized (object) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager;
            }
            case 2: {
                if (componentManager == null) {
                    Object object = lockObject;
                    synchronized (object) {
                        if (componentManager == null) {
                            componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return componentManager;
            }
            case 3: {
                // Cases 3 to 12 map in order to lazyComponent1 through lazyComponent10; for
                // example, index 7 calls lazyComponent5. Each returns the same shared field.
                return lazyComponent1();
            }
            case 4: {
                return lazyComponent2();
            }
            case 5: {
                return lazyComponent3();
            }
            case 6: {
                return lazyComponent4();
            }
            case 7: {
                return lazyComponent5();
            }
            case 8: {
                return lazyComponent6();
            }
            case 9: {
                return lazyComponent7();
            }
            case 10: {
                return lazyComponent8();
            }
            case 11: {
                return lazyComponent9();
            }
            case 12: {
                return lazyComponent10();
            }
        }
        // Indices outside 0 to 12 fall through to this inline copy of the same double-checked
        // creation.
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Final, so a subclass cannot skip clearing the holder. super.onDestroy runs first and the
     * holder is cleared afterwards, and the field is read once into a local before the null check.
     */
    @Override
    public final void onDestroy() {
        switch (index) {
            case 0: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                // The field is null when onCreate skipped the holder because the application was
                // not a component manager. In that case there is nothing to clear.
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 2: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 3: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 4: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 5: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 6: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 7: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 8: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 9: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 10: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 11: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            case 12: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
            // Indices 13 and above, and negative ones, take this branch, which does the same
            // teardown as the numbered cases.
            default: {
                super.onDestroy();
                SavedStateHandleHolder extrasHolder = this.extrasHolder;
                if (extrasHolder != null) {
                    extrasHolder.clear();
                }
                break;
            }
        }
    }

    /**
     * Reached from getComponent for index 3. It is the same double-checked creation on the same
     * field and lock, so a manager built here is the one every other path returns.
     */
    private final ActivityComponentManager lazyComponent1() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 4. It behaves exactly like lazyComponent1.
     */
    private final ActivityComponentManager lazyComponent2() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 5. It shares componentManager and lockObject with every other creation
     * path.
     */
    private final ActivityComponentManager lazyComponent3() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 6. A manager built here is the one onCreate and generatedComponent later
     * receive.
     */
    private final ActivityComponentManager lazyComponent4() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 7. The outer check skips the lock once the manager exists.
     */
    private final ActivityComponentManager lazyComponent5() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 8. The inner check stops a second thread from replacing a manager that
     * another thread has just created.
     */
    private final ActivityComponentManager lazyComponent6() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 9, with the same lazy creation as the others.
     */
    private final ActivityComponentManager lazyComponent7() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 10, with the same lazy creation as the others.
     */
    private final ActivityComponentManager lazyComponent8() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 11, with the same lazy creation as the others.
     */
    private final ActivityComponentManager lazyComponent9() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reached for index 12, the last index that getComponent maps to a helper.
     */
    private final ActivityComponentManager lazyComponent10() {
        if (componentManager == null) {
            Object object = lockObject;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // Returns the shared instance, even if another thread created it first.
        return componentManager;
    }
}
