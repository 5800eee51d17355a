/*
 * Abstract base for the payment method list layout that exposes its ConstraintLayout and
 * RecyclerView; it declares no bound variables and passes 0 observable fields to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodListBinding extends ViewDataBinding {
    public PaymentMethodListBinding(Object _bindingComponent, View _root, ConstraintLayout root2, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.root2 = root2;
        this.recyclerView = recyclerView;
    }

    public final ConstraintLayout root2;

    public final RecyclerView recyclerView;
}
