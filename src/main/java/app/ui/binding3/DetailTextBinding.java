/*
 * Maps a ConstraintLayout row and exposes four of its text views through FourTextBinding. The
 * static table sends eleven view IDs to slots 1 to 11, and slot 0 holds the root. The private
 * constructor takes slots 7, 1, 11 and 2 as the first to fourth text. No variables are bound, so
 * executeBindings only clears the dirty bits, and any text must be set through the public fields.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailTextBinding extends FourTextBinding {
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewIds = viewIds;
        // Keys are view resource IDs and values are indices into the array that mapBindings fills.
        // The array size of 12 covers the root in slot 0 plus slots 1 to 11.
        viewIds.put(2131296714, 1);
        viewIds.put(2131297389, 2);
        viewIds.put(2131296406, 3);
        viewIds.put(2131296407, 4);
        viewIds.put(2131296711, 5);
        viewIds.put(2131296712, 6);
        viewIds.put(2131296713, 7);
        viewIds.put(2131296715, 8);
        viewIds.put(2131297386, 9);
        viewIds.put(2131297387, 10);
        viewIds.put(2131297388, 11);
    }

    public DetailTextBinding(Object bindingComponent, View view, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, view, firstText, secondText, thirdText, fourthText);
    }

    public DetailTextBinding(DataBindingComponent component, View root) {
        // Delegating through a private constructor lets the views be mapped once while the same
        // array feeds both the super arguments and the root cleanup.
        this(component, root, mapBindings(component, root, 12, null, sViewIds));
    }

    private DetailTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[11], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags == 0L ? false : true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A non-zero value makes hasPendingBindings report true until the next executeBindings
            // resets it to zero.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
