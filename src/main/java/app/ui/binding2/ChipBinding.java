/*
 * Binds a single Chip that carries no data. executeBindings only attaches the click listener after
 * a full invalidation, and onClick does nothing.
 */
package app.ui.binding2;

import android.view.View;

import callback.BindingInterface;
import com.google.android.material.chip.Chip;
import androidx.databinding.ViewDataBinding;
import listener.BookingActionListener;

public final class ChipBinding extends ViewDataBinding implements BindingInterface {
    public static final int VERSION = 0;
    public final Chip chip;
    public long dirtyFlags;
    public final BookingActionListener mCallback4;

    public ChipBinding(View view) {
        super(null, view, 0);
        // One slot is mapped, and slot 0 is the root, which is the Chip itself.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 1, null, null);
        Chip chip2 = (Chip) mapBindings[0];
        this.chip = chip2;
        this.dirtyFlags = -1;
        chip2.setTag(null);
        setRootTag(view);
        // Created with this binding as its callback and attached to the chip in executeBindings.
        this.mCallback4 = new BookingActionListener(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the listener is attached on the first pass and
        // on later full invalidations. A pass caused by setVariable leaves the chip unchanged.
        if ((j & 2) != 0) {
            this.chip.setOnClickListener(this.mCallback4);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 10 is accepted without storing the value. It only sets bit 1 and schedules a
        // rebind.
        if (10 != i) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }
}
