/*
 * Wraps the payment row in a clickable card. The included row's binding sits inside the card's
 * FrameLayout, and this binding forwards its own item state to it and runs the row's pending
 * bindings. A tap on the card reaches onClick, which runs the same payment-method and
 * billing-account callbacks as the row's radio button. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to the included binding, so the two behave as one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import app.holder.PaymentAccountOrMethodItem;
import callback.BindingInterface;
import com.quavatra.biz.api.msc.model.BillingAccount;
import com.quavatra.biz.api.msc.model.PaymentMethod;
import com.google.android.material.card.MaterialCardView;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.functions.Function1;
import listener.BookingActionListener;

public final class PaymentItemCardBinding extends PaymentItemBindingBase implements BindingInterface {
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public final MaterialCardView cardView;
    public long dirtyFlags;
    public final BookingActionListener mCallback3;
    public final AllowanceItemBinding paymentItem;

    static {
        // Three slots are used. Slot 1 is the FrameLayout that hosts the include, and the included
        // layout's binding goes into slot 2.
        ViewDataBinding.IncludedLayouts iconBuilder = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts = iconBuilder;
        iconBuilder.setIncludes(1, new String[]{"view_payment_item"}, new int[]{2}, new int[]{2131493206});
    }

    public PaymentItemCardBinding(View view) {
        super(0, view, null);
        this.dirtyFlags = -1;
        // Because includedLayouts is passed, slot 2 receives the included layout's binding object
        // rather than a View.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 3, includedLayouts, null);
        MaterialCardView materialCardView = (MaterialCardView) mapBindings[0];
        this.cardView = materialCardView;
        materialCardView.setTag(null);
        ((FrameLayout) mapBindings[1]).setTag(null);
        AllowanceItemBinding allowanceItemBinding = (AllowanceItemBinding) mapBindings[2];
        this.paymentItem = allowanceItemBinding;
        if (allowanceItemBinding != null) {
            // Registers the included binding as a child of this one.
            setContainedBinding(allowanceItemBinding);
        }
        setRootTag(view);
        // Attached to the card during full invalidations in executeBindings.
        this.mCallback3 = new BookingActionListener(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // Both callbacks run independently, so one tap can fire both. A null item does nothing.
        PaymentAccountOrMethodItem paymentAccountOrMethodItem = this.mItemState;
        if (paymentAccountOrMethodItem != null) {
            Function1 function1 = paymentAccountOrMethodItem.onPaymentMethodSelected;
            if (function1 != null) {
                PaymentMethod paymentMethod = paymentAccountOrMethodItem.paymentMethod;
                if (paymentMethod != null) {
                    function1.invoke(paymentMethod);
                }
            }
            Function1 function12 = paymentAccountOrMethodItem.onBillingAccountSelected;
            if (function12 != null) {
                BillingAccount billingAccount = paymentAccountOrMethodItem.billingAccount;
                if (billingAccount != null) {
                    function12.invoke(billingAccount);
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PaymentAccountOrMethodItem paymentAccountOrMethodItem = this.mItemState;
        long j2 = j & 3;
        // Only a full invalidation attaches the card's listener.
        if ((j & 2) != 0) {
            this.cardView.setOnClickListener(this.mCallback3);
        }
        if (j2 != 0) {
            // Passing the item marks the included binding dirty. executeBindingsOn then runs that
            // binding's pending pass within this same call.
            this.paymentItem.setItemState(paymentAccountOrMethodItem);
        }
        // Runs on every pass, so the included row is brought up to date even when only the row had
        // pending changes.
        executeBindingsOn(this.paymentItem);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending for the card too.
        if (this.paymentItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The included row is invalidated before this binding requests its own rebind.
        this.paymentItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding shares this binding's lifecycle owner.
        this.paymentItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (10 != i) {
            return false;
        }
        // The item is stored here directly and reaches the row in the next executeBindings through
        // setItemState.
        this.mItemState = (PaymentAccountOrMethodItem) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }
}
