package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.m_2;

/**
 * Base for a payment method list layout holding a constraint layout and a recycler view. It
 * declares no bindable variable.
 */
public abstract class PaymentMethodListBinding extends m_2 {
    public PaymentMethodListBinding(Object _bindingComponent, View _root, ConstraintLayout root2, RecyclerView recyclerView) {
        super(0, _root, _bindingComponent);
        this.root2 = root2;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout root2;

    public final RecyclerView recyclerView;
}
