/*
 * Binding with one mapped view and no observed data, which only records whether a rebind is
 * pending. The public constructor maps two views, clears the root layout's tag, sets the root tag
 * and invalidates. The private constructor then hands off to the three-argument one.
 * hasPendingBindings stays true until executeBindings clears the bits.
 */
package app.binding;

import app.auth.verify.VerifyViewModel;
import app.ui.binding2.HeaderBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class SimpleBinding extends HeaderBinding {
    public static final SparseIntArray idMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        idMap.put(2131296678, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value is enough: executeBindings binds nothing, and only
            // hasPendingBindings reads this field.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    /**
     * Accepts variable 17 by casting it to VerifyViewModel, which throws ClassCastException for
     * another type. The value is not kept and no bit is set. Other ids return false.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (17 != variableId) {
            return false;
        }
        VerifyViewModel verifyViewModel = (VerifyViewModel) obj;
        return true;
    }

    public SimpleBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }

    public SimpleBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, idMap));
    }

    private SimpleBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(0, root, component);
        // invalidateAll below overwrites this -1 with 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
