/*
 * Binding for the journey stop list header that shows a HeaderItem's header text in one TextView.
 * Its inflate builds the binding directly, not through the data binder mapper, and the constructor
 * maps the LinearLayout and the TextView from their binding tags. Bit 1 marks a new model and bit
 * 2 invalidateAll; executeBindings applies the text when either is set.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.journey.list.HeaderItem;
import androidx.databinding.ViewDataBinding;

public final class LegTitleBinding extends ViewDataBinding {
    public static final int emptyDirtyFlags;

    static {
        emptyDirtyFlags = 0;

    }

    public final TextView titleText;
    public HeaderItem model;
    public long dirtyFlags;

    /**
     * Inflates this binding's layout (view_journey_stop_list_header) into a new binding, added to [root] when
     * attachToRoot is set.
     */
    public static LegTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the returned View
        // the inflated layout itself, which the constructor needs as its root; root must be
        // non-null when attachToRoot is true.
        View view = inflater.inflate(com.quavatra.android.fluidhub.R.layout.view_journey_stop_list_header, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new LegTitleBinding(view);
    }

    public LegTitleBinding(View root) {
        super(null, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(null, root, 2, null, null);
        titleText = (TextView) bindings[1];
        // Replaced by 2 when invalidateAll runs at the end of the constructor.
        dirtyFlags = -1;
        titleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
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
        // Id 10 is the model variable; other ids return false.
        if (10 == variableId) {
            this.model = (HeaderItem) variable;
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
        HeaderItem model = this.model;
        String headerText = null;
        // 3 covers bits 1 and 2. A null model leaves headerText null, so the TextView is cleared
        // rather than keeping old text.
        if ((localDirtyFlags & 3) != 0) {
            if (model != null) {
                headerText = model.getHeaderText();
            }
            if ((localDirtyFlags & 3) != 0) {
                TextViewBindingAdapter.setText(titleText, headerText);
            }
        }
    }
}
