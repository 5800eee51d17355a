/*
 * Base binding for an item row: it keeps five view references fixed at construction and two
 * mutable variables, item and rating. Their setters are abstract, so each subclass decides how a
 * new value reaches the views. It passes zero observed fields to ViewDataBinding, so no LiveData
 * or observable is tracked at this level.
 */
package app.product3;

import app.booking5.OfferSummary;

import app.ui.item.ViewState;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LoadingImageViewRounded;

public abstract class ItemBindingBase extends ViewDataBinding {
    public final FluidGoButton actionButton;
    public final LinearLayout container;
    public final TextView descriptionText;
    public final LoadingImageViewRounded imageView;
    public OfferSummary item;
    public ViewState rating;
    public final RatingBar ratingBar;

    public ItemBindingBase(Object obj, View view, FluidGoButton fluidGoButton, LinearLayout linearLayout, TextView textView, LoadingImageViewRounded loadingImageViewRounded, RatingBar ratingBar) {
        super(obj, view, 0);
        this.actionButton = fluidGoButton;
        this.container = linearLayout;
        this.descriptionText = textView;
        this.imageView = loadingImageViewRounded;
        this.ratingBar = ratingBar;
    }

    public abstract void setItem(OfferSummary offerSummary);

    public abstract void setRating(ViewState viewState);
}
