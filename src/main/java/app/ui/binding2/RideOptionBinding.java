/*
 * Abstract holder for the six views of a selectable option row: a leading icon, a title, a radio
 * button, a subtitle, a trailing icon and a trailing radio button. Subclasses pass in the views
 * they have already found, and they must provide applyState. No observable fields are tracked.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RideOptionBinding extends ViewDataBinding {
    public static final int FLAG_NONE = 0;

    public final ImageView iconView;
    public final TextView titleView;
    public final MaterialRadioButton radioButton;
    public final TextView subtitleView;
    public final ImageView trailingIconView;
    public final MaterialRadioButton trailingRadioButton;

    public RideOptionBinding(Object component, View root, ImageView iconView, TextView titleView,
            MaterialRadioButton radioButton, TextView subtitleView, ImageView trailingIconView,
            MaterialRadioButton trailingRadioButton) {
        // The base constructor's third argument is the local field count, so FLAG_NONE, which is
        // 0, means no observable fields are tracked.
        super(component, root, FLAG_NONE);
        this.iconView = iconView;
        this.titleView = titleView;
        this.radioButton = radioButton;
        this.subtitleView = subtitleView;
        this.trailingIconView = trailingIconView;
        this.trailingRadioButton = trailingRadioButton;
    }

    /**
     * This class never calls it; each concrete subclass must implement it.
     */
    public abstract void applyState();
}
