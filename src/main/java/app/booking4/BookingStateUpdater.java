/*
 * Turns the view model's current booking data into view state for a booking detail screen in one
 * pass that never suspends. The constructor captures the view model and three selections, and
 * create and invoke run a fresh copy of the body. The body pushes values into the view model's
 * LiveData holders in a fixed order: the selections, cancelability, ticket media prefetch, the
 * error panel, the product summary, the ride status card, ticket authorizations, detail rows and
 * the payment card. It ends by setting loading to false. Each section rereads vm.bookingData, and
 * most null-check every step down the object chain.
 */
package app.booking4;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import app.availability3.AppHelpers;
import app.booking.error.BookingErrorViewDto;
import app.booking.tree.JsonTreeBuilder;
import app.booking3.BookingUtils;
import app.booking5.GenericProduct;
import app.booking5.OfferSummary;
import app.booking5.ProductDetailsUIData;
import app.duration.DateFormatter;
import app.parking.card.ParkingCardData;
import app.payment2.BookingDetailPaymentCard;
import app.ride.RideCardMode;
import app.ride.RideStatusSwitchMap;
import app.ride.RideStatusViewData;
import app.shared.util.SharedHelpers;
import app.strings.ResourceStrings;
import app.ticket.ui.ProductAuthorizations;
import app.trip.BookedTripViewData;
import app.ui.common2.AppUiUtils;
import app.ui.product.DetailItem;
import kotlin.ResultKt;
import app.units.MeasureFormatter;

import com.quavatra.biz.api.msc.model.Address;
import com.quavatra.biz.api.msc.model.AddressCustomer;
import com.quavatra.biz.api.msc.model.PriveRex;
import com.quavatra.biz.api.msc.model.PriveRexRideDetails;
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorization;
import com.quavatra.biz.api.msc.model.PriveRexTicketAuthorizationPayloadImageUrls;
import com.quavatra.biz.api.msc.model.PriveRexVehicleDetails;
import com.quavatra.biz.api.msc.model.Booking;
import com.quavatra.biz.api.msc.model.BookingCompletionState;
import com.quavatra.biz.api.msc.model.BookingCustomer;
import com.quavatra.biz.api.msc.model.BookingData;
import com.quavatra.biz.api.msc.model.BookingError;
import com.quavatra.biz.api.msc.model.BookingState;
import com.quavatra.biz.api.msc.model.CostCenter;
import com.quavatra.biz.api.msc.model.Driver;
import com.quavatra.biz.api.msc.model.EffectiveCostsDetails;
import com.quavatra.biz.api.msc.model.LabeledMultiPrice;
import com.quavatra.biz.api.msc.model.LocationProduct;
import com.quavatra.biz.api.msc.model.Msp;
import com.quavatra.biz.api.msc.model.ProductType;
import com.quavatra.biz.api.msc.model.RideStatus;
import com.quavatra.biz.api.msc.model.TimeWindow;
import com.quavatra.biz.api.msc.model.Tsp;
import com.quavatra.biz.api.msc.model.Vehicle;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * A two-argument coroutine body. Its invokeSuspend only ever returns Unit.INSTANCE, so a caller
 * never sees a suspension.
 */
