/*
 * Wires Hilt dependency injection into many activity subclasses that share one base, each
 * identified by the integer variant it passes to the constructor. The constructor uses that
 * variant to cast the object to the matching activity type and to register one of three
 * context-available listener classes with it. Every other method behaves the same for all
 * variants. They share one lazily built ActivityComponentManager, held in a volatile field and
 * guarded by a lock, which backs generatedComponent, the view-model factory and the saved-state
 * holder. onCreate must run super.onCreate before it fetches the SavedStateHandleHolder, and
 * onDestroy clears that holder only when onCreate stored one.
 */
package app.base;

import android.app.Activity;
import android.os.Bundle;

import app.context.ContextAvailableInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.theme4.ThemedActivity;

import com.quavatra.android.fluidhub.coupons.CouponsListActivity;
import com.quavatra.android.fluidhub.deeplink.DeeplinkHandlerActivity;
import com.quavatra.android.fluidhub.ui.feature.access.ui.LockAccessActivity;
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.communities.CommunitiesActivity;
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunitiesActivity;
import com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete.IncompleteConsentsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.incomplete.ProfileDataIncompleteActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.deeplinks.quavatra.AuthDeeplinkHandlerActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.email_sent.EmailSentActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.register.RegistrationActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.process.BookingProcessingActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.detail.BookingDetailComposeActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.damage.activity.VehicleDamagesActivity;
import com.quavatra.android.fluidhub.ui.feature.location.autocomplete.AutoCompleteSearchActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.route.search.RouteActivity;
import com.quavatra.android.fluidhub.ui.feature.nearbycompose.nearbylist.NearbyListActivity;
import com.quavatra.android.fluidhub.ui.feature.news.feedback.FeedbackFormHostActivity;
import com.quavatra.android.fluidhub.ui.feature.product.offers.OffersActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_product_list.RideSharingProductListActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit.CreateEditSearchAgentActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.select_ride_type.SelectRideTypeToCreateActivity;
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity;
import com.quavatra.android.fluidhub.ui.main.MainActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.overview.ui.BookingHistoryActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.vouchers.VouchersActivity;
import com.quavatra.android.fluidhub.ui.feature.account.info.AccountActivity;
import com.quavatra.android.fluidhub.ui.feature.account.logbook.LogbookActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.vehicle.ui.unlock.activity.UnlockVehicleActivity;
import com.quavatra.android.fluidhub.ui.feature.account.profile_services.notification.NotificationSettingsActivity;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.list.SearchAgentsActivity;
import com.quavatra.android.fluidhub.ui.feature.account.userinvalid.InvalidUserActivity;
import com.quavatra.android.fluidhub.ui.feature.location.favorite.FavoriteAddressesActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.SpendingDetailsActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.transaction.SpendingPeriodTransactionDetailActivity;
import com.quavatra.android.fluidhub.ui.feature.account.edit.EditAccountActivity;
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.expense.ExpenseSubmissionHostActivity;
import com.quavatra.android.fluidhub.ui.feature.product.productlist.ProductListActivity;
import com.quavatra.android.fluidhub.ui.feature.nearby.location.images.ImageGalleryActivity;
import com.quavatra.android.fluidhub.ui.feature.product.rentalselection.RentalPeriodDateSelectionActivity;
import com.quavatra.android.fluidhub.ui.feature.licenses.LicensesActivity;
import com.quavatra.android.fluidhub.ui.home.nextevents.NextEventsActivity;
import com.quavatra.android.fluidhub.ui.feature.booking.all.services.ServicesListActivity;

// Shared injection base for several activities; the variant selects which activity it serves.
public abstract class GeneratedActivityBase extends ThemedActivity implements GeneratedComponentManager {

    /**
     * Fixed at construction and read by every switch below. Only the constructor gives each value
     * its own branch. In the other methods, 0 to 26 have explicit cases that all do the same
     * thing, and every other value takes the default branch, which also does the same thing.
     */
    public final int variant;
    
    /**
     * Volatile so the double-checked creation below is sound. A thread that reads a non-null
     * reference without taking the lock also sees the manager fully constructed. It starts null
     * and is set at most once per activity, because every creation path re-checks it under the
     * same lock.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Monitor for every creation path of componentManager. The lock is private to this object, so
     * outside code that locks on the activity itself cannot block creation or be blocked by it.
     */
    public final Object lock;
    public boolean injected;
    /**
     * Stays null until onCreate runs with an application that implements
     * GeneratedComponentManager. onDestroy tests it for null because that step can be skipped.
     */
    public SavedStateHandleHolder extrasHolder;

