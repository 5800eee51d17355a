/*
 * Binds a BookingDetailViewModel to the booking detail screen's views. A 16-bit dirtyFlags mask
 * drives everything: onFieldChange sets bit N when LiveData slot N (0–13) changes, setVariable
 * sets bit 14 for a new view model, and invalidateAll sets bit 15. executeBindings takes and
 * clears that mask, re-reads and re-registers only the LiveData whose bit is set, then pushes
 * values and visibility into the views. Bits 14 and 15 appear in every test, so either one
 * refreshes the whole screen. Clicks on the overview button and the chip come back through
 * onClick, which reads the current view model at click time.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.availability3.AppHelpers;
import app.booking.error.BookingErrorViewDto;
import app.booking4.BookingDetailViewModel;
import app.booking4.BookingFetchTask;
import app.booking4.ServiceProviderSelector;
import app.booking5.OfferSummary;
import kotlin.coroutines.EmptyCoroutineContext;
import app.payment2.BookingDetailPaymentCard;
import app.ride.RideStatusViewData;
import app.trip.BookedTripViewData;
import app.ticket.ui.ProductAuthorizations;
import app.ui.event.CalroRen;
import app.ui.screens.BindingAdapters;
import rental.card.dto.RentalActiveCardDto;
import rental.card.dto.RentalStartEndCardDto;
import ui.state.EventForwarder;

import com.quavatra.android.fluidhub.ui.feature.booking.all.custom.view.BookingAdditionalDataView;
import com.quavatra.android.fluidhub.ui.feature.booking.all.custom.view.BookingAdditionalInfoView;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.trip.BookedTripView;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views.RentalActiveView;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views.RentalStartEnd;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views.error.BookingErrorView;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.views.ridestatus.RideStatusView;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.BookingDetailAuthorizationsView;
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.BookingDetailPaymentView;
import com.quavatra.android.fluidhub.ui.feature.product.custom.DriverView;
import com.quavatra.android.fluidhub.ui.feature.product.custom.VehicleView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar.BottomSheetAppBar;
import com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar.SearchTabAppBar;
import com.quavatra.biz.api.msc.model.PriveRex;
import com.quavatra.biz.api.msc.model.BookingData;
import com.quavatra.biz.api.msc.model.Tsp;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * Extends BookingDetailsBinding, which holds the views passed to super and the mPISViewModel
 * field; this class adds the remaining views, the dirty-flag bookkeeping and the LiveData observer
 * slots.
 */
public final class BookingDetailBinding extends BookingDetailsBinding implements callback.BindingInterface {
    /**
     * Maps view ids to their slots in the array that mapBindings fills; these ids cover slots
     * 20–46 of the 47-slot array, and the constructor also reads slots 0–19.
     */
    public static final SparseIntArray viewIdIndexes;
    public final BookingAdditionalInfoView additionalInfoView;
    public final CardView additionalDataCard;
    public final BookingDetailAuthorizationsView authorizationsView;
    public final CardView authorizationsCard;
    public final BookingErrorView errorView;
    public final DriverView driverView;
    /**
     * Pending-change bits: bits 0–13 mirror LiveData slots 0–13, bit 14 (16384) marks a new view
     * model and bit 15 (32768) a full invalidate. Outside the constructor it is read and written
     * under synchronized(this).
     */
    public long dirtyFlags;
    public final BookingDetailPaymentView paymentView;
    public final RentalActiveView rentalActiveView;
    public final RentalStartEnd rentalStartEndView;
    public final RideStatusView rideStatusView;
    public final CardView riderCard;
    /**
     * Both listeners are created once in the constructor and attached only on bit-15 passes, so
     * they stay in place when the view model is replaced.
     */
    public final listener.BookingActionListener primaryAction;
    public final listener.BookingActionListener secondaryAction;
    public final BookedTripView tripView;
    public final VehicleView vehicleView;
    // supportState and its mapped LiveData, kept so each pass registers the same mapped source.
    private LiveData supportSource;
    private LiveData supportMapped;

