/*
 * Binding for the leg list warning item whose root is a single TextView showing a TextRow's text
 * field. Bit 1 marks a new model from setVariable id 10 and bit 2 marks invalidateAll;
 * executeBindings writes the text when either is set.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import app.itinerary.TextRow;
import androidx.databinding.ViewDataBinding;

public final class TitleTextBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public final TextView valueText;
    public TextRow model;
    public long dirtyFlags;

    public TitleTextBinding(View root) {
        super(null, root, 0);
        // The layout's single slot is the root TextView, so mapBindings is asked for one entry.
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 1, null, null);
        // Replaced by 2 once invalidateAll runs at the end of the constructor.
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
        if (10 == variableId) {
            // The cast throws ClassCastException if id 10 carries a value that is not a TextRow.
            this.model = (TextRow) variable;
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
        TextRow model = this.model;
        String text = null;
        if ((localDirtyFlags & 3) != 0) {
            if (model != null) {
                // Reads the public text field directly rather than a getter; with a null model
                // text stays null and the view is cleared.
                text = model.text;
            }
            if ((localDirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(valueText, text);
            }
        }
    }

    /**
     * Goes through the default DataBindingComponent, so the mapper decides which binding object is
     * returned and cast to this type.
     */
    public static TitleTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.quavatra.android.fluidhub.R.layout.view_leg_list_warning_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
