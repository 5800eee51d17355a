/*
 * Exposes ten views of a card layout as final fields: two constraint layouts, four images, three
 * text views and one card view. The implementing subclass supplies every reference once, in its
 * constructor, and none can change afterwards. The zero passed to the base class declares that the
 * layout has no observable local fields, so the binding reacts to no data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ConstraintCardBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final TextView titleText;

    public final TextView subtitleText;

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final ImageView imageStart;

    public final ImageView imageEnd;

    public final TextView footerText;

    public ConstraintCardBinding(Object _bindingComponent, View _root,
        ConstraintLayout rootLayout, ImageView iconLeft, ImageView iconRight, TextView titleText,
        TextView subtitleText, CardView cardView, ConstraintLayout contentLayout,
        ImageView imageStart, ImageView imageEnd, TextView footerText) {
        // Zero local field slots, so onFieldChange is never needed for this layout.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.footerText = footerText;
    }
}
