/*
 * Abstract binding for the leg list leg item layout, exposing two ComposeViews, a product view, a
 * distance-and-duration text view, a line icon card, a status chip, a situations view, an icon, a
 * divider and three TextViews, plus a LegItem viewModel. It tracks no observable fields, and its
 * static inflate relies on the data binder mapper to supply the concrete binding for that layout.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import app.itinerary.LegItem;
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.LineIconCardView;
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip.DistanceAndDurationTextView;
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.viewpager.recyclerview.product.detail.LegProductView;
import com.quavatra.android.fluidhub.ui.feature.nearby.situations.route.leg.SituationsOnLegView;
import com.google.android.material.chip.Chip;
import androidx.databinding.ViewDataBinding;

public abstract class NearbyLegBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public final ComposeView summaryCompose;
    public final LegProductView productView;
    public final DistanceAndDurationTextView durationText;
    public final ImageView iconImage;
    public final View divider;
    public final LineIconCardView lineIconCard;
    public final Chip statusChip;
    public final SituationsOnLegView situationsView;
    public final ComposeView detailCompose;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView badgeText;
    /**
     * Plain field; nothing in this class reads or writes it.
     */
    public LegItem viewModel;

    public NearbyLegBinding(Object _bindingComponent, View _root, ComposeView summaryCompose, LegProductView productView, DistanceAndDurationTextView durationText, ImageView iconImage, View divider, LineIconCardView lineIconCard, Chip statusChip, SituationsOnLegView situationsView, ComposeView detailCompose, TextView titleText, TextView subtitleText, TextView badgeText) {
        // Zero local fields means no observable field listeners are allocated, and the twelve view
        // references are stored exactly as passed.
        super(_bindingComponent, _root, 0);
        this.summaryCompose = summaryCompose;
        this.productView = productView;
        this.durationText = durationText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.lineIconCard = lineIconCard;
        this.statusChip = statusChip;
        this.situationsView = situationsView;
        this.detailCompose = detailCompose;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
    }

    public static NearbyLegBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent from DataBindingUtil is passed through, so binding
        // adapters supplied there are used for this layout.
        return ViewDataBinding.inflateInternal(inflater, com.quavatra.android.fluidhub.R.layout.view_leg_list_leg_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