    static {
        // Filled once when the class loads; all 27 keys are distinct view ids and no two of them
        // share a slot.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(2131296421, 20);
        sparseIntArray.put(2131296420, 21);
        sparseIntArray.put(2131296441, 22);
        sparseIntArray.put(2131296436, 23);
        sparseIntArray.put(2131296440, 24);
        sparseIntArray.put(2131296438, 25);
        sparseIntArray.put(2131296439, 26);
        sparseIntArray.put(2131296418, 27);
        sparseIntArray.put(2131296816, 28);
        sparseIntArray.put(2131296815, 29);
        sparseIntArray.put(2131297029, 30);
        sparseIntArray.put(2131297028, 31);
        sparseIntArray.put(2131297183, 32);
        sparseIntArray.put(2131297182, 33);
        sparseIntArray.put(2131297012, 34);
        sparseIntArray.put(2131297011, 35);
        sparseIntArray.put(2131296814, 36);
        sparseIntArray.put(2131296813, 37);
        sparseIntArray.put(2131297185, 38);
        sparseIntArray.put(2131297184, 39);
        sparseIntArray.put(2131296430, 40);
        sparseIntArray.put(2131296429, 41);
        sparseIntArray.put(2131297361, 42);
        sparseIntArray.put(2131296560, 43);
        sparseIntArray.put(2131296419, 44);
        sparseIntArray.put(2131297400, 45);
        sparseIntArray.put(2131296662, 46);
    }

