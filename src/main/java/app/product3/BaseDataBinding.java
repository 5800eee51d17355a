package app.product3;

import app.booking5.OfferSummary;

import app.ui.item.ViewState;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.quavatra.android.fluidhub.ui.feature.product.custom.LicensePlateView;
import com.quavatra.android.fluidhub.ui.feature.product.custom.VehicleOnDemandInfoRowView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageView;

/**
 * Holds the views of the vehicle details row (the layout VehicleDetailsBinding binds, shown by WorkflowProductLayout).
 * The item, the highlighted flag and the rating (the row's display options) are set through the abstract setters;
 * the views are passed by position: layout, badge, image, licence plate, model label, availability, info row,
 * summary, content layout.
 */
public abstract class BaseDataBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final TextView badgeText;
    public final LoadingImageView imageView;
    public final LicensePlateView licensePlateText;
    public final TextView modelLabel;
    public final TextView availabilityText;
    public final VehicleOnDemandInfoRowView vehicleInfoRow;
    public final TextView summaryText;
    public final ConstraintLayout contentLayout;
    public OfferSummary mItem;
    public Boolean mHighlighted;
    public ViewState mRating;

    public BaseDataBinding(Object obj, View view, ConstraintLayout layout, TextView badgeText, LoadingImageView imageView, LicensePlateView licensePlateText, TextView modelLabel, TextView availabilityText, VehicleOnDemandInfoRowView vehicleInfoRow, TextView summaryText, ConstraintLayout contentLayout) {
        // 0 means no observed data slots. Changes reach the views only through the setters.
        super(obj, view, 0);
        this.layout = layout;
        this.badgeText = badgeText;
        this.imageView = imageView;
        this.licensePlateText = licensePlateText;
        this.modelLabel = modelLabel;
        this.availabilityText = availabilityText;
        this.vehicleInfoRow = vehicleInfoRow;
        this.summaryText = summaryText;
        this.contentLayout = contentLayout;
    }

    public abstract void setItem(OfferSummary offerSummary);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setRating(ViewState viewState);
}
