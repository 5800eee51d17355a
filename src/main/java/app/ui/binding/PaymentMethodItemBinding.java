/*
 * Abstract base for the payment method list item layout, holding its icon, title, subtitle and
 * badge views and the bound item that the concrete binding fills in. inflate builds it from
 * view_payment_method_card_list_item with no binding component, and attachToRoot decides whether
 * the new view is added to root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quavatra.android.fluidhub.R;

import app.payment5.PaymentMethodOption;

public abstract class PaymentMethodItemBinding extends ViewDataBinding {
    public PaymentMethodItemBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView, TextView subtitleView, ImageView badgeView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    public final ImageView badgeView;

    public final ImageView iconView;

    public PaymentMethodOption item;

    public final TextView subtitleView;

    public final TextView titleView;

    public abstract void setItem(PaymentMethodOption item);

    public static PaymentMethodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_payment_method_card_list_item, root, attachToRoot, null);
    }
}
