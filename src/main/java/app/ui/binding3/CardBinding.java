/*
 * Abstract binding that only holds references to a card layout's root ConstraintLayout, its
 * MaterialCardView and its title TextView; it observes no fields, so it passes a local field count
 * of 0 to ViewDataBinding.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView card;
    public final TextView titleText;

    public CardBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialCardView card, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.card = card;
        this.titleText = titleText;
    }

}
