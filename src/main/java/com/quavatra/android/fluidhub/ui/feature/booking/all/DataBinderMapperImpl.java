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

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers run densely from 1 to 31. They must stay unique and above 0 because 0
     * is the "not found" value of the lookup table. Adding a layout takes three edits that must
     * agree: a new constant here, a put in the static block and a case in b.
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

    static final int LAYOUT_VIEWVOUCHERITEMWRAPPEDWITHCARD = 31;

    /**
     * The initial capacity of 31 equals the number of puts below. A larger table still works,
     * since SparseIntArray grows, but matching the count avoids a resize while the class
     * initialises.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

    static {
        // Each R.layout id may appear once. SparseIntArray.put replaces an existing key, so a
        // second put for the same layout would quietly send it to the later constant's case.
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
     * Builds the binding for a single-root layout from its inflated root view. It returns null
     * when layoutId is not one of the 31 layouts registered in the lookup table. For a registered
     * layout it either returns a binding or throws: RuntimeException when the root has no tag,
     * IllegalArgumentException when the tag belongs to another layout.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for a key it does not hold, so 0 means "not a layout of
        // this module". The test is "> 0" rather than a separate contains check for that reason,
        // and it is why no LAYOUT_ constant may ever be 0 or negative.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag on the root is treated as a programming error and throws. It never falls
            // back to returning null, which is reserved for layouts this class does not register.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYAUTHORIZATIONIMAGES: {
                    // The root of each layout handled here is expected to carry the tag
                    // "layout/<layout name>_0". Any other non-null tag falls through to the
                    // IllegalArgumentException after this block, so a view from a different layout
                    // is rejected instead of being bound with the wrong field types.
                    if ("layout/activity_authorization_images_0".equals(tag)) {
                        Object viewsWithIds = HomeScreenBinding.viewsWithIds;
                        // The size passed here must cover every index read below. Reads go up to
                        // bindings[16], so 17 slots are needed (indices 0 to 16), and slot 0 is
                        // the layout root. A smaller count makes the reads below throw
                        // ArrayIndexOutOfBoundsException.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 17, null, HomeScreenBinding.viewsWithIds);
                        // Each cast must match the view type at that index in the layout. Changing
                        // a view's type in the XML without changing the cast here throws
                        // ClassCastException when the view is bound.
                        ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
                        TextView textView5 = (TextView) bindings[5];
                        Group group16 = (Group) bindings[16];
                        ImageView imageView14 = (ImageView) bindings[14];
                        TextView textView15 = (TextView) bindings[15];
                        AppBarLayout appBarLayout1 = (AppBarLayout) bindings[1];
                        TextView textView11 = (TextView) bindings[11];
                        TextView textView12 = (TextView) bindings[12];
                        ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
                        TextView textView10 = (TextView) bindings[10];
                        ImageView imageView6 = (ImageView) bindings[6];
                        ImageView imageView4 = (ImageView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        Toolbar toolbar2 = (Toolbar) bindings[2];
                        ViewPager viewPager13 = (ViewPager) bindings[13];
                        Group group7 = (Group) bindings[7];
                        HomeScreenBinding binding = new HomeScreenBinding(null, view, constraintLayout8, textView5,
                                group16, textView15, textView11, textView12, constraintLayout9, textView10, imageView6,
                                imageView4, toolbar2, viewPager13, group7);
                        // -1L has all 64 bits set, so every flag the binding keeps starts out
                        // marked dirty. This is set before the calls below, and every case that
                        // builds its binding here repeats it.
                        binding.dirtyFlags = -1L;
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    // The exception message carries the tag that was actually received, so a
                    // mismatch between the layout and the code can be read from the log.
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_authorization_images is invalid. Received: "));
                }
                case LAYOUT_ACTIVITYBOOKINGDETAIL: {
                    if ("layout/activity_booking_detail_0".equals(tag)) {
                        // For this layout only the tag is checked here before the binding is
                        // constructed from the root view. The same shape is used by every other
                        // case that returns a binding directly.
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
                        Object viewsWithIds = ActionListBindingImpl.viewsWithIds;
                        // Reads reach bindings[7], so the size is 8. Three child views are cleared
                        // as well as the root below, and each of them must be among the fields
                        // passed to the constructor.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 8, null, ActionListBindingImpl.viewsWithIds);
                        ActionButton actionButton3 = (ActionButton) bindings[3];
                        TextView textView1 = (TextView) bindings[1];
                        AppBarLayout appBarLayout4 = (AppBarLayout) bindings[4];
                        Toolbar toolbar5 = (Toolbar) bindings[5];
                        RecyclerView recyclerView7 = (RecyclerView) bindings[7];
                        RecyclerView recyclerView6 = (RecyclerView) bindings[6];
                        TextView textView2 = (TextView) bindings[2];
                        ActionListBindingImpl binding = new ActionListBindingImpl(null, view, actionButton3, textView1,
                                toolbar5, recyclerView7, recyclerView6, textView2);
                        binding.dirtyFlags = -1L;
                        // The marker tags on bound views are cleared once the views are collected.
                        // After this, getTag() on them returns null rather than a layout marker,
                        // and the root's tag is cleared the same way.
                        binding.actionButton3.setTag(null);
                        binding.textView1.setTag(null);
                        ((CoordinatorLayout) bindings[0]).setTag(null);
                        binding.textView2.setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_payment_detail is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTAUTHORIZATIONIMAGE: {
                    if ("layout/fragment_authorization_image_0".equals(tag)) {
                        Object viewsWithIds = ProgressImageBindingImpl.viewsWithIds;
                        // The size 3 covers the root at index 0 plus indices 1 and 2. The root is
                        // cast to ScrollView, so the layout's root element must stay a ScrollView.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, ProgressImageBindingImpl.viewsWithIds);
                        ImageView imageView1 = (ImageView) bindings[1];
                        ProgressBar progressBar2 = (ProgressBar) bindings[2];
                        ProgressImageBindingImpl binding = new ProgressImageBindingImpl(null, view, imageView1, progressBar2);
                        binding.dirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_authorization_image is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTAUTHORIZATIONVIDEO: {
                    if ("layout/fragment_authorization_video_0".equals(tag)) {
                        Object viewsWithIds = TextureBindingImpl.viewsWithIds;
                        // The size 2 covers the root and the TextureView at index 1. The root cast
                        // to ScrollView below carries the same rule as in
                        // fragment_authorization_image.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, TextureBindingImpl.viewsWithIds);
                        TextureView textureView1 = (TextureView) bindings[1];
                        TextureBindingImpl binding = new TextureBindingImpl(null, view, textureView1);
                        binding.dirtyFlags = -1L;
                        ((ScrollView) bindings[0]).setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_authorization_video is invalid. Received: "));
                }
                case LAYOUT_FRAGMENTRENTALKEYDIALOG: {
                    if ("layout/fragment_rental_key_dialog_0".equals(tag)) {
                        Object viewsWithIds = LinearContentBindingImpl.viewsWithIds;
                        // The size 5 covers reads up to bindings[4]. The root here is a
                        // RelativeLayout, unlike the other fragment layouts.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 5, null, LinearContentBindingImpl.viewsWithIds);
                        ProgressBar progressBar2 = (ProgressBar) bindings[2];
                        ActionButton actionButton1 = (ActionButton) bindings[1];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        LinearContentBindingImpl binding = new LinearContentBindingImpl(null, view, progressBar2, actionButton1);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        ((ProgressBar) binding.progressBar2).setTag(null);
                        ((ActionButton) binding.actionButton1).setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_rental_key_dialog is invalid. Received: "));
                }
                case LAYOUT_VIEWALLOWANCEBARITEM: {
                    if ("layout/view_allowance_bar_item_0".equals(tag)) {
                        Object viewsWithIds = CardLayoutBindingImpl.viewsWithIds;
                        // The size 4 covers the root at index 0 and three children. The root is
                        // taken from bindings[0] and passed to the constructor, and is then
                        // reached again through binding.rootLayout.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 4, null, CardLayoutBindingImpl.viewsWithIds);
                        MaterialCardView materialCardView2 = (MaterialCardView) bindings[2];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        MaterialCardView materialCardView3 = (MaterialCardView) bindings[3];
                        CardLayoutBindingImpl binding = new CardLayoutBindingImpl(null, view, rootLayout, materialCardView3);
                        binding.dirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        // keeps the binding as the root view's tag
                        view.setTag(2131296568, binding);
                        // Unlike the cases that call r(view), this case stores the binding on the
                        // root under a keyed tag. The key has to stay an application resource id,
                        // because View.setTag(int, Object) throws IllegalArgumentException for
                        // keys that are not.
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_allowance_bar_item is invalid. Received: "));
                }
                case LAYOUT_VIEWAUTHORIZATIONITEM: {
                    if ("layout/view_authorization_item_0".equals(tag)) {
                        return new BookingAuthorizationBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_authorization_item is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKEDTRIP: {
                    if ("layout/view_booked_trip_0".equals(tag)) {
                        return new LegItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booked_trip is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGADDITIONALINFO: {
                    if ("layout/view_booking_additional_info_0".equals(tag)) {
                        Object viewsWithIds = ComposeCardBindingImpl.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 2, null, ComposeCardBindingImpl.viewsWithIds);
                        ComposeView composeView1 = (ComposeView) bindings[1];
                        // Here the root itself, at index 0, is a CardView and is handed to the
                        // binding as rootCard. A size of 2 covers it and the ComposeView at index
                        // 1.
                        CardView rootCard = (CardView) bindings[0];
                        ComposeCardBindingImpl binding = new ComposeCardBindingImpl(null, view, composeView1, rootCard);
                        binding.dirtyFlags = -1L;
                        binding.rootCard.setTag(null);
                        // keeps the binding as the root view's tag
                        view.setTag(2131296568, binding);
                        // As in view_allowance_bar_item, the keyed tag set just above takes the
                        // place of r(view) here. The key has to match the one used there.
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_additional_info is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGAUTHORIZATION: {
                    if ("layout/view_booking_authorization_0".equals(tag)) {
                        Object viewsWithIds = DetailBindingImpl.viewsWithIds;
                        // This is the largest layout in the class. Reads reach bindings[22], so
                        // the size is 23, and a new view added to the layout needs both a larger
                        // count and its own cast.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 23, null, DetailBindingImpl.viewsWithIds);
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView12 = (TextView) bindings[12];
                        FromToView fromToView4 = (FromToView) bindings[4];
                        TextView textView19 = (TextView) bindings[19];
                        TextView textView7 = (TextView) bindings[7];
                        Barrier barrier18 = (Barrier) bindings[18];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        TextView textView15 = (TextView) bindings[15];
                        Guideline guideline17 = (Guideline) bindings[17];
                        FloatingActionButton floatingActionButton16 = (FloatingActionButton) bindings[16];
                        Group group10 = (Group) bindings[10];
                        TextView textView20 = (TextView) bindings[20];
                        TextView textView9 = (TextView) bindings[9];
                        TextView textView21 = (TextView) bindings[21];
                        TextView textView14 = (TextView) bindings[14];
                        Group group8 = (Group) bindings[8];
                        TextView textView5 = (TextView) bindings[5];
                        Barrier barrier22 = (Barrier) bindings[22];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView11 = (TextView) bindings[11];
                        FluidGoButton fluidGoButton13 = (FluidGoButton) bindings[13];
                        DetailBindingImpl binding = new DetailBindingImpl(null, view, textView3, textView12, fromToView4,
                                textView7, textView2, textView1, textView15, floatingActionButton16, group10, textView9,
                                textView21, textView14, group8, textView5, textView6, textView11, fluidGoButton13);
                        binding.dirtyFlags = -1L;
                        // Only views held as binding fields have their tags cleared here, along
                        // with the root. Adding a bound view to this layout means adding both the
                        // constructor argument and its setTag(null) call.
                        binding.textView3.setTag(null);
                        binding.textView12.setTag(null);
                        binding.fromToView4.setTag(null);
                        binding.textView7.setTag(null);
                        binding.textView2.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.textView1.setTag(null);
                        binding.group10.setTag(null);
                        binding.textView9.setTag(null);
                        binding.group8.setTag(null);
                        binding.textView5.setTag(null);
                        binding.textView6.setTag(null);
                        binding.textView11.setTag(null);
                        binding.fluidGoButton13.setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_authorization is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGDETAILAUTHORIZATIONS: {
                    if ("layout/view_booking_detail_authorizations_0".equals(tag)) {
                        Object viewsWithIds = ListBindingImpl.viewsWithIds;
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, ListBindingImpl.viewsWithIds);
                        RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                        TextView textView1 = (TextView) bindings[1];
                        ListBindingImpl binding = new ListBindingImpl(null, view, recyclerView2, textView1);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_detail_authorizations is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGDETAILPAYMENT: {
                    if ("layout/view_booking_detail_payment_0".equals(tag)) {
                        Object viewsWithIds = ProfileActionBinding.viewsWithIds;
                        // The size 7 covers reads up to bindings[6]. The root at index 0 must stay
                        // a CardView for the cast below.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 7, null, ProfileActionBinding.viewsWithIds);
                        Guideline guideline6 = (Guideline) bindings[6];
                        TextView textView4 = (TextView) bindings[4];
                        RecyclerView recyclerView5 = (RecyclerView) bindings[5];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        FluidGoButton fluidGoButton1 = (FluidGoButton) bindings[1];
                        ProfileActionBinding binding = new ProfileActionBinding(null, view, recyclerView5, textView2,
                                textView3, fluidGoButton1);
                        binding.dirtyFlags = -1L;
                        ((CardView) bindings[0]).setTag(null);
                        binding.fluidGoButton1.setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_booking_detail_payment is invalid. Received: "));
                }
                case LAYOUT_VIEWBOOKINGERROR: {
                    if ("layout/view_booking_error_0".equals(tag)) {
                        Object viewsWithIds = DetailedSummaryBinding.viewsWithIds;
                        // The size 9 covers reads up to bindings[8]. As in
                        // view_booking_authorization, every bound TextView and the ActionButton
                        // have their tags cleared before r(view).
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 9, null, DetailedSummaryBinding.viewsWithIds);
                        TextView textView4 = (TextView) bindings[4];
                        ImageView imageView8 = (ImageView) bindings[8];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView1 = (TextView) bindings[1];
                        ActionButton actionButton7 = (ActionButton) bindings[7];
                        DetailedSummaryBinding binding = new DetailedSummaryBinding(null, view, textView4, textView5,
                                textView6, textView2, textView3, textView1, actionButton7);
                        binding.dirtyFlags = -1L;
                        binding.textView4.setTag(null);
                        binding.textView5.setTag(null);
                        binding.textView6.setTag(null);
                        binding.textView2.setTag(null);
                        binding.textView3.setTag(null);
                        binding.textView1.setTag(null);
                        ((CardView) bindings[0]).setTag(null);
                        binding.actionButton7.setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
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
                        Object viewsWithIds = StatusItemBindingImpl.viewsWithIds;
                        // The size 10 covers reads up to bindings[9]. Index 1 is read as a plain
                        // View, so any view type at that position passes the cast.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 10, null, StatusItemBindingImpl.viewsWithIds);
                        View boundView1 = (View) bindings[1];
                        Guideline guideline9 = (Guideline) bindings[9];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView2 = (TextView) bindings[2];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView4 = (TextView) bindings[4];
                        Barrier barrier8 = (Barrier) bindings[8];
                        StatusItemBindingImpl binding = new StatusItemBindingImpl(null, view, boundView1, textView6,
                                textView7, textView3, textView2, textView5, textView4);
                        binding.dirtyFlags = -1L;
                        binding.boundView1.setTag(null);
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.textView6.setTag(null);
                        binding.textView7.setTag(null);
                        binding.textView3.setTag(null);
                        binding.textView2.setTag(null);
                        binding.textView5.setTag(null);
                        binding.textView4.setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_payment_price_item is invalid. Received: "));
                }
                case LAYOUT_VIEWPICKUPORDROPOFF: {
                    if ("layout/view_pickup_or_dropoff_0".equals(tag)) {
                        Object viewsWithIds = HeaderBindingImpl.viewsWithIds;
                        // The size 6 covers reads up to bindings[5]. The root at index 0 must stay
                        // a ConstraintLayout.
                        Object[] bindings = ViewDataBinding.mapBindings(null, view, 6, null, HeaderBindingImpl.viewsWithIds);
                        Group group2 = (Group) bindings[2];
                        FromToView fromToView1 = (FromToView) bindings[1];
                        TextView textView5 = (TextView) bindings[5];
                        TextView textView4 = (TextView) bindings[4];
                        TextView textView3 = (TextView) bindings[3];
                        HeaderBindingImpl binding = new HeaderBindingImpl(0, view, null);
                        binding.dirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        binding.r(view);
                        binding.i();
                        return binding;
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_pickup_or_dropoff is invalid. Received: "));
                }
                case LAYOUT_VIEWRENTALACTIVE: {
                    if ("layout/view_rental_active_0".equals(tag)) {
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
                        return new VoucherItemBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_voucher_item_wrapped_with_card is invalid. Received: "));
                }
            }
        }
        // Reached only for layouts missing from the lookup table. Every registered layout either
        // returns from its case or throws.
        return null;
    }

    /**
     * Lookup for layouts inflated with several root views. An empty array returns null before any
     * lookup. For a registered layout only views[0] is checked, and it must carry a tag. No case
     * here builds a multi-root binding, so every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The check for an empty array comes first, so views[0] below is never read from an empty
        // array.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is inspected. Tags on the other root views are not looked
            // at here.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the other mappers this one depends on, one per listed module plus the data binding
     * library's base adapters. A new module whose layouts use data binding needs its mapper added
     * here.
     */
    @Override
    public final List collectDependencies() {
        // The capacity 9 equals the number of adds below. Keep the two in step when adding or
        // removing a module.
        ArrayList result = new ArrayList<>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.billing.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.dialog.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.map.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.nearby.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.payment.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.feature.product.legacy.DataBinderMapperImpl());
        result.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
        return result;
    }
}
