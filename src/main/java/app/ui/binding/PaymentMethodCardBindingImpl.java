/*
 * Data binding for a single PaymentMethodCard: setItem stores the option and sets bit 0,
 * invalidateAll sets bit 1, and executeBindings passes the item to the card's setDto whenever
 * either bit is set.
 */
package app.ui.binding;

import android.view.View;

import com.quavatra.android.fluidhub.ui.feature.payment.custom.view.method.PaymentMethodCard;

import androidx.databinding.ViewDataBinding;

import app.payment5.PaymentMethodOption;

public final class PaymentMethodCardBindingImpl extends ViewDataBinding {
    public static final int NO_VIEW_IDS;
    public long mDirtyFlags;

    public PaymentMethodOption item;

    public final PaymentMethodCard card;

    static {
        NO_VIEW_IDS = 0;
    }

    public PaymentMethodCardBindingImpl(View root) {
        // One binding slot is mapped, and slot 0 is the card, which is the root view.
        this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    private PaymentMethodCardBindingImpl(View root, Object[] bindings) {
        super(null, root, 0);
        // The initial -1 is overwritten by invalidateAll below, which leaves only bit 1 so the
        // first pass pushes the item.
        this.mDirtyFlags = -1L;
        this.card = (PaymentMethodCard)bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setItem arriving during this pass
            // sets bit 0 again for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaymentMethodOption item = this.item;
        if ((j & 3) != 0) {
            // Example: after invalidateAll the flags are 2, and 2 & 3 is nonzero, so even a null
            // item is passed to setDto.
            this.card.setDto(item);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and changes nothing.
        if (3 == variableId) {
            setItem((PaymentMethodOption)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setItem(PaymentMethodOption item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }
}