    /**
     * A subclass must pass the variant that belongs to its own class. The switch casts this to the
     * type tied to that number, and a mismatch throws ClassCastException before the object is
     * fully built. For example, a RouteActivity passing 2 is cast to MainActivity and fails.
     */
    public GeneratedActivityBase(int variant) {
        super();
        // Assigned before the switch reads it, so the switch and every later method dispatch on
        // the value the subclass passed.
        this.variant = variant;
        // Created before any listener is registered. If a listener ever runs at once and asks for
        // the component manager, it still finds a non-null lock to synchronize on.
        this.lock = new Object();
        this.injected = false;
        
        // Each branch picks one listener class and one integer, and passes both along with this
        // object cast to the expected activity type. The integer goes through unchanged; what it
        // selects is decided inside the listener class. Within each of the three listener classes
        // no integer is used twice, but the same integer recurs across classes. For example, 5
        // goes with MainActivity, EmailSentActivity and EditRideActivity, so only the pair of
        // class and integer tells the activities apart.
        switch (variant) {
            // The default branch also catches 0 and every value with no case of its own:
            // negatives, 47 and above. All of them are treated as ProfileDataIncompleteActivity,
            // so any such value used by a different class ends in ClassCastException here.
            default:
                // The unqualified ActivityInjector has no import, so it resolves to the class of
                // that name in this package, app.base. That is why the other class with the same
                // simple name is written out in full further down.
                this.addOnContextAvailableListener(new ActivityInjector((ProfileDataIncompleteActivity) this, 0));
                break;
            case 1:
                // Worked case: a subclass constructed with variant 1 must be a RouteActivity. It
                // gets the app.base ActivityInjector with integer 2, and that listener is attached
                // before the activity receives a context.
                this.addOnContextAvailableListener(new ActivityInjector((RouteActivity) this, 2));
                break;
            case 2:
                // The same pattern for MainActivity at variant 2 with integer 5. The cast is
                // checked at run time, so the constructor, not a later callback, is where a wrong
                // variant shows up.
                this.addOnContextAvailableListener(new ActivityInjector((MainActivity) this, 5));
                break;
            case 3:
                this.addOnContextAvailableListener(new ActivityInjector((CouponsListActivity) this, 7));
                break;
            case 4:
                this.addOnContextAvailableListener(new ActivityInjector((VehicleDamagesActivity) this, 9));
                break;
            case 5:
                this.addOnContextAvailableListener(new ActivityInjector((RideSharingOffersActivity) this, 11));
                break;
            case 6:
                this.addOnContextAvailableListener(new ActivityInjector((RideSharingProductListActivity) this, 14));
                break;
            case 7:
                this.addOnContextAvailableListener(new ActivityInjector((CreateEditSearchAgentActivity) this, 18));
                break;
            case 8:
                this.addOnContextAvailableListener(new ActivityInjector((LockAccessActivity) this, 23));
                break;
            case 9:
                this.addOnContextAvailableListener(new ActivityInjector((SelectRideTypeToCreateActivity) this, 24));
                break;
            case 10:
                this.addOnContextAvailableListener(new ActivityInjector((OffersActivity) this, 27));
                break;
            case 11:
                this.addOnContextAvailableListener(new ActivityInjector((RouteDetailActivity) this, 29));
                break;
            case 12:
                // From variant 12 through 23 the listener class changes to
                // ContextAvailableInjector. The integers restart from small values here because
                // they are read only by this listener class.
                this.addOnContextAvailableListener(new ContextAvailableInjector((AuthDeeplinkHandlerActivity) this, 3));
                break;
            case 13:
                this.addOnContextAvailableListener(new ContextAvailableInjector((EmailSentActivity) this, 5));
                break;
            case 14:
                // NearbyListActivity at variant 14 receives integer 6. The same integer belongs to
                // VouchersActivity at variant 29, but there it goes to a different listener class.
                this.addOnContextAvailableListener(new ContextAvailableInjector((NearbyListActivity) this, 6));
                break;
            case 15:
                this.addOnContextAvailableListener(new ContextAvailableInjector((DeeplinkHandlerActivity) this, 9));
                break;
            case 16:
                this.addOnContextAvailableListener(new ContextAvailableInjector((CommunitiesActivity) this, 12));
                break;
            case 17:
                this.addOnContextAvailableListener(new ContextAvailableInjector((UnauthenticatedActivity) this, 15));
                break;
            case 18:
                // BookingProcessingActivity at variant 18 gets integer 20. Every branch ends in
                // break, so exactly one listener is registered per construction.
                this.addOnContextAvailableListener(new ContextAvailableInjector((BookingProcessingActivity) this, 20));
                break;
            case 19:
                this.addOnContextAvailableListener(new ContextAvailableInjector((AutoCompleteSearchActivity) this, 21));
                break;
            case 20:
                this.addOnContextAvailableListener(new ContextAvailableInjector((RegistrationActivity) this, 23));
                break;
            case 21:
                this.addOnContextAvailableListener(new ContextAvailableInjector((JoinCommunitiesActivity) this, 24));
                break;
            case 22:
                this.addOnContextAvailableListener(new ContextAvailableInjector((FeedbackFormHostActivity) this, 27));
                break;
            case 23:
                this.addOnContextAvailableListener(new ContextAvailableInjector((CreateRideActivity) this, 29));
                break;
            case 24:
                // Variants 24 through 27 use the listener class from app.consents.ui. It is
                // written with its package because the simple name ActivityInjector already means
                // the class in app.base within this file.
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((IncompleteConsentsActivity) this, 0));
                break;
            case 25:
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((EditRideActivity) this, 5));
                break;
            case 26:
                // BookingDetailComposeActivity at variant 26 pairs with integer 9. app.base's
                // ActivityInjector pairs the same 9 with VehicleDamagesActivity at variant 4.
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((BookingDetailComposeActivity) this, 9));
                break;
            case 27:
                // Variant 27 is the highest variant handled by this listener class in this first
                // run of cases. The class is used again from variant 36.
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((ManageRecurringRideActivity) this, 17));
                break;
            // Variants 28 to 45: the activities whose own Hilt base is not in the sources; each
            // registers its case of the injector listener, as the numbered variants above do.
            case 28:
                // This second run starts again with the app.base listener class. Its integers,
                // such as 1 here and 6 for variant 29, fill values that variants 0 to 11 did not
                // use, so no integer repeats within that class.
                this.addOnContextAvailableListener(new ActivityInjector((BookingHistoryActivity) this, 1));
                break;
            case 29:
                this.addOnContextAvailableListener(new ActivityInjector((VouchersActivity) this, 6));
                break;
            case 30:
                this.addOnContextAvailableListener(new ActivityInjector((AccountActivity) this, 8));
                break;
            case 31:
                this.addOnContextAvailableListener(new ActivityInjector((LogbookActivity) this, 12));
                break;
            case 32:
                // UnlockVehicleActivity at variant 32 is given integer 16.
                // ContextAvailableInjector uses 16 for LicensesActivity and the app.consents.ui
                // class uses it for SpendingPeriodTransactionDetailActivity, so the integer alone
                // does not name an activity.
                this.addOnContextAvailableListener(new ActivityInjector((UnlockVehicleActivity) this, 16));
                break;
            case 33:
                this.addOnContextAvailableListener(new ActivityInjector((NotificationSettingsActivity) this, 19));
                break;
            case 34:
                this.addOnContextAvailableListener(new ActivityInjector((SearchAgentsActivity) this, 21));
                break;
            case 35:
                this.addOnContextAvailableListener(new ActivityInjector((InvalidUserActivity) this, 25));
                break;
            case 36:
                // Variants 36 through 40 use the app.consents.ui listener class again. Across both
                // of its runs the integers 0, 3, 5, 9, 12, 16, 17, 18 and 19 each appear exactly
                // once.
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((FavoriteAddressesActivity) this, 3));
                break;
            case 37:
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((SpendingDetailsActivity) this, 12));
                break;
            case 38:
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((SpendingPeriodTransactionDetailActivity) this, 16));
                break;
            case 39:
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((EditAccountActivity) this, 18));
                break;
            case 40:
                this.addOnContextAvailableListener(new app.consents.ui.ActivityInjector((ExpenseSubmissionHostActivity) this, 19));
                break;
            case 41:
                // Variants 41 through 46 go back to ContextAvailableInjector. Here too, each
                // integer is distinct from those its variants 12 to 23 already use.
                this.addOnContextAvailableListener(new ContextAvailableInjector((ProductListActivity) this, 1));
                break;
            case 42:
                this.addOnContextAvailableListener(new ContextAvailableInjector((RentalPeriodDateSelectionActivity) this, 7));
                break;
            case 43:
                this.addOnContextAvailableListener(new ContextAvailableInjector((LicensesActivity) this, 16));
                break;
            case 44:
                this.addOnContextAvailableListener(new ContextAvailableInjector((NextEventsActivity) this, 17));
                break;
            case 45:
                this.addOnContextAvailableListener(new ContextAvailableInjector((ServicesListActivity) this, 28));
                break;
            case 46:
                // Variant 46 has its own branch here and pairs ImageGalleryActivity with integer
                // 2. Every method after the constructor sends 46 to its default branch, which
                // behaves the same as the numbered cases.
                this.addOnContextAvailableListener(new ContextAvailableInjector((ImageGalleryActivity) this, 2));
                break;
                }
    }
