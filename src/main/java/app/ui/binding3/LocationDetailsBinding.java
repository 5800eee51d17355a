/*
 * Abstract binding for the leg list waypoint item layout, holding references to its text views,
 * icon, parking indicator, waypoint view and a ComposeView, plus a WaypointItem viewModel. The
 * static inflate goes through the default DataBindingComponent so the data binder mapper returns
 * the concrete binding for that layout.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.itinerary.WaypointItem;
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.viewpager.recyclerview.location.detail.LocationDetailsOnWaypointView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.ParkingIndicatorImageView;
import androidx.databinding.ViewDataBinding;

public abstract class LocationDetailsBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public final TextView divider;
    public final ImageView iconImage;
    public final LocationDetailsOnWaypointView waypointView;
    public final ComposeView summaryCompose;
    public final TextView titleText;
    public final ParkingIndicatorImageView parkingIcon;
    public final TextView subtitleText;
    public final TextView durationText;
    public final TextView badgeText;
    public final TextView footerDivider;
    public final TextView footerText;
    /**
     * Set by LocationDetailsBindingImpl.setVariable for id 10 and read once at the start of its
     * executeBindings.
     */
    public WaypointItem viewModel;

    public LocationDetailsBinding(Object _bindingComponent, View _root, TextView divider, ImageView iconImage, LocationDetailsOnWaypointView waypointView, ComposeView summaryCompose, TextView titleText, ParkingIndicatorImageView parkingIcon, TextView subtitleText, TextView durationText, TextView badgeText, TextView footerDivider, TextView footerText) {
        // Passes 0 local fields, so ViewDataBinding allocates no field listeners for this binding;
        // the eleven views are stored as given, with no null checks.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.iconImage = iconImage;
        this.waypointView = waypointView;
        this.summaryCompose = summaryCompose;
        this.titleText = titleText;
        this.parkingIcon = parkingIcon;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.badgeText = badgeText;
        this.footerDivider = footerDivider;
        this.footerText = footerText;
    }

    /**
     * The result is cast to this abstract type; which subclass comes back is decided by the data
     * binder mapper for this layout.
     */
    public static LocationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.quavatra.android.fluidhub.R.layout.view_leg_list_waypoint_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
