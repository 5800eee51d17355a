/*
 * Holds the date picker dialog's four views, taken from the layout once at construction; it binds
 * no data, so a rebind only clears its one dirty bit.
 */
package dialogbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout fragment_date_picker_scrollable (the date picker dialog): its title, date picker and two
 * buttons, found by their binding tags (slots 1 to 4). It has no variables; the dialog sets the views itself.
 */
public final class FragmentDatePickerScrollableBinding extends ViewDataBinding {
    /**
     * Null: with no id table, mapBindings finds the views by their binding tags alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final DatePicker datePicker;
    public final MaterialButton confirmButton;
    public final MaterialButton cancelButton;
    public final TextView titleText;
    public long mDirtyFlags;

    public FragmentDatePickerScrollableBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private FragmentDatePickerScrollableBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        // Slots follow the layout's tags: title 1, picker 2, cancel 3, confirm 4; slot 0 is the
        // root.
        this.datePicker = (DatePicker) bindings[2];
        this.confirmButton = (MaterialButton) bindings[4];
        this.cancelButton = (MaterialButton) bindings[3];
        this.titleText = (TextView) bindings[1];
        // All bits set until invalidateAll replaces them with the single bit just after.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices, as there is nothing but a full rebind to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings turns false without any view
        // changing.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
