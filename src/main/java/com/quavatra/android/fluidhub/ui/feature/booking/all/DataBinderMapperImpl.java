/*
 * Turns an Android layout resource id and the root view inflated from it into a concrete
 * ViewDataBinding for this package. A static table converts each known R.layout id into a local
 * number from 1 to 31. getDataBinder switches on that number, checks the root view's tag against
 * one expected string, and either constructs the matching binding class or throws. The
 * DataBindingComponent is passed only to the binding constructors that take it. Unknown layout ids
 * give null, and the multi-view overload, getLayoutId and convertBrIdToString map nothing.
 * collectDependencies hands the data binding library nine further mappers for layouts outside this
 * table.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all;
import com.quavatra.android.fluidhub.R;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import app.ui.binding2.ActionListBindingImpl;
import app.ui.binding2.AllowanceItemBindingImpl;
import app.ui.binding2.BookingAuthorizationBinding;
import app.ui.binding2.BookingDetailBinding;
import app.ui.binding2.CardLayoutBindingImpl;
import app.ui.binding2.ChipBinding;
import app.ui.binding2.ComposeCardBindingImpl;
import app.ui.binding2.DetailBindingImpl;
import app.ui.binding2.DetailedSummaryBinding;
import app.ui.binding2.FluidGoDetailBinding;
import app.ui.binding2.HeaderBindingImpl;
import app.ui.binding2.HomeScreenBinding;
import app.ui.binding2.ItemSelectableBinding;
import app.ui.binding2.LegItemBindingImpl;
import app.ui.binding2.LinearContentBindingImpl;
import app.ui.binding2.ListBindingImpl;
import app.ui.binding2.PaymentItemCardBinding;
import app.ui.binding2.ProfileActionBinding;
import app.ui.binding2.ProgressImageBindingImpl;
import app.ui.binding2.RideCompletedBinding;
import app.ui.binding2.RideInProgressBinding;
import app.ui.binding2.RideInfoBinding;
import app.ui.binding2.RidePickFutureBinding;
import app.ui.binding2.RidePickSoonBinding;
import app.ui.binding2.RideStatusBinding;
import app.ui.binding2.RideStatusOnlyBinding;
import app.ui.binding2.RideStatusSubtextBinding;
import app.ui.binding2.StatusItemBindingImpl;
import app.ui.binding2.TextureBindingImpl;
import app.ui.binding2.TripSettingsBinding;
import app.ui.binding2.VoucherItemBinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.FromToView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * Extends the data binding library's DataBinderMapper. It keeps no instance state: every lookup
 * reads only the shared static table, so any instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers that serve as switch labels in getDataBinder. They start at 1 because
     * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not in this
     * table". A constant set to 0 would therefore make its layout unreachable. Each value must
     * also differ from the others, or two case labels would clash and the switch would not
     * compile.
     */
    static final int LAYOUT_ACTIVITYAUTHORIZATIONIMAGES = 1;

    static final int LAYOUT_ACTIVITYBOOKINGDETAIL = 2;

    static final int LAYOUT_ACTIVITYENDRENTAL = 3;

    static final int LAYOUT_ACTIVITYPAYMENTDETAIL = 4;

    static final int LAYOUT_FRAGMENTAUTHORIZATIONIMAGE = 5;

    static final int LAYOUT_FRAGMENTAUTHORIZATIONVIDEO = 6;

    static final int LAYOUT_FRAGMENTRENTALKEYDIALOG = 7;

    static final int LAYOUT_VIEWALLOWANCEBARITEM = 8;

    static final int LAYOUT_VIEWAUTHORIZATIONITEM = 9;

    static final int LAYOUT_VIEWBOOKEDTRIP = 10;

    static final int LAYOUT_VIEWBOOKINGADDITIONALINFO = 11;

    static final int LAYOUT_VIEWBOOKINGAUTHORIZATION = 12;

    static final int LAYOUT_VIEWBOOKINGDETAILAUTHORIZATIONS = 13;

    static final int LAYOUT_VIEWBOOKINGDETAILPAYMENT = 14;

    static final int LAYOUT_VIEWBOOKINGERROR = 15;

    static final int LAYOUT_VIEWPAYMENTITEM = 16;

    static final int LAYOUT_VIEWPAYMENTITEMADD = 17;

    static final int LAYOUT_VIEWPAYMENTITEMWRAPPEDWITHCARD = 18;

    static final int LAYOUT_VIEWPAYMENTPRICEITEM = 19;

    static final int LAYOUT_VIEWPICKUPORDROPOFF = 20;

    static final int LAYOUT_VIEWRENTALACTIVE = 21;

    static final int LAYOUT_VIEWRENTALSTARTEND = 22;

    static final int LAYOUT_VIEWRIDESTATUS = 23;

    static final int LAYOUT_VIEWRIDESTATUSINPROGRESS = 24;

    static final int LAYOUT_VIEWRIDESTATUSPICKFUTURE = 25;

    static final int LAYOUT_VIEWRIDESTATUSPICKSOON = 26;

    static final int LAYOUT_VIEWRIDESTATUSSTATUSCOMPLETED = 27;

    static final int LAYOUT_VIEWRIDESTATUSSTATUSONLY = 28;

    static final int LAYOUT_VIEWRIDESTATUSSTATUSSUBTEXT = 29;

    static final int LAYOUT_VIEWVOUCHERITEM = 30;

    /**
     * The highest number, 31, equals both the table's initial capacity and its entry count. Adding
     * a layout takes three matching edits: a new constant here, a put in the static block and a
     * case in the switch.
     */
    static final int LAYOUT_VIEWVOUCHERITEMWRAPPEDWITHCARD = 31;

    /**
     * Maps R.layout resource ids (keys) to the local numbers above (values). It is public and
     * mutable, so any code can add or replace entries, and a put with an existing key overwrites
     * the old number. An initial capacity of 31 fits all current entries without the array having
     * to grow.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

    static {
        // Runs once, when the class is initialized, so the table is full before any getDataBinder
        // call. The case chosen later depends only on the stored number, so the expected tag
        // follows the constant, not the resource name. For example, R.layout.card_layout maps to
        // 8, and case 8 expects the tag "layout/view_allowance_bar_item_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authorization_images, LAYOUT_ACTIVITYAUTHORIZATIONIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking_details, LAYOUT_ACTIVITYBOOKINGDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_ACTIVITYENDRENTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.action_list, LAYOUT_ACTIVITYPAYMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_fragment, LAYOUT_FRAGMENTAUTHORIZATIONIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment, LAYOUT_FRAGMENTAUTHORIZATIONVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rental_key_dialog, LAYOUT_FRAGMENTRENTALKEYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_layout, LAYOUT_VIEWALLOWANCEBARITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_authorization_item, LAYOUT_VIEWAUTHORIZATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leg_item, LAYOUT_VIEWBOOKEDTRIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.compose_card, LAYOUT_VIEWBOOKINGADDITIONALINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_booking_authorization, LAYOUT_VIEWBOOKINGAUTHORIZATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.authorization_list_view_content, LAYOUT_VIEWBOOKINGDETAILAUTHORIZATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_panel, LAYOUT_VIEWBOOKINGDETAILPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_error_view, LAYOUT_VIEWBOOKINGERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_item, LAYOUT_VIEWPAYMENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_item_add, LAYOUT_VIEWPAYMENTITEMADD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_item_wrapped_with_card, LAYOUT_VIEWPAYMENTITEMWRAPPEDWITHCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_price_item, LAYOUT_VIEWPAYMENTPRICEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pickup_or_dropoff, LAYOUT_VIEWPICKUPORDROPOFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_detail_rental_button_panel, LAYOUT_VIEWRENTALACTIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_detail_rental_start_end, LAYOUT_VIEWRENTALSTARTEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_detail_ride_status_general, LAYOUT_VIEWRIDESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ride_status_in_progress, LAYOUT_VIEWRIDESTATUSINPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ride_status_pick_future, LAYOUT_VIEWRIDESTATUSPICKFUTURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ride_status_pick_soon, LAYOUT_VIEWRIDESTATUSPICKSOON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ride_status_status_completed, LAYOUT_VIEWRIDESTATUSSTATUSCOMPLETED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ride_status_status_only, LAYOUT_VIEWRIDESTATUSSTATUSONLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ride_status_status_subtext, LAYOUT_VIEWRIDESTATUSSTATUSSUBTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voucher_item, LAYOUT_VIEWVOUCHERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voucher_item_wrapped_with_card, LAYOUT_VIEWVOUCHERITEMWRAPPEDWITHCARD);
    }

    /**
     * Single-root lookup: translate the id, require a tag, pick the case, compare the tag, then
     * construct a binding or throw. Every one of the 31 numbers in the table has a case that
     * either returns or throws. So null comes back only for a layoutId that is absent from the
     * table.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a resource id that was never put into the table, get returns 0. The check below then
        // fails and the method falls through to return null without touching the view.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be in the table. A view from an
            // unknown layout that has no tag therefore yields null instead of an exception.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYAUTHORIZATIONIMAGES: {
                    // Worked case: a root inflated from R.layout.activity_authorization_images
                    // carries the tag "layout/activity_authorization_images_0", so it gets a
                    // HomeScreenBinding. Any other tag throws below, including a non-String tag,
                    // because String.equals returns false for it.
                    if ("layout/activity_authorization_images_0".equals(tag)) {
                        return new HomeScreenBinding(component, view);
                    }
                    // Every mismatch branch builds its message from the received tag and a fixed
                    // text through AppHelpers.concat. This puts the offending tag in the exception
                    // for diagnosis.
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_authorization_images is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYBOOKINGDETAIL: {
                    if ("layout/activity_booking_detail_0".equals(tag)) {
                        // This constructor takes the view alone, so the component argument is
                        // dropped here. The same holds for every case whose binding constructor
                        // has a single parameter.
                        return new BookingDetailBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_booking_detail is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYENDRENTAL: {
                    if ("layout/activity_end_rental_0".equals(tag)) {
                        return new TripSettingsBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_end_rental is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYPAYMENTDETAIL: {
                    if ("layout/activity_payment_detail_0".equals(tag)) {
                        // Takes both component and view. Whether a case forwards the component
                        // depends only on the constructor that case calls, not on where the layout
                        // sits in the table.
                        return new ActionListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_payment_detail is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTAUTHORIZATIONIMAGE: {
                    if ("layout/fragment_authorization_image_0".equals(tag)) {
                        return new ProgressImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_authorization_image is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTAUTHORIZATIONVIDEO: {
                    if ("layout/fragment_authorization_video_0".equals(tag)) {
                        return new TextureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_authorization_video is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTRENTALKEYDIALOG: {
                    if ("layout/fragment_rental_key_dialog_0".equals(tag)) {
                        return new LinearContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_rental_key_dialog is invalid. Received: "));
                }
                case LAYOUT_VIEWALLOWANCEBARITEM: {
                    if ("layout/view_allowance_bar_item_0".equals(tag)) {
                        return new CardLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_allowance_bar_item is invalid. Received: "));
                }
                case LAYOUT_VIEWAUTHORIZATIONITEM: {
                    if ("layout/view_authorization_item_0".equals(tag)) {
                        return new BookingAuthorizationBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_authorization_item is invalid. Received: "));
                }
                // Worked case: R.layout.leg_item is stored under 10, so it lands here. The root
                // must carry the tag "layout/view_booked_trip_0" to produce a LegItemBindingImpl;
                // a tag such as "layout/leg_item_0" takes the throw path instead.
                case LAYOUT_VIEWBOOKEDTRIP: {
                    if ("layout/view_booked_trip_0".equals(tag)) {
                        return new LegItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booked_trip is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGADDITIONALINFO: {
                    if ("layout/view_booking_additional_info_0".equals(tag)) {
                        return new ComposeCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_additional_info is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGAUTHORIZATION: {
                    if ("layout/view_booking_authorization_0".equals(tag)) {
                        return new DetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_authorization is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGDETAILAUTHORIZATIONS: {
                    if ("layout/view_booking_detail_authorizations_0".equals(tag)) {
                        return new ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_detail_authorizations is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGDETAILPAYMENT: {
                    if ("layout/view_booking_detail_payment_0".equals(tag)) {
                        // One of the cases that forward the component, alongside the layout's root
                        // view.
                        return new ProfileActionBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_detail_payment is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGERROR: {
                    if ("layout/view_booking_error_0".equals(tag)) {
                        return new DetailedSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_error is invalid. Received: "));
                }
                case LAYOUT_VIEWPAYMENTITEM: {
                    if ("layout/view_payment_item_0".equals(tag)) {
                        return new AllowanceItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_payment_item is invalid. Received: "));
                }
                case LAYOUT_VIEWPAYMENTITEMADD: {
                    if ("layout/view_payment_item_add_0".equals(tag)) {
                        // Constructed from the root view only. As in every case, the tag was
                        // checked first, so the binding is built only for a root whose tag matched
                        // exactly.
                        return new ChipBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_payment_item_add is invalid. Received: "));
                }
                case LAYOUT_VIEWPAYMENTITEMWRAPPEDWITHCARD: {
                    if ("layout/view_payment_item_wrapped_with_card_0".equals(tag)) {
                        return new PaymentItemCardBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_payment_item_wrapped_with_card is invalid. Received: "));
                }
                case LAYOUT_VIEWPAYMENTPRICEITEM: {
                    if ("layout/view_payment_price_item_0".equals(tag)) {
                        return new StatusItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_payment_price_item is invalid. Received: "));
                }
                case LAYOUT_VIEWPICKUPORDROPOFF: {
                    if ("layout/view_pickup_or_dropoff_0".equals(tag)) {
                        // Case 20 is the last one that forwards the component. Cases 21 through 31
                        // below all build their binding from the view alone.
                        return new HeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_pickup_or_dropoff is invalid. Received: "));
                }
                case LAYOUT_VIEWRENTALACTIVE: {
                    if ("layout/view_rental_active_0".equals(tag)) {
                        // Reached only when the table maps the incoming layout id to 21 and the
                        // root's tag matches the view_rental_active string.
                        return new FluidGoDetailBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_rental_active is invalid. Received: "));
                }
                case LAYOUT_VIEWRENTALSTARTEND: {
                    if ("layout/view_rental_start_end_0".equals(tag)) {
                        return new RideInfoBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_rental_start_end is invalid. Received: "));
                }
                case LAYOUT_VIEWRIDESTATUS: {
                    if ("layout/view_ride_status_0".equals(tag)) {
                        // Cases 23 to 29 each expect a view_ride_status tag with a different
                        // suffix. An exact string match is needed, so a root tagged for one status
                        // variant throws if it arrives under another variant's layout id.
                        return new RideStatusBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_ride_status is invalid. Received: "));
                }
                case LAYOUT_VIEWRIDESTATUSINPROGRESS: {
                    if ("layout/view_ride_status_in_progress_0".equals(tag)) {
                        return new RideInProgressBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_ride_status_in_progress is invalid. Received: "));
                }
                case LAYOUT_VIEWRIDESTATUSPICKFUTURE: {
                    if ("layout/view_ride_status_pick_future_0".equals(tag)) {
                        return new RidePickFutureBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_ride_status_pick_future is invalid. Received: "));
                }
                case LAYOUT_VIEWRIDESTATUSPICKSOON: {
                    if ("layout/view_ride_status_pick_soon_0".equals(tag)) {
                        return new RidePickSoonBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_ride_status_pick_soon is invalid. Received: "));
                }
                case LAYOUT_VIEWRIDESTATUSSTATUSCOMPLETED: {
                    if ("layout/view_ride_status_status_completed_0".equals(tag)) {
                        return new RideCompletedBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_ride_status_status_completed is invalid. Received: "));
                }
                case LAYOUT_VIEWRIDESTATUSSTATUSONLY: {
                    if ("layout/view_ride_status_status_only_0".equals(tag)) {
                        return new RideStatusOnlyBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_ride_status_status_only is invalid. Received: "));
                }
                case LAYOUT_VIEWRIDESTATUSSTATUSSUBTEXT: {
                    if ("layout/view_ride_status_status_subtext_0".equals(tag)) {
                        return new RideStatusSubtextBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_ride_status_status_subtext is invalid. Received: "));
                }
                case LAYOUT_VIEWVOUCHERITEM: {
                    if ("layout/view_voucher_item_0".equals(tag)) {
                        return new ItemSelectableBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_voucher_item is invalid. Received: "));
                }
                case LAYOUT_VIEWVOUCHERITEMWRAPPEDWITHCARD: {
                    if ("layout/view_voucher_item_wrapped_with_card_0".equals(tag)) {
                        // The last case, number 31. Like the others, it returns a new binding on
                        // every call; nothing is cached between calls.
                        return new VoucherItemBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_voucher_item_wrapped_with_card is invalid. Received: "));
                }
            }
        }
        // Reached only for an unmapped layout, because every case above either returns or throws.
        return null;
    }

    /**
     * Multi-root overload. It never returns a binding: for every input it either returns null or
     * throws because the first view has no tag.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns early on an empty array, so views[0] below is never read out of bounds. A null
        // array is not checked and would fail at views.length.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is examined, and only for a layout in the table. A missing
            // tag throws; any present tag, valid or not, still ends in null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns 0 for every tag string, so a lookup of a layout by its tag finds nothing through
     * this mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Returns null for every id, so this mapper supplies no name for any binding variable id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Lists nine other mappers, which lets the data binding library also query them for layouts
     * this one does not map. Each call builds fresh instances: the androidx base adapters mapper
     * first, then eight application-package mappers.
     */
    @Override
    public final List collectDependencies() {
        // The initial capacity of 9 matches the number of entries added below, so the list never
        // has to grow.
        ArrayList result = new ArrayList<>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.billing.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.dialog.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.map.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.nearby.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.payment.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.product.legacy.DataBinderMapperImpl());
        // The last dependency. Adding or removing a mapper here should keep the capacity above in
        // step with the count, though a mismatch only affects allocation, not the result.
        result.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
        return result;
    }
}