    /**
     * Lets mapBindings collect 47 views from the inflated root, then hands that array to the
     * private constructor.
     */
    public BookingDetailBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 47, null, viewIdIndexes));
    }

    /**
     * Casts each array slot to its expected view type and passes 28 of them to the superclass; a
     * slot holding another type fails here with ClassCastException. Slot 0 is the root
     * CoordinatorLayout.
     */
    private BookingDetailBinding(View view, Object[] objArrMapBindings) {
        super(null, view, (BookingAdditionalDataView) objArrMapBindings[17], (LinearLayout) objArrMapBindings[27], (FloatingActionButton) objArrMapBindings[44], (FrameLayout) objArrMapBindings[20], (ComposeView) objArrMapBindings[41], (CardView) objArrMapBindings[40], (FluidGoButton) objArrMapBindings[11], (NestedScrollView) objArrMapBindings[23], (BottomSheetAppBar) objArrMapBindings[1], (CoordinatorLayout) objArrMapBindings[22], (FloatingActionButton) objArrMapBindings[43], (SearchTabAppBar) objArrMapBindings[19], (FloatingActionButton) objArrMapBindings[46], (ComposeView) objArrMapBindings[37], (CardView) objArrMapBindings[36], (ComposeView) objArrMapBindings[29], (CardView) objArrMapBindings[28], (ComposeView) objArrMapBindings[35], (CardView) objArrMapBindings[34], (ComposeView) objArrMapBindings[31], (CardView) objArrMapBindings[30], (ComposeView) objArrMapBindings[33], (CardView) objArrMapBindings[32], (ComposeView) objArrMapBindings[39], (CardView) objArrMapBindings[38], (FluidGoButton) objArrMapBindings[2], (AppBarLayout) objArrMapBindings[45], (Chip) objArrMapBindings[16]);
        // views that are type-checked here but not handed to the superclass
        FrameLayout frameLayout = (FrameLayout) objArrMapBindings[21];
        Barrier barrier = (Barrier) objArrMapBindings[25];
        FrameLayout frameLayout2 = (FrameLayout) objArrMapBindings[26];
        View view2 = (View) objArrMapBindings[24];
        TextView textView = (TextView) objArrMapBindings[42];
        // Set to all ones here, but invalidateAll below overwrites it with bit 15 alone; because
        // every test in executeBindings includes bit 15, the first pass still binds everything.
        this.dirtyFlags = -1L;
        this.bookingAdditionalData.setTag(null);
        this.fdgbOverviewBook.setTag(null);
        this.bottomSheetAppBar.setTag(null);
        this.searchTabAppBar.setTag(null);
        ((CoordinatorLayout) objArrMapBindings[0]).setTag(null);
        CardView cardView = (CardView) objArrMapBindings[10];
        this.riderCard = cardView;
        cardView.setTag(null);
        DriverView driverView = (DriverView) objArrMapBindings[12];
        this.driverView = driverView;
        driverView.setTag(null);
        VehicleView vehicleView = (VehicleView) objArrMapBindings[13];
        this.vehicleView = vehicleView;
        vehicleView.setTag(null);
        BookingAdditionalInfoView bookingAdditionalInfoView = (BookingAdditionalInfoView) objArrMapBindings[14];
        this.additionalInfoView = bookingAdditionalInfoView;
        bookingAdditionalInfoView.setTag(null);
        CardView cardView2 = (CardView) objArrMapBindings[15];
        this.additionalDataCard = cardView2;
        cardView2.setTag(null);
        BookingDetailPaymentView bookingDetailPaymentView = (BookingDetailPaymentView) objArrMapBindings[18];
        this.paymentView = bookingDetailPaymentView;
        bookingDetailPaymentView.setTag(null);
        BookingErrorView bookingErrorView = (BookingErrorView) objArrMapBindings[3];
        this.errorView = bookingErrorView;
        bookingErrorView.setTag(null);
        CardView cardView3 = (CardView) objArrMapBindings[4];
        this.authorizationsCard = cardView3;
        cardView3.setTag(null);
        RideStatusView rideStatusView = (RideStatusView) objArrMapBindings[5];
        this.rideStatusView = rideStatusView;
        rideStatusView.setTag(null);
        RentalActiveView rentalActiveView = (RentalActiveView) objArrMapBindings[6];
        this.rentalActiveView = rentalActiveView;
        rentalActiveView.setTag(null);
        RentalStartEnd rentalStartEnd = (RentalStartEnd) objArrMapBindings[7];
        this.rentalStartEndView = rentalStartEnd;
        rentalStartEnd.setTag(null);
        BookedTripView bookedTripView = (BookedTripView) objArrMapBindings[8];
        this.tripView = bookedTripView;
        bookedTripView.setTag(null);
        BookingDetailAuthorizationsView bookingDetailAuthorizationsView = (BookingDetailAuthorizationsView) objArrMapBindings[9];
        this.authorizationsView = bookingDetailAuthorizationsView;
        bookingDetailAuthorizationsView.setTag(null);
        this.goButton.setTag(null);
        this.chip.setTag(null);
        // Links the root view to this binding before any bind pass is scheduled.
        setRootTag(view);
        // The first argument is the id that onClick switches on: 1 for the primary go button,
        // 2 for the chip. Both listeners must exist before the bind pass under bit 15 reads them.
        this.primaryAction = new listener.BookingActionListener(1, 2, this);
        this.secondaryAction = new listener.BookingActionListener(2, 2, this);
        // Schedules the first executeBindings pass with bit 15 set.
        invalidateAll();
    }

    /**
     * Dispatches clicks from the two listeners by id. Id 1 starts a BookingFetchTask for the
     * current booking; id 2 posts a CalroRen navigation event built from the view model's tsp. Any
     * other id, a null view model, a null bookingData or booking id, or a null tsp makes the click
     * do nothing.
     */
    @Override // callback.BindingInterface
    public final void onClick(int i) {
        String bookingId;
        if (i == 1) {
            BookingDetailViewModel bookingDetailViewModel = this.mPISViewModel;
            if (bookingDetailViewModel != null) {
                BookingData bookingData = bookingDetailViewModel.bookingData;
                if (bookingData != null && (bookingId = bookingData.getBookingId()) != null) {
                    BookingFetchTask fetchTask = new BookingFetchTask(bookingDetailViewModel, bookingId);
                    // Launched on the view model's scope with the default start, so the fetch is
                    // tied to the view model's lifetime rather than to these views.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(bookingDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fetchTask.invoke(continuation));
                }
            }
        } else if (i == 2) {
            BookingDetailViewModel bookingDetailViewModel2 = this.mPISViewModel;
            if (bookingDetailViewModel2 != null) {
                Tsp tsp = bookingDetailViewModel2.tsp;
                if (tsp != null) {
                    bookingDetailViewModel2.postNavigation(new CalroRen(tsp));
                }
            }
        }
    }

    /**
     * Applies pending changes. Each value is read only when its own bit or bit 14 or 15 is set;
     * for example a change on slot 5 leaves dirtyFlags at 32, and j & 49184 (32768 | 16384 | 32)
     * is nonzero, so only the driver and vehicle views are refreshed.
     */
    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // Taking and clearing the mask in one locked step means a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every section of this pass works from the same view model.
        BookingDetailViewModel bookingDetailViewModel = this.mPISViewModel;
        boolean loading;
        boolean authorizationsCardVisible;
        boolean chipVisible;
        EventForwarder eventForwarder;
        BookingErrorViewDto bookingErrorViewDto;
        RentalActiveCardDto rentalActiveCardDto;
        boolean rentalActiveVisible;
        OfferSummary offerSummary;
        ProductAuthorizations productAuthorizations;
        RideStatusViewData rideStatusViewData;
        boolean rideStatusVisible;
        BookingDetailPaymentCard bookingDetailPaymentCard;
        BookedTripViewData bookedTripViewData;
        boolean bookedTripVisible;
        PriveRex priveRex;
        List list;
        boolean additionalDataVisible;
        RentalStartEndCardDto rentalStartEndCardDto;
        boolean rentalStartEndVisible;
        boolean riderCardVisible;
        // 65535 covers all 16 bits and every later test uses a subset of it, so with no bit set
        // none of the defaults in the else branch reach a view.
        if ((j & 65535) != 0) {
            // 49153 is 32768 | 16384 | 1: the loading slot, a new view model or a full invalidate.
            // Each section below follows the same pattern with bit 1 << slot.
            if ((j & 49153) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.loading;
                } else {
                    mutableLiveData = null;
                }
                // Registers slot 0 against this LiveData, or against null when there is no view
                // model, so a later value change arrives at onFieldChange case 0 and sets bit 1.
                updateLiveDataRegistration(0, mutableLiveData);
                // safeUnbox turns a null LiveData or a null value into false, so setLoading
                // receives false until a value is posted.
                loading = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                loading = false;
            }
            if ((j & 49154) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.returnState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(1, mutableLiveData);
                // returnState's Boolean decides only the authorizations card's visibility; null
                // reads as false.
                authorizationsCardVisible = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                authorizationsCardVisible = false;
            }
            if ((j & 49156) != 0) {
                LiveData supportLiveData;
                if (bookingDetailViewModel != null) {
                    // The registered source is supportState mapped by ServiceProviderSelector
                    // (the tsp's serviceProvider flag), not supportState itself. Its value is read as a
                    // Boolean.
                    if (this.supportMapped == null || this.supportSource != bookingDetailViewModel.supportState) {
                        this.supportSource = bookingDetailViewModel.supportState;
                        this.supportMapped = Transformations.map(this.supportSource, ServiceProviderSelector.INSTANCE);
                    }
                    supportLiveData = this.supportMapped;
                } else {
                    supportLiveData = null;
                }
                updateLiveDataRegistration(2, supportLiveData);
                // A null view model, a null mapped value or a mapped value of false all leave
                // chipVisible false.
                chipVisible = ViewDataBinding.safeUnbox(supportLiveData != null ? (Boolean) supportLiveData.getValue() : null);
            } else {
                chipVisible = false;
            }
            // 49152 is bits 14 and 15 only, so a new EventForwarder over the current view model is
            // built just for a new view model or a full invalidate, and none when the view model
            // is null.
            if ((j & 49152) != 0 && bookingDetailViewModel != null) {
                eventForwarder = new EventForwarder(bookingDetailViewModel, 0);
            } else {
                eventForwarder = null;
            }
            // Slot 3: mapState's value is cast to BookingErrorViewDto for the error view; a value
            // of another type throws ClassCastException here.
            if ((j & 49160) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.mapState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(3, mutableLiveData);
                if (mutableLiveData != null) {
                    bookingErrorViewDto = (BookingErrorViewDto) mutableLiveData.getValue();
                } else {
                    bookingErrorViewDto = null;
                }
            } else {
                bookingErrorViewDto = null;
            }
            if ((j & 49168) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.header;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(4, mutableLiveData);
                if (mutableLiveData != null) {
                    rentalActiveCardDto = (RentalActiveCardDto) mutableLiveData.getValue();
                } else {
                    rentalActiveCardDto = null;
                }
                // Visibility follows presence: the rental active view is marked visible only when
                // header holds a non-null RentalActiveCardDto; the ride status, trip and rental
                // start/end views below use the same rule.
                rentalActiveVisible = rentalActiveCardDto != null;
            } else {
                rentalActiveCardDto = null;
                rentalActiveVisible = false;
            }
            if ((j & 49184) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.unlockState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(5, mutableLiveData);
                if (mutableLiveData != null) {
                    offerSummary = (OfferSummary) mutableLiveData.getValue();
                } else {
                    offerSummary = null;
                }
            } else {
                offerSummary = null;
            }
            // Slot 6: tripState is cast to ProductAuthorizations and feeds the authorizations
            // view, not the trip view; the trip view reads messageState in slot 9.
            if ((j & 49216) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.tripState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(6, mutableLiveData);
                if (mutableLiveData != null) {
                    productAuthorizations = (ProductAuthorizations) mutableLiveData.getValue();
                } else {
                    productAuthorizations = null;
                }
            } else {
                productAuthorizations = null;
            }
            if ((j & 49280) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.actions;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(7, mutableLiveData);
                if (mutableLiveData != null) {
                    rideStatusViewData = (RideStatusViewData) mutableLiveData.getValue();
                } else {
                    rideStatusViewData = null;
                }
                rideStatusVisible = rideStatusViewData != null;
            } else {
                rideStatusViewData = null;
                rideStatusVisible = false;
            }
            // Slot 8: pickupState's BookingDetailPaymentCard goes to the payment view.
            if ((j & 49408) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.pickupState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(8, mutableLiveData);
                if (mutableLiveData != null) {
                    bookingDetailPaymentCard = (BookingDetailPaymentCard) mutableLiveData.getValue();
                } else {
                    bookingDetailPaymentCard = null;
                }
            } else {
                bookingDetailPaymentCard = null;
            }
            if ((j & 49664) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.messageState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(9, mutableLiveData);
                if (mutableLiveData != null) {
                    bookedTripViewData = (BookedTripViewData) mutableLiveData.getValue();
                } else {
                    bookedTripViewData = null;
                }
                bookedTripVisible = bookedTripViewData != null;
            } else {
                bookedTripViewData = null;
                bookedTripVisible = false;
            }
            // Slot 10: priceState feeds the additional info view, which is separate from the
            // additional data card bound from vehicleState in slot 11.
            if ((j & 50176) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.priceState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(10, mutableLiveData);
                if (mutableLiveData != null) {
                    priveRex = (PriveRex) mutableLiveData.getValue();
                } else {
                    priveRex = null;
                }
            } else {
                priveRex = null;
            }
            if ((j & 51200) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.vehicleState;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(11, mutableLiveData);
                if (mutableLiveData != null) {
                    list = (List) mutableLiveData.getValue();
                } else {
                    list = null;
                }
                // A non-null list, even an empty one, marks the additional data card visible.
                additionalDataVisible = list != null;
            } else {
                list = null;
                additionalDataVisible = false;
            }
            if ((j & 53248) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.infoCard;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(12, mutableLiveData);
                if (mutableLiveData != null) {
                    rentalStartEndCardDto = (RentalStartEndCardDto) mutableLiveData.getValue();
                } else {
                    rentalStartEndCardDto = null;
                }
                rentalStartEndVisible = rentalStartEndCardDto != null;
            } else {
                rentalStartEndCardDto = null;
                rentalStartEndVisible = false;
            }
            if ((j & 57344) != 0) {
                MutableLiveData mutableLiveData;
                if (bookingDetailViewModel != null) {
                    mutableLiveData = bookingDetailViewModel.selectedTab;
                } else {
                    mutableLiveData = null;
                }
                updateLiveDataRegistration(13, mutableLiveData);
                // selectedTab's Boolean, with null read as false, sets only the rider card's
                // visibility.
                riderCardVisible = ViewDataBinding.safeUnbox(mutableLiveData != null ? (Boolean) mutableLiveData.getValue() : null);
            } else {
                riderCardVisible = false;
            }
        } else {
            list = null;
            additionalDataVisible = false;
            riderCardVisible = false;
            priveRex = null;
            loading = false;
            bookingDetailPaymentCard = null;
            bookingErrorViewDto = null;
            authorizationsCardVisible = false;
            rideStatusVisible = false;
            rentalActiveVisible = false;
            offerSummary = null;
            eventForwarder = null;
            rideStatusViewData = null;
            bookedTripVisible = false;
            rentalStartEndCardDto = null;
            rentalStartEndVisible = false;
            rentalActiveCardDto = null;
            bookedTripViewData = null;
            chipVisible = false;
            productAuthorizations = null;
        }
        // 51200 is bits 14, 15 and 11; the list is passed on as read, so setData receives null
        // when vehicleState holds null or there is no view model.
        if ((j & 51200) != 0) {
            BookingAdditionalDataView bookingAdditionalDataView = this.bookingAdditionalData;
            bookingAdditionalDataView.setData(list);
            BindingAdapters.setVisible(this.additionalDataCard, additionalDataVisible);
        }
        // Bit 15 alone: the button labels, taken from fixed string resources, and the click
        // listeners are bound only after invalidateAll, not on a view model change; the listeners
        // look up the view model when clicked, so they need no rebinding.
        if ((j & 32768) != 0) {
            FluidGoButton fluidGoButton = this.fdgbOverviewBook;
            FluidGoButton.bind(fluidGoButton, fluidGoButton.getResources().getString(2131886512), Boolean.TRUE, null, this.primaryAction);
            FluidGoButton fluidGoButton2 = this.goButton;
            // goButton gets a label and no listener, so only the overview button and the chip
            // route clicks to onClick.
            FluidGoButton.bind(fluidGoButton2, fluidGoButton2.getResources().getString(2131886581), Boolean.TRUE, null, null);
            this.chip.setOnClickListener(this.secondaryAction);
        }
        // Both app bars receive the same loading flag from slot 0.
        if ((j & 49153) != 0) {
            this.bottomSheetAppBar.setLoading(loading);
            this.searchTabAppBar.setLoading(loading);
        }
        if ((j & 57344) != 0) {
            BindingAdapters.setVisible(this.riderCard, riderCardVisible);
        }
        if ((j & 49184) != 0) {
            // The same OfferSummary from unlockState feeds both the driver view and the vehicle
            // view.
            this.driverView.setData(offerSummary);
            this.vehicleView.setDto(offerSummary);
        }
        if ((j & 49152) != 0) {
            // Runs on bits 14 and 15 only, so the navigation callback is replaced together with
            // the view model, and is null when there is no view model.
            this.vehicleView.setNavigationCallback(eventForwarder);
        }
        if ((j & 50176) != 0) {
            this.additionalInfoView.setData(priveRex);
        }
        if ((j & 49408) != 0) {
            this.paymentView.setData(bookingDetailPaymentCard);
        }
        if ((j & 49160) != 0) {
            this.errorView.setData(bookingErrorViewDto);
        }
        if ((j & 49154) != 0) {
            BindingAdapters.setVisible(this.authorizationsCard, authorizationsCardVisible);
        }
        // In each of these blocks visibility is set before the data; a view whose data is null is
        // marked not visible but still receives the null.
        if ((j & 49280) != 0) {
            BindingAdapters.setVisible(this.rideStatusView, rideStatusVisible);
            this.rideStatusView.setData(rideStatusViewData);
        }
        if ((j & 49168) != 0) {
            BindingAdapters.setVisible(this.rentalActiveView, rentalActiveVisible);
            this.rentalActiveView.setData(rentalActiveCardDto);
        }
        if ((j & 53248) != 0) {
            BindingAdapters.setVisible(this.rentalStartEndView, rentalStartEndVisible);
            this.rentalStartEndView.setData(rentalStartEndCardDto);
        }
        if ((j & 49664) != 0) {
            BindingAdapters.setVisible(this.tripView, bookedTripVisible);
            this.tripView.setData(bookedTripViewData);
        }
        if ((j & 49216) != 0) {
            this.authorizationsView.setData(productAuthorizations);
        }
        // The chip's listener is set on bit 15 only, while its visibility follows slot 2 on every
        // change.
        if ((j & 49156) != 0) {
            BindingAdapters.setVisible(this.chip, chipVisible);
        }
    }

    /**
     * True while any bit is set, including bits raised after the last pass took the mask.
     */
    @Override // databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Replaces the mask with bit 15 alone rather than adding to it; because bit 15 is in every
     * test, the next pass still re-reads every slot and rebinds the listeners.
     */
    @Override // databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * Called with the registration slot i and a field id i2; only field id 0 counts, and any other
     * id returns false. A known slot sets bit 1 << i (slot 13 sets 8192) and returns true; an
     * unknown slot returns false.
     */
    @Override // databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                break;
            }
            case 1: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                break;
            }
            case 2: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                break;
            }
            case 3: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                break;
            }
            case 4: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                break;
            }
            case 5: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                break;
            }
            case 6: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                break;
            }
            case 7: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                break;
            }
            case 8: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                break;
            }
            case 9: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                break;
            }
            case 10: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                break;
            }
            case 11: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                break;
            }
            case 12: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                break;
            }
            case 13: {
                LiveData liveData = (LiveData) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                break;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Accepts only variable id 17, storing it as the view model; other ids return false and change
     * nothing. Bit 14 is in every test in executeBindings, so the next pass re-registers all 14
     * slots against the new view model's LiveData and rebuilds the forwarder. A value that is not
     * a BookingDetailViewModel throws ClassCastException; null is stored and the next pass binds
     * defaults.
     */
    @Override // databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (17 != i) {
            return false;
        }
        this.mPISViewModel = (BookingDetailViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 16384;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}
