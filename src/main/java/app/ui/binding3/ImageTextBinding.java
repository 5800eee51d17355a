/*
 * Abstract base holding two image views and three text views of a bound layout as final public
 * fields, with no observed fields. Subclasses such as ImageTextItemBinding look up the views and
 * decide their order.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView footerView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView thumbView;

    public ImageTextBinding(Object bindingComponent, View view, ImageView iconView, TextView titleView, TextView subtitleView, ImageView thumbView, TextView footerView) {
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thumbView = thumbView;
        this.footerView = footerView;
    }
}
