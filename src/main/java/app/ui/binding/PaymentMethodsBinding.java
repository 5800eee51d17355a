/*
 * Abstract base for the payment methods screen, holding its button, toolbar, card list and
 * swipe-refresh layout plus the bound PaymentMethodsViewModel. The 1 passed to ViewDataBinding
 * reserves one observable slot, which the concrete binding uses for the view model's loading
 * LiveData.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatra.android.fluidhub.ui.feature.payment.custom.list.PaymentMethodCardList;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;

import androidx.databinding.ViewDataBinding;

import app.payment.ui.PaymentMethodsViewModel;

public abstract class PaymentMethodsBinding extends ViewDataBinding {
    public PaymentMethodsBinding(Object _bindingComponent, View _root, FluidGoButton button, Toolbar toolbar, PaymentMethodCardList cardList, SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.toolbar = toolbar;
        this.cardList = cardList;
        this.refreshLayout = refreshLayout;
    }

    public final FluidGoButton button;

    public final PaymentMethodCardList cardList;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    public PaymentMethodsViewModel viewModel;
}
