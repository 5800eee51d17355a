/*
 * Binds a static header layout with no variables. executeBindings only clears the dirty flag, and
 * setVariable accepts any id.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBindingImpl extends HeaderBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // Five views are located by id into slots 1 to 5. The constructor reads only the root in
        // slot 0.
        sparseArray.put(2131296716, 1);
        viewIdMap.put(2131296668, 2);
        viewIdMap.put(2131297050, 3);
        viewIdMap.put(2131297049, 4);
        viewIdMap.put(2131297048, 5);
    }

    public HeaderBindingImpl(int i, View view, Object obj) {
        super(i, view, obj);
    }

    public HeaderBindingImpl(DataBindingComponent component, View root) {
        // Maps 6 slots: the root by its binding tag and five views by id.
        this(component, root, mapBindings(component, root, 6, null, viewIdMap));
    }

    private HeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The component is passed on as the tag object, with 0 as the local field count.
        this(0, root, component);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            // The value only makes hasPendingBindings report true until executeBindings runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id although nothing is stored, so setting a variable here is never
        // reported as unhandled.
        return true;
    }
}
