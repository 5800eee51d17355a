/*
 * Binding for the leg list text item whose root is a single TextView showing a TextItem's text.
 * setVariable id 10 stores the item and sets bit 1, invalidateAll sets bit 2, and executeBindings
 * copies getText() into the view when either bit is set.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import app.itinerary.TextItem;
import androidx.databinding.ViewDataBinding;

public final class SingleTextBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public final TextView valueText;
    public TextItem model;
    public long dirtyFlags;

    public SingleTextBinding(View root) {
        super(null, root, 0);
        // One slot: the root itself is the TextView, so bindings[0] becomes valueText.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 1, null, null);
        // Overwritten with 2 by invalidateAll at the end of the constructor.
        dirtyFlags = -1;
        valueText = (TextView) bindings[0];
        valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves model and flags unchanged.
        if (10 == variableId) {
            this.model = (TextItem) variable;
            synchronized (this) {
                dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object field, int mask) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        TextItem model = this.model;
        String text = null;
        // After setVariable(10, item) the flags hold at least 1, and 1 & 3 is non-zero, so
        // getText() is read and set; a null model sets null text, clearing the view.
        if ((localDirtyFlags & 3) != 0) {
            if (model != null) {
                text = model.getText();
            }
            if ((localDirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(valueText, text);
            }
        }
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.quavatra.android.fluidhub.R.layout.view_leg_list_text_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
