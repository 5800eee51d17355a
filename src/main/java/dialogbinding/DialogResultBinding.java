/*
 * Binds a result dialog's options to its title, message and two buttons: setOptions and
 * invalidateAll set dirty bits under the lock and ask for a rebind, and executeBindings later
 * takes and clears those bits and pushes texts and visibility through BindingAdapters.
 */
package dialogbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.resultdialog.ResultDialogOptions;
import app.ui.screens.BindingAdapters;

/**
 * The binding of layout dialog_result (the result dialog): shows its options' title (hidden when it has none),
 * message and the two buttons' texts, each button hidden when the options say so.
 */
public final class DialogResultBinding extends ViewDataBinding {
    /**
     * Maps four view ids to slots 1 to 4 of the array mapBindings fills; slot 0 is the root
     * layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView title;
    public final TextView message;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public ResultDialogOptions options;
    // Dirty bits: 0x1 options, 0x2 full rebind.
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296365, 1);
        sViewsWithIds.put(2131296465, 2);
        sViewsWithIds.put(2131296474, 3);
        sViewsWithIds.put(2131296467, 4);
    }

    public DialogResultBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private DialogResultBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.title = (TextView) bindings[1];
        this.message = (TextView) bindings[2];
        this.positiveButton = (MaterialButton) bindings[3];
        this.negativeButton = (MaterialButton) bindings[4];
        // Starts with all bits set; invalidateAll then narrows this to the full-rebind bit, so the
        // first pass binds whatever options holds by then.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setOptions(ResultDialogOptions options) {
        this.options = options;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // No variable id is accepted; options reaches the binding only through setOptions.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and cleared in one locked step, so a setOptions during the pass sets a
            // fresh bit for the next one.
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x3L) == 0L) {
            return;
        }
        ResultDialogOptions options = this.options;
        String titleText = options != null ? options.getTitle() : null;
        BindingAdapters.setTextIfChanged(title, titleText);
        // Title shows only with text: options with a null title and hideNegativeButton true leave
        // the title and negative button hidden and the positive one shown.
        BindingAdapters.setVisible(title, titleText != null);
        BindingAdapters.setTextIfChanged(message, options != null ? options.getMessage() : null);
        BindingAdapters.setTextIfChanged(positiveButton, options != null ? options.getPositiveButtonText() : null);
        // Null options keep both buttons visible with no text.
        BindingAdapters.setVisible(positiveButton, options == null || !options.getHidePositiveButton());
        BindingAdapters.setTextIfChanged(negativeButton, options != null ? options.getNegativeButtonText() : null);
        BindingAdapters.setVisible(negativeButton, options == null || !options.getHideNegativeButton());
    }
}
