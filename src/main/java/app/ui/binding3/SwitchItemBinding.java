/*
 * Binds a SettingItem to a settings row, setting the icon and title while leaving the switch
 * untouched. The public constructor maps the view tree, where the switch is located by id through
 * sViewsWithIds and the other views by their binding tags; the private constructor then passes
 * them to the base class and starts the first rebind. setVariable stores the item and marks bit 1,
 * and executeBindings reads the icon bitmap, icon resource and label and writes them when either
 * bit is set.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import app.model.menu.SettingItem;
import app.ui.screens.BindingAdapters;
import com.quavatra.android.fluidhub.R;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public final class SwitchItemBinding extends BaseSwitchItemBinding {
    /**
     * Only the switch is looked up by id, at slot 3; slots 0 to 2 come from the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public SwitchItemBinding(final Object component, final View root, ImageView icon, SwitchCompat toggle, TextView title) {
        super(component, root, icon, toggle, title);
    }

    public SwitchItemBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private SwitchItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (ImageView) bindings[1], (SwitchCompat) bindings[3], (TextView) bindings[2]);
        // Overwritten with 2 by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags on the bound views are cleared once mapped; the switch, found by id, is not
        // touched.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggle, 3);
    }

    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        Bitmap icon;
        Integer resource;
        String title;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingItem item = this.item;
        // No bit set or no item gives null icon, resource and title, which are still written when
        // a bit is set, so a null item passes nulls to the icon adapter and clears the title.
        if ((dirtyFlags & 3) == 0 || item == null) {
            icon = null;
            resource = null;
            title = null;
        } else {
            resource = item.getIconResource();
            title = item.getSettingLabel();
            icon = item.getIcon();
        }
        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.setImageWithTint(this.icon, icon, resource);
            TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override // databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // databinding.ViewDataBinding
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean result = true;
        // Only variable id 10 is accepted.
        if (10 == variableId) {
            this.item = (SettingItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else {
            result = false;
        }
        return result;
    }
}