// Double-checked lazy creation of the component manager.
private final ActivityComponentManager lazyComponentSlot1() {
                                        // Fast path: this reads the volatile field once. After the
                                        // first creation every call returns here without locking.
                                        if (componentManager == null) {
            synchronized (lock) {
                                        // Re-check under the lock. Suppose threads A and B both
                                        // pass the outer test. A enters first and creates the
                                        // manager. When B then gets the lock it sees non-null and
                                        // skips creation, so both return the same object.
                                        if (componentManager == null) {
                                        // The manager is built around this activity. The cast to
                                        // Activity compiles because the class extends
                                        // ThemedActivity, and the manager keeps the activity for
                                        // its later component lookups.
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            // Reads the field again rather than a local copy. After the lock is
                            // released this still returns the instance that was stored, whichever
                            // thread created it.
                            return componentManager;
}
/**
 * Same creation logic as the slot above, used for variant 4. All slots write the same
 * componentManager field under the same lock, so a manager created through one slot is the one
 * every other path returns.
 */
private final ActivityComponentManager lazyComponentSlot2() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 5. Once any path has stored a manager, this slot only does the unlocked read and
 * returns it.
 */
private final ActivityComponentManager lazyComponentSlot3() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 6. As in every slot, creation happens at most once because the inner check runs
 * while holding lock.
 */
private final ActivityComponentManager lazyComponentSlot4() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 7. The mapping in getComponentManager is slot number plus two, so slot 5 here
 * answers variant 7.
 */
private final ActivityComponentManager lazyComponentSlot5() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 8, which belongs to LockAccessActivity in the constructor. The body does not
 * depend on that type.
 */
private final ActivityComponentManager lazyComponentSlot6() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 9. The cast to Activity needs no subtype, which is why the same body works for
 * every variant.
 */
private final ActivityComponentManager lazyComponentSlot7() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 10. A null field on entry takes the locked path exactly once; later callers
 * return from the outer test.
 */
private final ActivityComponentManager lazyComponentSlot8() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 11. The return reads the volatile field, which guarantees a fully constructed
 * manager.
 */
private final ActivityComponentManager lazyComponentSlot9() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 12, the first variant whose listener in the constructor is
 * ContextAvailableInjector. The choice of listener class has no effect on how the manager is
 * created.
 */
private final ActivityComponentManager lazyComponentSlot10() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 13. Like the others, it never replaces a manager that already exists.
 */
private final ActivityComponentManager lazyComponentSlot11() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 14. Two concurrent first calls still produce one manager because of the second
 * test under the lock.
 */
private final ActivityComponentManager lazyComponentSlot12() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 15. The result is shared with generatedComponent and onCreate, which reach it
 * through getComponentManager.
 */
private final ActivityComponentManager lazyComponentSlot13() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 16. Slot 14 plus two gives 16, following the same offset as every other slot.
 */
private final ActivityComponentManager lazyComponentSlot14() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 17. The manager stays in the field for the activity's whole life; nothing in this
 * class resets it to null.
 */
private final ActivityComponentManager lazyComponentSlot15() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 18. The unlocked first read avoids taking the monitor on every component lookup
 * after creation.
 */
private final ActivityComponentManager lazyComponentSlot16() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 19. As elsewhere, the lock is held only while the field is still null.
 */
private final ActivityComponentManager lazyComponentSlot17() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 20. The body is the same as slot 1, so the double-checked rule holds here too.
 */
private final ActivityComponentManager lazyComponentSlot18() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 21, the last of the ContextAvailableInjector variants in the first run. Creation
 * does not depend on the listener.
 */
private final ActivityComponentManager lazyComponentSlot19() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 22. The manager it returns wraps this activity, not some other instance.
 */
private final ActivityComponentManager lazyComponentSlot20() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 23. A second caller arriving while the first holds the lock waits, then sees the
 * stored manager and skips creation.
 */
private final ActivityComponentManager lazyComponentSlot21() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 24, the first variant registered with the app.consents.ui listener class in the
 * constructor.
 */
private final ActivityComponentManager lazyComponentSlot22() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 25. Like every slot, it returns the shared field rather than a freshly made
 * object.
 */
private final ActivityComponentManager lazyComponentSlot23() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
/**
 * Serves variant 26, the highest variant with its own case in getComponentManager. Variant 27 and
 * above use the default branch instead of a slot.
 */
private final ActivityComponentManager lazyComponentSlot24() {
                                        if (componentManager == null) {
            synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
}
    /**
     * Public accessor through which generatedComponent and onCreate reach the single manager.
     * Every branch, inline or through a slot, applies the same double-checked creation to the same
     * field, so the result is one manager per activity whatever the variant.
     */
    public final ActivityComponentManager getComponentManager() {
        switch (variant) {
            // Variants 0 to 2 create the manager inline. Each inline branch ends in return, so
            // control never falls through into the next case's code.
            case 0:
                                        if (componentManager == null) {
                synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
            case 1:
                                        if (componentManager == null) {
                synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
            case 2:
                                        if (componentManager == null) {
                synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
            // From here each case calls a slot whose number is the variant minus two. For example,
            // variant 3 calls lazyComponentSlot1, and variant 10 calls lazyComponentSlot8.
            case 3:
                    return lazyComponentSlot1();
            case 4:
                    return lazyComponentSlot2();
            case 5:
                    return lazyComponentSlot3();
            case 6:
                    return lazyComponentSlot4();
            case 7:
                    return lazyComponentSlot5();
            case 8:
                    return lazyComponentSlot6();
            case 9:
                    return lazyComponentSlot7();
            case 10:
                    return lazyComponentSlot8();
            case 11:
                    return lazyComponentSlot9();
            case 12:
                    return lazyComponentSlot10();
            case 13:
                    return lazyComponentSlot11();
            case 14:
                    return lazyComponentSlot12();
            case 15:
                    return lazyComponentSlot13();
            case 16:
                    return lazyComponentSlot14();
            case 17:
                    return lazyComponentSlot15();
            case 18:
                    return lazyComponentSlot16();
            case 19:
                    return lazyComponentSlot17();
            case 20:
                    return lazyComponentSlot18();
            case 21:
                    return lazyComponentSlot19();
            case 22:
                    return lazyComponentSlot20();
            case 23:
                    return lazyComponentSlot21();
            case 24:
                    return lazyComponentSlot22();
            case 25:
                    return lazyComponentSlot23();
            case 26:
                    // Variant 26 calls lazyComponentSlot24, the last slot. No slot exists for
                    // higher variants; they go to the default branch below.
                    return lazyComponentSlot24();
            // Handles variant 27 and up, plus any unmatched value, with the same inline creation
            // as cases 0 to 2. So every variant from 27 to 46 gets an identical, correctly created
            // manager.
            default:
                                        if (componentManager == null) {
                synchronized (lock) {
                                        if (componentManager == null) {
                                        componentManager = new ActivityComponentManager((Activity) this);
                                                    }
                                        }
                                        }
                            return componentManager;
            }
        }
@Override
    public final Object generatedComponent() {
        switch (variant) {
            
                            // Every case, including default, makes the same call.
                            // getComponentManager creates the manager first if needed, so this can
                            // be called before onCreate without hitting a null manager.
                            case 0:
                return getComponentManager().generatedComponent();
            
                            case 1:
                return getComponentManager().generatedComponent();
            
                            case 2:
                return getComponentManager().generatedComponent();
            
                            case 3:
                return getComponentManager().generatedComponent();
            
                            case 4:
                return getComponentManager().generatedComponent();
            
                            case 5:
                return getComponentManager().generatedComponent();
            
                            case 6:
                return getComponentManager().generatedComponent();
            
                            case 7:
                return getComponentManager().generatedComponent();
            
                            case 8:
                return getComponentManager().generatedComponent();
            
                            case 9:
                return getComponentManager().generatedComponent();
            
                            case 10:
                return getComponentManager().generatedComponent();
            
                            case 11:
                return getComponentManager().generatedComponent();
            
                            case 12:
                return getComponentManager().generatedComponent();
            
                            case 13:
                return getComponentManager().generatedComponent();
            
                            case 14:
                return getComponentManager().generatedComponent();
            
                            case 15:
                return getComponentManager().generatedComponent();
            
                            case 16:
                return getComponentManager().generatedComponent();
            
                            case 17:
                return getComponentManager().generatedComponent();
            
                            case 18:
                return getComponentManager().generatedComponent();
            
                            case 19:
                return getComponentManager().generatedComponent();
            
                            case 20:
                return getComponentManager().generatedComponent();
            
                            case 21:
                return getComponentManager().generatedComponent();
            
                            case 22:
                return getComponentManager().generatedComponent();
            
                            case 23:
                return getComponentManager().generatedComponent();
            
                            case 24:
                return getComponentManager().generatedComponent();
            
                            case 25:
                return getComponentManager().generatedComponent();
            
                            case 26:
                return getComponentManager().generatedComponent();
            
                            // Variants 27 and above, and any unmatched value, land here and get
                            // the same component as the numbered cases.
                            default:
                return getComponentManager().generatedComponent();
        }
    }
    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (variant) {
            
                            case 0:
                // super.getDefaultViewModelProviderFactory is called on every request, so each
                // call wraps whatever factory the base class returns at that moment. The result is
                // not cached in a field.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 7:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 8:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 9:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 10:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 11:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 12:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 13:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 14:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 15:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 16:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 17:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 18:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 19:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 20:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 21:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 22:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 23:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 24:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 25:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            case 26:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            
                            default:
                // Unmatched and higher variants get the same wrapped factory as the numbered
                // cases, so no variant goes without Hilt's view-model support.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }
@Override
public void onCreate(Bundle bundle) {
        switch (variant) {
            
                            case 0:
                // Runs first so the base activity completes its own creation, including any
                // context-available listeners registered in the constructor. Only then are the
                // component manager and holder used.
                super.onCreate(bundle);
                // The holder is fetched only when the Application implements
                // GeneratedComponentManager. With any other Application class the step is skipped,
                // extrasHolder stays null, and onDestroy then does nothing.
                if (getApplication() instanceof GeneratedComponentManager) {
                    // getComponentManager may create the manager here if no earlier call did. The
                    // holder it returns is kept in a field so onDestroy can clear the same object.
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    // Extras are supplied only when the holder reports itself invalid, so a holder
                    // that already has extras is left as it is. The extras come from the
                    // activity's default view-model creation extras, which exist once
                    // super.onCreate has run.
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                // Each case returns instead of breaking. Without that, control would fall into the
                // next case and call super.onCreate a second time for the same bundle.
                return;
            
                            case 1:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 2:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 3:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 4:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 5:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 6:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 7:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 8:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 9:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 10:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 11:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 12:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 13:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 14:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 15:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 16:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 17:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 18:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 19:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 20:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 21:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 22:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 23:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 24:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 25:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            case 26:
                // Variant 26 follows the same three steps in the same order: super.onCreate, then
                // the application check, then the holder.
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
            
                            // Variants 27 to 46 and any unmatched value run the same sequence, so
                            // every subclass gets its holder filled the same way.
                            default:
                super.onCreate(bundle);
                if (getApplication() instanceof GeneratedComponentManager) {
                    extrasHolder = getComponentManager().getSavedStateHandleHolder();
                    if (extrasHolder.isInvalid()) { extrasHolder.setExtras(getDefaultViewModelCreationExtras()); }
                }
                return;
        }
    }
@Override
public final void onDestroy() {
        // The base activity's teardown runs first. The holder is cleared afterwards, once the
        // superclass has finished with the activity.
        super.onDestroy();
        // The null check covers an Application that does not implement GeneratedComponentManager,
        // and a destroy that comes before onCreate has stored the holder.
        if (extrasHolder != null) {
            // Clears the holder that onCreate stored, so it does not hold on to this activity's
            // creation extras.
            extrasHolder.clear();
        }
    }
}
