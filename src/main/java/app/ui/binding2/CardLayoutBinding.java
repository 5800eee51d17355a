/*
 * Base binding for a card layout that exposes its ConstraintLayout root and observes no fields, as
 * the count of 0 passed to ViewDataBinding shows.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public CardLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, MaterialCardView materialCardView) {
        super(obj, view, 0);

        this.rootLayout = constraintLayout;
    }
}