public final class BookingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Trip selection handed to vm.messageState at the start of invokeSuspend.
     */
    public final BookedTripViewData bookingSelection;
    /**
     * View model whose bookingData, tsp and msp are read and whose state holders are written. This
     * task shares it with the view model's other code.
     */
    public final BookingDetailViewModel viewModel;
    /**
     * Product selection handed to vm.refreshState.
     */
    public final ProductDetailsUIData tspSelection;
    /**
     * Optional value that reaches vm.navigationState only when it is non-null.
     */
    public final ParkingCardData pendingExtra;

    /**
     * Arity 2 matches Function2, and completion is the continuation that receives this body's
     * result.
     */
    public BookingStateUpdater(BookingDetailViewModel viewModel, BookedTripViewData bookingSelection, ProductDetailsUIData tspSelection, ParkingCardData pendingExtra, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.bookingSelection = bookingSelection;
        this.tspSelection = tspSelection;
        this.pendingExtra = pendingExtra;
    }

    /**
     * Ignores value and builds a new instance with the same captured view model and selections,
     * bound to the given completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProductDetailsUIData tspSelection = this.tspSelection;
        ParkingCardData pendingExtra = this.pendingExtra;
        return new BookingStateUpdater(this.viewModel, this.bookingSelection, tspSelection, pendingExtra, completion);
    }

    /**
     * The scope is cast to CoroutineScope only to satisfy create. The copy runs at once, and
     * invoke returns Unit whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        BookingStateUpdater instance = (BookingStateUpdater) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        instance.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is touched.
        ResultKt.throwOnFailure(result);

        BookingDetailViewModel vm = this.viewModel;
        // The view model's own tsp goes first, followed by the captured trip and product
        // selections.
        vm.supportState.j(vm.tsp);
        vm.messageState.j(this.bookingSelection);
        vm.refreshState.j(this.tspSelection);

        ParkingCardData pendingExtra = this.pendingExtra;
        if (pendingExtra != null) {
            vm.navigationState.j(pendingExtra);
        }

        // The price holder is fed only when booking data, its booking and its PriveRex all exist;
        // otherwise it keeps its previous value.
        BookingData bookingData1 = vm.bookingData;
        if (bookingData1 != null) {
            Booking booking = bookingData1.getBooking();
            if (booking != null) {
                PriveRex priveRex = booking.getPriveRex();
                if (priveRex != null) {
                    vm.priceState.j(priveRex);
                }
            }
        }

        LiveData cancelableState = vm.selectedTab;
        BookingData bookingData2 = vm.bookingData;
        // A booking counts as cancelable unless the data explicitly says otherwise, so both a
        // missing bookingData and a null getCancelable() give TRUE.
        Boolean isCancelable = Boolean.TRUE;
        if (bookingData2 != null) {
            Boolean cancelable = bookingData2.getCancelable();
            if (cancelable != null) isCancelable = cancelable;
        }
        cancelableState.j(isCancelable);

        // Prefetch all ticket images; videos are handled by a separate task
        List auths = com.google.firebase.messaging.r_2.O(vm.bookingData);
        // With a null list nothing is prefetched or launched.
        if (auths != null) {
            ArrayList imageUrls = new ArrayList<>();
            for (Object obj : (Iterable<PriveRexTicketAuthorization>) auths) {
                PriveRexTicketAuthorization auth = (PriveRexTicketAuthorization) obj;
                PriveRexTicketAuthorizationPayloadImageUrls imgUrls = auth.getPayloadImageUrls();
                // The expired, future and valid lists are each null when the authorization has no
                // payload image URLs.
                List expired = imgUrls != null ? imgUrls.getExpired() : null;
                imgUrls = auth.getPayloadImageUrls();
                List future = imgUrls != null ? imgUrls.getFuture() : null;
                imgUrls = auth.getPayloadImageUrls();
                List valid = imgUrls != null ? imgUrls.getValid() : null;
                List combined = lj.k_2.i0(new List[]{expired, future, valid});
                lj.s_2.r0(imageUrls, combined);
            }
            ArrayList<String> copy = (ArrayList<String>) lj.o_2.o0(imageUrls);
            for (String url : copy) {
                // The extension check is case-sensitive, so "clip.mp4" goes to the video task and
                // "clip.MP4" takes the image path.
                if (kotlin.text.StringsKt.endsWith(url, ".mp4", false)) {
                    // Each video URL gets its own BookingRefreshTask in the view model scope, so
                    // these launches are cancelled with the view model and do not block this pass.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookingRefreshTask(vm, url, null));
                } else {
                    com.squareup.picasso.Picasso.c().d(url).b();
                }
            }
        }

        BookingData bookingData3 = vm.bookingData;
        BookingState bookingState = bookingData3 != null ? bookingData3.getState() : null;
        BookingData bookingData4 = vm.bookingData;
        BookingCompletionState completionReason = bookingData4 != null ? bookingData4.getCompletionReason() : null;
        // returnState is set only for a completed booking whose completion reason is CANCELLED. In
        // every other case it is left untouched, never set to false.
        if (bookingState == BookingState.COMPLETED && completionReason == BookingCompletionState.CANCELLED) {
            vm.returnState.j(Boolean.TRUE);
        }

        // The support hotline cleaned here is used only in the error DTO below.
        Tsp hotlineTsp = vm.tsp;
        String cleaned;
        if (hotlineTsp != null) {
            String contact = hotlineTsp.getSupportHotline();
            if (contact != null) {
                boolean isTelLink = true;
                // A null contact never reaches this line. An empty contact is passed through as
                // the empty string.
                if (TextUtils.isEmpty(contact) || !contact.startsWith("tel:")) isTelLink = false;
                // String.replace removes every "tel:" occurrence, not only the prefix. For
                // example, "tel:0123" becomes "0123".
                cleaned = isTelLink ? contact.replace("tel:", "") : contact;
            } else cleaned = null;
        } else cleaned = null;

        // isError comes from lj.m_2.D0, given the ERROR and FAILED states and the current state.
        // It picks between the error DTO and null below.
        Iterable errorDonts = (Iterable) lj.n_2.h0(new BookingState[]{BookingState.ERROR, BookingState.FAILED});
        BookingData bookingData5 = vm.bookingData;
        BookingState currentState = bookingData5 != null ? bookingData5.getState() : null;
        boolean isError = lj.m_2.D0(errorDonts, currentState);

        LiveData mapState = vm.mapState;
        if (isError) {
            // Resolve title
            String title = null;
            BookingData bd6 = vm.bookingData;
            BookingState st = bd6 != null ? bd6.getState() : null;
            if (st != null) {
                // Both the title and supportTitle switches index BookingStateMapping by ordinal. A
                // state that maps to neither case 1 nor case 2 leaves the string null.
                switch (BookingStateMapping.bookingStateSwitchMap[st.ordinal()]) {
                    case 1: title = ResourceStrings.getString(AppHelpers.resources, 2131886532, "getString(...)"); break;
                    case 2: title = ResourceStrings.getString(AppHelpers.resources, 2131886530, "getString(...)"); break;
                }
            }

            // Resolve message
            String msg = null;
            BookingData bd7 = vm.bookingData;
            if (bd7 != null) {
                // The message is the server-provided error text as is, and it is null when
                // bookingData has no error.
                BookingError err = bd7.getError();
                if (err != null) msg = err.getMessage();
            }

            // Resolve supportTitle
            String supportTitle = null;
            BookingData bd8 = vm.bookingData;
            BookingState st2 = bd8 != null ? bd8.getState() : null;
            if (st2 != null) {
                switch (BookingStateMapping.bookingStateSwitchMap[st2.ordinal()]) {
                    case 1: supportTitle = ResourceStrings.getString(AppHelpers.resources, 2131886531, "getString(...)"); break;
                    case 2: supportTitle = ResourceStrings.getString(AppHelpers.resources, 2131886528, "getString(...)"); break;
                }
            }

            // Resolve hasSupport
            BookingData bd9 = vm.bookingData;
            BookingState currentState2 = bd9 != null ? bd9.getState() : null;
            // The support option is offered only for ERROR, not for FAILED, even though both reach
            // this branch.
            boolean hasSupport = (currentState2 == BookingState.ERROR);

            BookingData bd10 = vm.bookingData;
            String bookingId = bd10 != null ? bd10.getBookingId() : null;

            Msp msp = vm.msp;
            String tspTitle = msp != null ? msp.getTitle() : null;

            // Discriminator 1 separates this handler from the payment card's handler, which is
            // built with 2.
            BookingEventHandler handler = new BookingEventHandler(vm, 1);
            mapState.j(new BookingErrorViewDto(title, msg, supportTitle, hasSupport, bookingId, cleaned, tspTitle, handler));
        } else {
            // Writing null when not in error clears any error panel left over from an earlier
            // pass.
            mapState.j(null);
        }

        BookingData bookingData6 = vm.bookingData;
        // The summary is built whenever a booking exists, even if its PriveRex is null. Without a
        // booking, unlockState keeps its old value.
        OfferSummary unlockSummary = null;
        if (bookingData6 != null) {
            Booking b = bookingData6.getBooking();
            if (b != null) {
                GenericProduct product = SharedHelpers.buildProductItem(b.getPriveRex(), b.getTspId());
                Tsp localTsp = vm.tsp;
                unlockSummary = new OfferSummary(product, localTsp);
            }
        }
        if (unlockSummary != null) {
            vm.unlockState.j(unlockSummary);
        }

        boolean showStops = false;
        BookingData bookingData7 = vm.bookingData;
        if (bookingData7 != null) {
            Booking booking = bookingData7.getBooking();
            if (booking != null) {
                PriveRex priveRex = booking.getPriveRex();
                if (priveRex != null) {
                    ProductType pType = priveRex.getProductType();
                    // Only ProductType.RIDE gets a status card. RIDE_SHARING and every other type
                    // leave rsvd null.
                    showStops = (pType == ProductType.RIDE);
                }
            }
        }

        LiveData actions = vm.actions;
        RideStatusViewData rsvd = null;

        if (showStops) {
            BookingData bookingData8 = vm.bookingData;
            if (bookingData8 != null) {
                Booking booking = bookingData8.getBooking();
                if (booking != null) {
                    PriveRex priveRex = booking.getPriveRex();
                    if (priveRex != null) {
                        PriveRexRideDetails rideDetails = priveRex.getRideDetails();
                        RideStatus rideStatus = rideDetails != null ? rideDetails.getRideStatus() : null;

                        // -1 when the ride has no status
                        int statusCode = -1;
                        if (rideStatus != null) {
                            // RideStatusSwitchMap turns the enum ordinal into the case numbers
                            // used by the switch below.
                            statusCode = RideStatusSwitchMap.rideStatusSwitchMap[rideStatus.ordinal()];
                        }

                        RideCardMode textColorRes = null;
                        Integer colorRes = null;
                        String prefix = null;
                        String address = null;
                        String timeWindow = null;
                        // Cards are shown by default. Only the no-status case and cases 11 to 13
                        // can hide them.
                        boolean showCard = true;

                        switch (statusCode) {
                            // Case 6 sets only the mode, so the card carries null prefix, color,
                            // address and time text.
                            case 6:
                                textColorRes = RideCardMode.COMPLETED;
                                break;
                            // Fixed-text cases (1, 10, 4 and 5) take both prefix and address from
                            // resources and have no time text.
                            case 1:
                                textColorRes = RideCardMode.STATUS_SUBTEXT;
                                colorRes = 2131034141;
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887940, "getString(...)");
                                address = ResourceStrings.getString(AppHelpers.resources, 2131887938, "getString(...)");
                                break;
                            // Here prefix and address use the same resource id, so both lines show
                            // the same text.
                            case 10:
                                textColorRes = RideCardMode.STATUS_SUBTEXT;
                                colorRes = 2131034328;
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887943, "getString(...)");
                                address = ResourceStrings.getString(AppHelpers.resources, 2131887943, "getString(...)");
                                break;
                            // Case 2 shows the origin name, and case 3 shows the destination name,
                            // each with no address fallback.
                            case 2: {
                                textColorRes = RideCardMode.STATUS_SUBTEXT;
                                colorRes = 2131034241;
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887928, "getString(...)");
                                LocationProduct startParams = priveRex.getOrigin();
                                if (startParams != null) {
                                    address = startParams.getName();
                                }
                                break;
                            }
                            case 3: {
                                textColorRes = RideCardMode.STATUS_SUBTEXT;
                                colorRes = 2131034241;
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887926, "getString(...)");
                                LocationProduct endParams = priveRex.getDestination();
                                if (endParams != null) {
                                    address = endParams.getName();
                                }
                                break;
                            }
                            case -1: {
                                // Without a status the ride is only shown while its drop-off time lies ahead
                                showCard = false;
                                PriveRexRideDetails details = priveRex.getRideDetails();
                                OffsetDateTime odt = details != null ? details.getDropTime() : null;
                                // An exact drop time takes precedence; the end of the drop window
                                // is the fallback.
                                if (odt == null) {
                                    PriveRexRideDetails rd = priveRex.getRideDetails();
                                    TimeWindow tw = rd != null ? rd.getDropWindow() : null;
                                    if (tw != null) odt = tw.getEnd();
                                }
                                if (odt != null) {
                                    DateFormatter dateFormatter = DateFormatter.INSTANCE;
                                    // The comparison is strict, so a drop time equal to now keeps
                                    // the card hidden. A card with no drop time and no window is
                                    // also hidden.
                                    if (odt.toInstant().compareTo(DateFormatter.now()) > 0) {
                                        showCard = true;
                                        textColorRes = RideCardMode.IN_PROGRESS;
                                        PriveRexRideDetails rd2 = priveRex.getRideDetails();
                                        OffsetDateTime dt = rd2 != null ? rd2.getDropTime() : null;
                                        // The time text is the exact drop time if known; otherwise
                                        // the window start and end, formatted separately and
                                        // passed with "~" as separator.
                                        if (dt != null) {
                                            timeWindow = DateFormatter.formatTime(dt, false);
                                        } else {
                                            PriveRexRideDetails rd3 = priveRex.getRideDetails();
                                            TimeWindow tw2 = rd3 != null ? rd3.getDropWindow() : null;
                                            if (tw2 != null) {
                                                String[] parts = {DateFormatter.formatTime(tw2.getStart(), false), DateFormatter.formatTime(tw2.getEnd(), false)};
                                                timeWindow = lj.m_2.R0((Iterable) lj.n_2.h0(parts), "~", null, null, null, 62);
                                            }
                                        }
                                        LocationProduct dest = priveRex.getDestination();
                                        String n = dest != null ? dest.getName() : null;
                                        // The destination's own name wins, with its address name
                                        // as the fallback. Both can be null, which leaves address
                                        // null.
                                        if (n == null) {
                                            LocationProduct dest2 = priveRex.getDestination();
                                            if (dest2 != null) {
                                                Address addr = dest2.getAddress();
                                                if (addr != null) address = addr.getName();
                                            }
                                        } else {
                                            address = n;
                                        }
                                    }
                                }
                                break;
                            }
                            // Case 7 fills the card the same way as the no-status case, but
                            // without the future check, so the card always shows.
                            case 7: {
                                textColorRes = RideCardMode.IN_PROGRESS;
                                PriveRexRideDetails rd2 = priveRex.getRideDetails();
                                OffsetDateTime dt = rd2 != null ? rd2.getDropTime() : null;
                                if (dt != null) {
                                    timeWindow = DateFormatter.formatTime(dt, false);
                                } else {
                                    PriveRexRideDetails rd3 = priveRex.getRideDetails();
                                    TimeWindow tw2 = rd3 != null ? rd3.getDropWindow() : null;
                                    if (tw2 != null) {
                                        String[] parts = {DateFormatter.formatTime(tw2.getStart(), false), DateFormatter.formatTime(tw2.getEnd(), false)};
                                        timeWindow = lj.m_2.R0((Iterable) lj.n_2.h0(parts), "~", null, null, null, 62);
                                    }
                                }
                                LocationProduct dest = priveRex.getDestination();
                                String n = dest != null ? dest.getName() : null;
                                if (n == null) {
                                    LocationProduct dest2 = priveRex.getDestination();
                                    if (dest2 != null) {
                                        Address addr = dest2.getAddress();
                                        if (addr != null) address = addr.getName();
                                    }
                                } else {
                                    address = n;
                                }
                                break;
                            }
                            // Cases 8 and 9 share one pickup layout and differ only in the prefix
                            // resource and color. The address is the origin name, falling back to
                            // the origin address name.
                            case 8: {
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887925, "getString(...)");
                                colorRes = 2131035089;
                                String orig = null;
                                LocationProduct startParams = priveRex.getOrigin();
                                if (startParams != null) orig = startParams.getName();
                                if (orig == null) {
                                    LocationProduct startParams2 = priveRex.getOrigin();
                                    if (startParams2 != null) {
                                        Address addr2 = startParams2.getAddress();
                                        if (addr2 != null) orig = addr2.getName();
                                    }
                                }
                                address = orig;
                                // Integer.MAX_VALUE means no pickup time is known. It keeps
                                // minutes above the threshold, so such rides take the PICK_FUTURE
                                // branch.
                                int minutes = Integer.MAX_VALUE;
                                PriveRexRideDetails rd4 = priveRex.getRideDetails();
                                OffsetDateTime start = rd4 != null ? rd4.getPickTime() : null;
                                if (start == null) {
                                    PriveRexRideDetails rd5 = priveRex.getRideDetails();
                                    TimeWindow tw3 = rd5 != null ? rd5.getPickWindow() : null;
                                    if (tw3 != null) start = tw3.getStart();
                                }
                                if (start != null) {
                                    DateFormatter df = DateFormatter.INSTANCE;
                                    // Minutes are counted until the pick time, or until the pick
                                    // window start when there is no pick time. The count goes
                                    // through AppUiUtils.clampNonNegative and is then cast to int.
                                    minutes = (int) AppUiUtils.clampNonNegative(DateFormatter.durationUntil(start, false).toMinutes());
                                }
                                // The threshold is inclusive: 10 minutes gives PICK_SOON with the
                                // minute count formatted into the text, while 11 gives PICK_FUTURE
                                // with the clock time or pick window as text.
                                if (minutes <= 10) {
                                    textColorRes = RideCardMode.PICK_SOON;
                                    Object[] args = new Object[]{minutes};
                                    timeWindow = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131887121, "getString(...)");
                                } else {
                                    textColorRes = RideCardMode.PICK_FUTURE;
                                    PriveRexRideDetails rd6 = priveRex.getRideDetails();
                                    OffsetDateTime dp = rd6 != null ? rd6.getPickTime() : null;
                                    if (dp != null) {
                                        timeWindow = DateFormatter.formatTime(dp, false);
                                    } else {
                                        PriveRexRideDetails rd7 = priveRex.getRideDetails();
                                        TimeWindow tw4 = rd7 != null ? rd7.getPickWindow() : null;
                                        if (tw4 != null) {
                                            String[] parts = {DateFormatter.formatTime(tw4.getStart(), false), DateFormatter.formatTime(tw4.getEnd(), false)};
                                            timeWindow = lj.m_2.R0((Iterable) lj.n_2.h0(parts), "~", null, null, null, 62);
                                        }
                                    }
                                }
                                break;
                            }
                            // Same steps as case 8, with its own prefix resource and color.
                            case 9: {
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887951, "getString(...)");
                                colorRes = 2131034241;
                                String rdy = null;
                                LocationProduct startParams3 = priveRex.getOrigin();
                                if (startParams3 != null) rdy = startParams3.getName();
                                if (rdy == null) {
                                    LocationProduct startParams4 = priveRex.getOrigin();
                                    if (startParams4 != null) {
                                        Address addr3 = startParams4.getAddress();
                                        if (addr3 != null) rdy = addr3.getName();
                                    }
                                }
                                address = rdy;
                                int minutes = Integer.MAX_VALUE;
                                PriveRexRideDetails rd8 = priveRex.getRideDetails();
                                OffsetDateTime start = rd8 != null ? rd8.getPickTime() : null;
                                if (start == null) {
                                    PriveRexRideDetails rd9 = priveRex.getRideDetails();
                                    TimeWindow tw5 = rd9 != null ? rd9.getPickWindow() : null;
                                    if (tw5 != null) start = tw5.getStart();
                                }
                                if (start != null) {
                                    DateFormatter dfr = DateFormatter.INSTANCE;
                                    minutes = (int) AppUiUtils.clampNonNegative(DateFormatter.durationUntil(start, false).toMinutes());
                                }
                                if (minutes <= 10) {
                                    textColorRes = RideCardMode.PICK_SOON;
                                    Object[] args = new Object[]{minutes};
                                    timeWindow = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131887121, "getString(...)");
                                } else {
                                    textColorRes = RideCardMode.PICK_FUTURE;
                                    PriveRexRideDetails rd10 = priveRex.getRideDetails();
                                    OffsetDateTime dp2 = rd10 != null ? rd10.getPickTime() : null;
                                    if (dp2 != null) {
                                        timeWindow = DateFormatter.formatTime(dp2, false);
                                    } else {
                                        PriveRexRideDetails rd11 = priveRex.getRideDetails();
                                        TimeWindow tw6 = rd11 != null ? rd11.getPickWindow() : null;
                                        if (tw6 != null) {
                                            String[] parts = {DateFormatter.formatTime(tw6.getStart(), false), DateFormatter.formatTime(tw6.getEnd(), false)};
                                            timeWindow = lj.m_2.R0((Iterable) lj.n_2.h0(parts), "~", null, null, null, 62);
                                        }
                                    }
                                }
                                break;
                            }
                            case 4:
                                textColorRes = RideCardMode.STATUS_SUBTEXT;
                                colorRes = 2131034328;
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887949, "getString(...)");
                                address = ResourceStrings.getString(AppHelpers.resources, 2131887947, "getString(...)");
                                break;
                            case 5:
                                textColorRes = RideCardMode.STATUS_SUBTEXT;
                                colorRes = 2131034328;
                                prefix = ResourceStrings.getString(AppHelpers.resources, 2131887946, "getString(...)");
                                address = ResourceStrings.getString(AppHelpers.resources, 2131887944, "getString(...)");
                                break;
                            // Cases 11 to 13 produce no card, so actions receives null just as for
                            // non-ride products.
                            case 11:
                            case 12:
                            case 13:
                                showCard = false;
                                break;

                            // Any other mapped status keeps showCard true and builds a card whose
                            // fields are all null.
                            default:
                                break;
                        }
                        if (showCard) {
                            rsvd = new RideStatusViewData(textColorRes, prefix, colorRes, address, timeWindow);
                        }
                    }
                }
            }
        }
        // actions is always written: null when there is no ride card, which clears a card from an
        // earlier pass.
        actions.j(rsvd);

        // Both refreshes run after the ride card is published and before ticket authorizations and
        // detail rows are built.
        vm.updateHeader();
        vm.updateInfoCard(true);

        // The list's elements are the PriveRexTicketAuthorization items iterated above. An empty
        // list leaves tripState untouched.
        List tix = com.google.firebase.messaging.r_2.O(vm.bookingData);
        if (tix != null && !tix.isEmpty()) {
            List localTix = com.google.firebase.messaging.r_2.O(vm.bookingData);
            if (localTix != null) {
                LiveData tripState = vm.tripState;
                String tempTitle = null;
                BookingData bookingData10 = vm.bookingData;
                if (bookingData10 != null) {
                    Booking booking = bookingData10.getBooking();
                    if (booking != null) {
                        PriveRex priveRex = booking.getPriveRex();
                        if (priveRex != null) {
                            Tsp localTsp = vm.tsp;
                            String operatorName = localTsp != null ? localTsp.getTitle() : null;
                            ProductType productType = priveRex.getProductType();

                            String productTitle = null;
                            // The title falls back step by step by product type. Each fallback
                            // that formats operatorName is skipped when the Tsp has no title,
                            // which can leave the title null.
                            switch (productType) {
                                case RIDE:
                                case RIDE_SHARING:
                                    PriveRexRideDetails rideDetails = priveRex.getRideDetails();
                                    Driver driver = rideDetails != null ? rideDetails.getDriver() : null;
                                    String driverName = driver != null ? driver.getName() : null;
                                    if (driverName != null) {
                                        Object[] args = new Object[]{driverName};
                                        productTitle = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131887920, "getString(...)");
                                    } else {
                                        productTitle = priveRex.getName();
                                        // Rides without a driver name use the product name first,
                                        // then the operator name formatted with the same resource
                                        // as the driver.
                                        if (productTitle == null && operatorName != null) {
                                            Object[] args = new Object[]{operatorName};
                                            productTitle = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131887920, "getString(...)");
                                        }
                                    }
                                    break;
                                // For vehicles, a null product name falls back to
                                // BookingUtils.getVehicleName, then to the operator name with a
                                // vehicle-specific resource.
                                case VEHICLE:
                                    productTitle = priveRex.getName();
                                    if (productTitle == null) {
                                        PriveRexVehicleDetails vehicleDetails = priveRex.getVehicleDetails();
                                        Vehicle vehicle = vehicleDetails != null ? vehicleDetails.getVehicle() : null;
                                        if (vehicle != null) {
                                            productTitle = BookingUtils.getVehicleName(vehicle);
                                        }
                                        if (productTitle == null && operatorName != null) {
                                            Object[] args = new Object[]{operatorName};
                                            productTitle = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131888159, "getString(...)");
                                        }
                                    }
                                    break;
                                default:
                                    productTitle = priveRex.getName();
                                    break;
                            }
                            tempTitle = productTitle;
                        }
                    }
                }
                // The title may be null here. The authorization list and the view model's
                // trustedTimeProvider are passed along with it.
                tripState.j(new ProductAuthorizations(tempTitle, localTix, vm.trustedTimeProvider));
            }
        }

        // The order of the steps below fixes the order in which detail rows are handed to
        // treeBuilder. Booking reference and customer address are appended straight to
        // treeBuilder.entries.
        BookingData bookingData11 = vm.bookingData;
        if (bookingData11 != null) {
            LiveData vehicleState = vm.vehicleState;
            JsonTreeBuilder treeBuilder = new JsonTreeBuilder(bookingData11);

            String impact = null;
            Booking bookingText = bookingData11.getBooking();
            if (bookingText != null) {
                PriveRex prod = bookingText.getPriveRex();
                if (prod != null) {
                    Number co2Num = prod.getCarbonEmissions();
                    if (co2Num != null) {
                        // Number.intValue truncates, so 12.7 becomes 12 before MeasureFormatter
                        // formats the mass.
                        Object[] args = new Object[]{MeasureFormatter.formatMass(co2Num.intValue())};
                        impact = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131886329, "getString(...)");
                    }
                }
            }
            if (impact != null) {
                treeBuilder.addResource(2131886519, impact);
            }

            // The calories row appears only when the PriveRex reports calories, and the count is
            // truncated the same way.
            Number caloriesNum = (bookingText != null && bookingText.getPriveRex() != null) ? bookingText.getPriveRex().getCalories() : null;
            if (caloriesNum != null) {
                int cals = caloriesNum.intValue();
                Object[] args = new Object[]{cals};
                String caloriesFormatted = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131886541, "getString(...)");
                treeBuilder.addResource(2131886540, caloriesFormatted);
            }

            // The booking id row is added without a null check, unlike the optional rows around
            // it.
            treeBuilder.addResource(2131886480, bookingData11.getBookingId());

            String headerTspTitle;
            Tsp tspItemNode = vm.tsp;
            String tspTitle = tspItemNode != null ? tspItemNode.getTitle() : null;
            // The label for the external reference includes the Tsp title when there is one;
            // otherwise a generic label is used.
            if (tspTitle != null) {
                Object[] args = new Object[]{tspTitle};
                headerTspTitle = app.model.AppHelpers.getFormattedString(AppHelpers.resources, args, 1, 2131886604, "getString(...)");
            } else {
                headerTspTitle = ResourceStrings.getString(AppHelpers.resources, 2131886479, "getString(...)");
            }

            // No reference row is added when the booking has no external reference.
            String externalRef = bookingText != null ? bookingText.getBookingReference() : null;
            List entries = treeBuilder.entries;
            if (externalRef != null) {
                DetailItem ref = new DetailItem();
                ref.title = headerTspTitle;
                ref.value = externalRef;
                entries.add(ref);
            }

            String addrStr = null;
            BookingCustomer customer = bookingText != null ? bookingText.getCustomer() : null;
            if (customer != null) {
                AddressCustomer addrCust = customer.getAddress();
                if (addrCust != null) {
                    // Postal code and city form the innermost group, then the country, then the
                    // two address lines. The separator strings passed at each level are a space, a
                    // comma with a space, and a newline.
                    String[] parts = {addrCust.getAddressLine1(), addrCust.getAddressLine2(),
                            lj.m_2.R0((Iterable) lj.n_2.h0(new String[]{lj.m_2.R0((Iterable) lj.n_2.h0(new String[]{addrCust.getPostalCode(), addrCust.getCity()}), " ", null, null, null, 62), addrCust.getCountry()}), ", ", null, null, null, 62)
                    };
                    addrStr = lj.m_2.R0((Iterable) lj.n_2.h0(parts), "\n", null, null, null, 62);
                }
            }
            if (addrStr != null) {
                String addressTitle = ResourceStrings.getString(AppHelpers.resources, 2131886478, "getString(...)");
                DetailItem item = new DetailItem();
                item.title = addressTitle;
                item.value = addrStr;
                entries.add(item);
            }

            // The driving license row appears only when the customer has one.
            BookingCustomer custNode = bookingText != null ? bookingText.getCustomer() : null;
            if (custNode != null) {
                String driverLicense = custNode.getDrivingLicense();
                if (driverLicense != null) {
                    treeBuilder.addResource(2131886525, driverLicense);
                }
            }

            // The booking creation date row is always added.
            String bookedDateText = DateFormatter.formatDate(DateFormatter.INSTANCE, bookingData11.getCreateDate());
            treeBuilder.addResource(2131886569, bookedDateText);

            String costCenter = null;
            Booking bod = bookingData11.getBooking();
            if (bod != null) {
                CostCenter cc = bod.getCostCenter();
                if (cc != null) {
                    costCenter = cc.getName();
                }
            }
            String notes = null;
            Booking bookingForNotes = bookingData11.getBooking();
            if (bookingForNotes != null) {
                notes = bookingForNotes.getNote();
            }
            // The cost center name and note are passed with a newline separator.
            String combined = lj.m_2.R0(lj.k_2.i0(new String[]{costCenter, notes}), "\n", null, null, null, 62);
            // An empty combined text is turned into null so that no empty row is added.
            if (combined.length() == 0) combined = null;

            if (combined != null) {
                treeBuilder.addResource(2131886477, combined);
            }

            // vehicleState gets the same list that the rows were added to, so it includes the
            // directly appended reference and address items.
            vehicleState.j(entries);
        }

        // The payment summary and effective cost details are read independently, and either may be
        // null.
        List paySumm = null;
        BookingData bdSum = vm.bookingData;
        if (bdSum != null) {
            paySumm = bdSum.getPaymentSummary();
        }

        EffectiveCostsDetails ecd = null;
        BookingData bdFinal = vm.bookingData;
        if (bdFinal != null) {
            Booking bookingFinal = bdFinal.getBooking();
            if (bookingFinal != null) {
                PriveRex bp2 = bookingFinal.getPriveRex();
                if (bp2 != null) {
                    ecd = bp2.getEffectiveCostsDetails();
                }
            }
        }

        LiveData pickupState = vm.pickupState;
        // A missing cost details object gives a null total. The card is still built and published.
        LabeledMultiPrice totalLabeled = ecd != null ? ecd.getTotal() : null;
        // Discriminator 2 gives the payment card a handler distinct from the error panel's.
        BookingEventHandler callHandler = new BookingEventHandler(vm, 2);
        pickupState.j(new BookingDetailPaymentCard(totalLabeled, paySumm, callHandler, ecd));

        // loading is set to false only after every other holder above has been written, so
        // observers see the finished state before the loading flag clears.
        vm.loading.j(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
