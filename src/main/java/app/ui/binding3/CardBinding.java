package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import databinding.m_2;

/**
 * View holder for a card. It declares no bindable variable, so the implementation has nothing to
 * bind.
 */
public abstract class CardBinding extends m_2 {
    public final ConstraintLayout rootLayout;
    public final MaterialCardView card;
    public final TextView titleText;

    public CardBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, MaterialCardView card, TextView titleText) {
        super(0, _root, _bindingComponent);
        this.rootLayout = rootLayout;
        this.card = card;
        this.titleText = titleText;
    }

}
