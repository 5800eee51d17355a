package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import databinding.BaseBinding;

/**
 * Only the ConstraintLayout is exposed, as rootLayout. The 0 passed up means no observed LiveData.
 */
public abstract class CardLayoutBinding extends BaseBinding {
    public final ConstraintLayout rootLayout;

    public CardLayoutBinding(Object obj, View view, ConstraintLayout constraintLayout, MaterialCardView materialCardView) {
        super(0, view, obj);

        this.rootLayout = constraintLayout;
    }
}
