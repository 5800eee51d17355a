/*
 * Concrete binding that fills the waypoint item views from a WaypointItem. The constructor finds
 * sixteen view slots, some by binding tag and some by id through viewIdMap, then clears the tags
 * and schedules a first bind. setVariable with id 10 stores the item and sets bit 1, invalidateAll
 * sets bit 2, and when either bit is set executeBindings reads each needed getter once and pushes
 * the values into visibility, text, number, margin, image and list calls on the views.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.ui.screens.BindingAdapters;
import app.itinerary.WaypointItem;
import app.startup.ScreenComposables;
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.viewpager.recyclerview.location.detail.LocationDetailsOnWaypointView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.ParkingIndicatorImageView;
import com.quavatra.biz.api.msc.model.Parking;
import androidx.databinding.ViewDataBinding;

import java.util.List;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LocationDetailsBindingImpl extends LocationDetailsBinding {
    /**
     * Maps view ids to slots 11 to 15 of the 16-slot array; of these only slot 15 is kept, as
     * summaryCompose.
     */
    public static final SparseIntArray viewIdMap;

    static {
        // view ids mapped to their binding indices
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131296744, 11);
        viewIdMap.put(2131297541, 12);
        viewIdMap.put(2131296863, 13);
        viewIdMap.put(2131296405, 14);
        viewIdMap.put(2131297536, 15);
    }

    public long dirtyFlags;

    public LocationDetailsBindingImpl(Object _bindingComponent, View _root, TextView divider, ImageView iconImage, LocationDetailsOnWaypointView waypointView, ComposeView summaryCompose, TextView titleText, ParkingIndicatorImageView parkingIcon, TextView subtitleText, TextView durationText, TextView badgeText, TextView footerDivider, TextView footerText) {
        super(_bindingComponent, _root, divider, iconImage, waypointView, summaryCompose, titleText, parkingIcon, subtitleText, durationText, badgeText, footerDivider, footerText);
    }

    public LocationDetailsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 16, null, viewIdMap));
    }

    private LocationDetailsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order differs from field order, for example durationText is slot 1 and badgeText
        // slot 2, so changing a view means updating the layout tags or viewIdMap together with
        // this cast list.
        this(component, root, (TextView) bindings[9], (ImageView) bindings[3], (LocationDetailsOnWaypointView) bindings[10], (ComposeView) bindings[15], (TextView) bindings[7], (ParkingIndicatorImageView) bindings[6], (TextView) bindings[8], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        // Replaced by bit 2 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagged views have their binding tags cleared; summaryCompose is not in this list since
        // it was located by id.
        this.divider.setTag(null);
        this.iconImage.setTag(null);
        this.waypointView.setTag(null);
        this.titleText.setTag(null);
        this.parkingIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.durationText.setTag(null);
        this.badgeText.setTag(null);
        this.footerDivider.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 10, the viewModel, is accepted; other ids return false and leave the flags
        // unchanged.
        if (10 == variableId) {
            this.viewModel = (WaypointItem) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object field, int mask) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        WaypointItem viewModel = this.viewModel;
        boolean viewModelParkingIconNotNull = false;
        boolean viewModelLocationGroupNotNull = false;
        boolean viewModelIsParking = false;
        boolean viewModelIsBikeSharing = false;
        boolean hasSituationValue = false;
        boolean viewModelStopCountNotNull = false;
        List viewModelTransitServices = null;
        Integer viewModelDistanceInMeters = null;
        Bitmap viewModelIcon = null;
        String viewModelPinUrl = null;
        Integer viewModelStopCount = null;
        String viewModelLocationGroup = null;
        float dividerBottomMarginValue1 = 0;
        float footerDividerBottomMarginValue0 = 0;
        String viewModelName = null;
        String viewModelSubtitle = null;
        Parking viewModelParking = null;
        int viewModelStopCountValue0 = 0;
        int distanceValue = 0;
        String viewModelIdentifier = null;
        boolean viewModelDistanceInMetersNotNull = false;
        boolean viewModelPinUrlNotNull = false;
        // 3 covers bit 1 (new viewModel) and bit 2 (invalidateAll); when neither is set nothing
        // below touches the views.
        if ((localDirtyFlags & 3) != 0) {
            // With a null viewModel every local keeps its default: texts and the icon null, flags
            // false, numbers 0, so each NotNull flag and isParking reach setVisibleIf as false and
            // texts are set to null.
            if (viewModel != null) {
                // read viewModel.isParking
                viewModelIsParking = viewModel.isParking();
                // read ScreenComposables.availabilityIconRes(viewModel.parking)
                viewModelParkingIconNotNull = ScreenComposables.availabilityIconRes(viewModel.getParking()) != null;
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.parking
                viewModelParking = viewModel.getParking();
                // read viewModel.distanceInMeters
                viewModelDistanceInMeters = viewModel.getDistanceInMeters();
                // read viewModel.transitServices
                viewModelTransitServices = viewModel.getTransitServices();
                hasSituationValue = viewModel.getHasSituation();
                // read viewModel.isBikeSharing
                viewModelIsBikeSharing = viewModel.isBikeSharing();
                // read viewModel.identifier
                viewModelIdentifier = viewModel.getIdentifier();
                // read viewModel.locationGroup
                viewModelLocationGroup = viewModel.getLocationGroup();
                // read viewModel.stopCount
                viewModelStopCount = viewModel.getStopCount();
                // read viewModel.icon
                viewModelIcon = viewModel.getIcon();
                // read viewModel.pinUrl
                viewModelPinUrl = viewModel.getPinUrl();
            }
            if ((localDirtyFlags & 3) != 0) {
                if (hasSituationValue) {
                    localDirtyFlags |= 32;
                } else {
                    localDirtyFlags |= 16;
                }
            }
            if ((localDirtyFlags & 3) != 0) {
                if (viewModelIsBikeSharing) {
                    localDirtyFlags |= 8;
                } else {
                    localDirtyFlags |= 4;
                }
            }
            // safeUnbox turns a null distance into 0 while the NotNull flag passed to setVisibleIf
            // stays false; a distance of 350 gives distanceValue 350 and true.
            distanceValue = ViewDataBinding.safeUnbox(viewModelDistanceInMeters);
            viewModelDistanceInMetersNotNull = (viewModelDistanceInMeters) != null;
            Resources footerDividerLayout = footerDivider.getResources();
            int footerDividerBottomMarginValue0Layout;
            // hasSituation picks between two dimension resources for footerDivider's margin, and
            // the divider below makes the same choice from isBikeSharing; getDimension returns the
            // value in pixels as a float.
            if (hasSituationValue) {
                footerDividerBottomMarginValue0Layout = 2131099837;
            } else {
                footerDividerBottomMarginValue0Layout = 2131099836;
            }
            footerDividerBottomMarginValue0 = footerDividerLayout.getDimension(footerDividerBottomMarginValue0Layout);
            Resources dividerLayout = divider.getResources();
            int dividerBottomMarginValue0Layout;
            if (viewModelIsBikeSharing) {
                dividerBottomMarginValue0Layout = 2131099837;
            } else {
                dividerBottomMarginValue0Layout = 2131099836;
            }
            dividerBottomMarginValue1 = dividerLayout.getDimension(dividerBottomMarginValue0Layout);
            // The subtitleText and footerText flags come from plain null checks, so an empty
            // string still yields true.
            viewModelLocationGroupNotNull = (viewModelLocationGroup) != null;
            // read safeUnbox(viewModel.stopCount)
            viewModelStopCountValue0 = ViewDataBinding.safeUnbox(viewModelStopCount);
            viewModelPinUrlNotNull = (viewModelPinUrl) != null;
            // As with distance, a null stopCount unboxes to 0 while viewModelStopCountNotNull is
            // false.
            viewModelStopCountNotNull = (viewModelStopCount) != null;
        }
        if ((localDirtyFlags & 3) != 0) {
            // Every view is written on each pass where bit 1 or 2 was set, even if its value did
            // not change; divider shows stopCount and footerDivider shows distance.
            BindingAdapters.setVisibleIf(this.divider, viewModelStopCountNotNull);
            BindingAdapters.setNumberText(viewModelStopCountValue0, divider);
            BindingAdapters.setEdgeMargin(this.divider, dividerBottomMarginValue1, false);
            this.iconImage.setImageBitmap(viewModelIcon);
            // waypointView receives the transit services list and is gated by isParking, not by
            // whether that list is null.
            BindingAdapters.setVisibleIf(this.waypointView, viewModelIsParking);
            this.waypointView.setItems(viewModelTransitServices);
            // titleText shows identifier, subtitleText locationGroup, durationText name and
            // badgeText subtitle.
            TextViewBindingAdapter.setText(this.titleText, viewModelIdentifier);
            // parkingIcon visibility depends on availabilityIconRes returning non-null for the
            // parking, while setParking receives the raw parking value, null included.
            BindingAdapters.setVisibleIf(this.parkingIcon, viewModelParkingIconNotNull);
            this.parkingIcon.setParking(viewModelParking);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelLocationGroup);
            BindingAdapters.setVisibleIf(this.subtitleText, viewModelLocationGroupNotNull);
            TextViewBindingAdapter.setText(this.durationText, viewModelName);
            TextViewBindingAdapter.setText(this.badgeText, viewModelSubtitle);
            BindingAdapters.setVisibleIf(this.footerDivider, viewModelDistanceInMetersNotNull);
            BindingAdapters.setNumberText(distanceValue, footerDivider);
            BindingAdapters.setEdgeMargin(this.footerDivider, footerDividerBottomMarginValue0, false);
            TextViewBindingAdapter.setText(this.footerText, viewModelPinUrl);
            BindingAdapters.setVisibleIf(this.footerText, viewModelPinUrlNotNull);
        }
    }
}
