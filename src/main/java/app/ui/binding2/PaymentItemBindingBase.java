/*
 * Abstract base for payment item bindings that holds the current PaymentAccountOrMethodItem in
 * mItemState. The subclass both sets it and reads it.
 */
package app.ui.binding2;

import android.view.View;

import app.holder.PaymentAccountOrMethodItem;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentItemBindingBase extends ViewDataBinding {
    public static final int VERSION = 0;
    public PaymentAccountOrMethodItem mItemState;

    public PaymentItemBindingBase(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
