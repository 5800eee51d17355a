/*
 * Abstract binding for the journey stop layout that exposes its title, subtitle and badge
 * TextViews, icon and arrow ImageViews, RelativeLayout container and divider View, plus a
 * JourneyStopItem viewModel field for subclasses to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.journey.list.JourneyStopItem;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LegSummaryBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public final TextView titleText;
    public final ImageView iconImage;
    public final ImageView arrowImage;
    public final RelativeLayout container;
    public final TextView subtitleText;
    public final View divider;
    public final TextView badgeText;
    public JourneyStopItem viewModel;

    public LegSummaryBinding(Object _bindingComponent, View _root, TextView titleText, ImageView iconImage, ImageView arrowImage, RelativeLayout container, TextView subtitleText, View divider, TextView badgeText) {
        // A local field count of 0 means this binding tracks no observable fields itself; the
        // seven view references are stored as passed.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.container = container;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.badgeText = badgeText;
    }

    /**
     * Inflates view_journey_stop; the binding class the data binder mapper gives for that layout is returned.
     */
    public static LegSummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent from DataBindingUtil is passed in, so binding adapters
        // supplied through it apply to this layout.
        return ViewDataBinding.inflateInternal(inflater, com.quavatra.android.fluidhub.R.layout.view_journey_stop, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
