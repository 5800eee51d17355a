/*
 * Binds one selectable row, a CheckBox beside a LineIconCardView, to a TransitServiceItem given
 * through setVariable. Setting the item sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings pushes the item's selected state and line icon when either bit is set, and
 * attaches the click listener only when bit 2 is set. A click reaches onClick, which flips the
 * item's selected flag without marking the binding dirty.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.geo.LineIcon;
import app.transit2.TransitServiceItem;
import app.ui.callback.BindingCallback;
import app.ui.callback.ClickListener;
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.LineIconCardView;

public final class SelectableItemBinding extends ViewDataBinding implements BindingCallback {
    public static final int NO_ID;
    /**
     * Bit 1 means the item was replaced and bit 2 means full invalidation; -1 is only a start
     * value until invalidateAll runs in the constructor.
     */
    public long mDirtyFlags;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LineIconCardView cardView;
    public TransitServiceItem mItem;
    /**
     * Created once in the constructor with this binding as its callback and id 0, and attached to
     * the check box during the first pass after invalidateAll.
     */
    public final ClickListener clickListener;

    static {
        NO_ID = 0;
    }

    @Override
    public final void onClick(int position) {
        TransitServiceItem item = this.mItem;
        if (item != null) {
            item.setSelected(!item.getSelected());
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SelectableItemBinding(@NonNull View root) {
        // Three slots: the ConstraintLayout root in 0, the check box in 1 and the card in 2, all
        // found by layout tags.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
    }

    private SelectableItemBinding(View root, Object[] objects) {
        super(null, root, 0);
        this.checkBox = (CheckBox) objects[1];
        this.cardView = (LineIconCardView) objects[2];
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objects[0]).setTag((Object) null);
        this.checkBox.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.setRootTag(root);
        // Must exist before invalidateAll, because the pass it schedules attaches this listener.
        this.clickListener = new ClickListener(this, 0);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, but mask 3 includes it, so the first pass binds the item state as
            // well as the listener.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false and changes nothing.
        if (10 == variableId) {
            this.mItem = (TransitServiceItem) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransitServiceItem item = mItem;
        boolean isSelected = false;
        LineIcon lineIconDto = null;
        // With a null item, isSelected stays false and lineIconDto stays null, so the row shows
        // unchecked with an empty card.
        if ((dirtyFlags & 3) != 0 && item != null) {
            lineIconDto = item.getLineIconDto();
            isSelected = item.getSelected();
        }
        if ((dirtyFlags & 3) != 0) {
            CompoundButton checkBox = this.checkBox;
            boolean selectedInView = checkBox.isChecked();
            // Skips setChecked when the view already shows the item's state.
            if (selectedInView != isSelected) {
                checkBox.setChecked(isSelected);
            }
            this.cardView.setDto(lineIconDto);
        }
        // Bit 2 is set only by invalidateAll, so replacing the item alone does not reattach the
        // listener.
        if ((dirtyFlags & 2) != 0) {
            this.checkBox.setOnClickListener(this.clickListener);
        }
    }
}
