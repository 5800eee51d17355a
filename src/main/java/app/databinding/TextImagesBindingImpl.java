/*
 * Binds a ConstraintLayout that holds a title text and two images, found through a three-entry id
 * table. The private constructor casts slots 1 to 3 into fields, clears the root tag, registers
 * the binding and schedules a rebind. setVariable accepts id 4 as a String but keeps nothing, and
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.screens.R;

public final class TextImagesBindingImpl extends TextImagesBinding {

    /**
     * Three ids take slots 1 to 3, leaving slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.leftImage, 2);
        sViewsWithIds.put(R.id.statusText, 3);
    }

    public TextImagesBindingImpl(Object bindingComponent, View root, TextView titleText,
        ImageView leftImage, ImageView rightImage) {
        super(bindingComponent, root, titleText, leftImage, rightImage);
    }

    public TextImagesBindingImpl(DataBindingComponent component, View root) {
        // Four slots: three mapped ids plus the root.
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private TextImagesBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Each field reads the slot index named here; a view of the wrong type at that slot throws
        // ClassCastException.
        this(component, root, (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full refresh flag, which executeBindings resets.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // For id 4 a value that is not a String throws ClassCastException while null passes; any
        // other id returns false.
        if (4 == variableId) {
            // the value is only type-checked, not stored
            java.lang.String textModel = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
