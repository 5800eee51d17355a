/*
 * Binds a HeaderItem to a status row: an indicator view made visible when the item asks for top
 * spacing, and a label carrying the header text. setVariable stores the item and raises bit 1 of
 * dirtyFlags, invalidateAll sets bit 2, and each rebind pass in executeBindings reads and clears
 * the flags under the lock before writing the views.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.menu.HeaderItem;
import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;

public final class ItemStatusBinding extends ViewDataBinding {

    public final View indicator;
    public final TextView label;
    public HeaderItem item;
    /**
     * Bit 1 marks a new item and bit 2 a full invalidation; the -1 start is replaced by 2 in the
     * constructor's invalidateAll call.
     */
    public long dirtyFlags = -1;

    public ItemStatusBinding(final View view) {
        super(null, view, 0);
        // Slot 0 is the root LinearLayout, 1 the indicator and 2 the label; their binding tags are
        // cleared once mapped.
        final Object[] bindings = mapBindings(null, view, 3, null, null);
        ((LinearLayout) bindings[0]).setTag(null);

        this.indicator = (View) bindings[1];
        this.indicator.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        final boolean addTopSpacing;
        final String headerString;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeaderItem item = this.item;
        // With neither bit set the views are left alone; a null item with a bit set hides the
        // indicator and writes null text.
        if ((dirtyFlags & 3L) == 0 || item == null) {
            addTopSpacing = false;
            headerString = null;
        } else {
            addTopSpacing = item.getAddTopSpacing();
            headerString = item.getHeaderString();
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setVisible(this.indicator, addTopSpacing);
            TextViewBindingAdapter.setText(this.label, headerString);
        }
    }

    @Override // databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 10 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (10 == i) {
            this.item = (HeaderItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            z = false;
        }
        return z;
    }
}
