/*
 * Exposes eight views of a toolbar header as final fields: a progress bar, four text views, a
 * flexbox layout, an image and a toolbar. The implementing subclass supplies each reference
 * through this constructor. The base class receives zero observable local fields, so the binding
 * reacts to no data changes and callers set the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FlexToolbarBinding extends ViewDataBinding {

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final FlexboxLayout tagLayout;

    public final ImageView logoImage;

    public final TextView countText;

    public final Toolbar toolbar;

    public FlexToolbarBinding(Object _bindingComponent, View _root,
        ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView descriptionText,
        FlexboxLayout tagLayout, ImageView logoImage, TextView countText, Toolbar toolbar) {
        // Zero local field slots are reserved.
        super(_bindingComponent, _root, 0);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.tagLayout = tagLayout;
        this.logoImage = logoImage;
        this.countText = countText;
        this.toolbar = toolbar;
    }
}
