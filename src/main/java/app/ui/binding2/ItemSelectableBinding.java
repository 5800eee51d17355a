/*
 * Binds a selectable row: it resets its views to a hidden, empty state and attaches two
 * radio-button click callbacks. mapBindings fills a 12-slot array. Slots 2 to 5, 7 and 8 go to
 * RideOptionBinding, and slots 1 and 6 become this class's constraint roots. The dirty flags use
 * two bits. Bit 1, set by applyState or variable 10, only hides and clears the views. Bit 2, set
 * by invalidateAll, also attaches the listeners.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


public final class ItemSelectableBinding extends RideOptionBinding implements callback.BindingInterface {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public final listener.BookingActionListener mCallback2;
    public final listener.BookingActionListener mCallback1;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 2.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout constraintRoot1;
    public final ConstraintLayout constraintRoot2;

    // view ids without a binding expression, mapped to their binding index
    static {
        // Indexes 9 to 11 are for views found only by id; no field in this class keeps them.
        sViewIds.put(2131296373, 9);
        sViewIds.put(2131296372, 10);
        sViewIds.put(2131296759, 11);
    }

    public ItemSelectableBinding(View root) {
        this(root, mapBindings(null, root, 12, null, sViewIds));
    }
    private ItemSelectableBinding(View root, Object[] objs) {
        super(null, root, (android.widget.ImageView) objs[5], (android.widget.TextView) objs[2], (com.google.android.material.radiobutton.MaterialRadioButton) objs[4], (android.widget.TextView) objs[3], (android.widget.ImageView) objs[8], (com.google.android.material.radiobutton.MaterialRadioButton) objs[7]);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.radioButton.setTag(null);
        this.subtitleView.setTag(null);
        this.trailingIconView.setTag(null);
        ((android.widget.FrameLayout) objs[0]).setTag(null);
        this.constraintRoot1 = (androidx.constraintlayout.widget.ConstraintLayout) objs[1];
        this.constraintRoot1.setTag(null);
        this.constraintRoot2 = (androidx.constraintlayout.widget.ConstraintLayout) objs[6];
        this.constraintRoot2.setTag(null);
        this.trailingRadioButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new listener.BookingActionListener(2, 2, this);
        mCallback1 = new listener.BookingActionListener(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is recognized; any other id returns false and leaves the dirty flags
        // unchanged.
        if (10 == variableId) {
            applyState();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void applyState() {
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Notifies observers of property 10, then schedules the rebind that runs the reset branch
        // of executeBindings.
        notifyPropertyChanged(10);
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change made while the
            // views update is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(8);
            TextViewBindingAdapter.setText(this.titleView,
                    null);

            this.titleView.setVisibility(8);
            // Calls setChecked only when the button is still checked.
            if (this.radioButton.isChecked()) {
                this.radioButton.setChecked(false);
            }
            this.radioButton.setVisibility(8);

            TextViewBindingAdapter.setText(this.subtitleView,
                    null);

            this.subtitleView.setVisibility(8);
            this.trailingIconView.setVisibility(8);
            this.constraintRoot1.setVisibility(8);
            this.constraintRoot2.setVisibility(8);
            if (this.trailingRadioButton.isChecked()) {
                this.trailingRadioButton.setChecked(false);
            }
            this.trailingRadioButton.setVisibility(8);
        }
        // Runs only when bit 2 is set, which only invalidateAll does, so applyState alone never
        // reattaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {

            this.radioButton.setOnClickListener(mCallback1);
            this.trailingRadioButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void onClick(final int index) {

    }
}
