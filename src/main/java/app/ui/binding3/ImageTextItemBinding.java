/*
 * Maps a LinearLayout row into the five view fields of ImageTextBinding. The static table sends
 * five view IDs to slots 1 to 5, with the root in slot 0. The private constructor reads slot 2 as
 * the icon, 5 as the title, 1 as the subtitle, 4 as the thumbnail and 3 as the footer. There are
 * no bound variables, so executeBindings only resets the dirty bits.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;

public final class ImageTextItemBinding extends ImageTextBinding {
    public static final SparseIntArray sViewIds;
    public long dirtyFlags;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewIds = viewIds;
        viewIds.put(2131296604, 1);
        viewIds.put(2131296579, 2);
        viewIds.put(2131296629, 3);
        viewIds.put(2131296628, 4);
        viewIds.put(2131296580, 5);
    }

    public ImageTextItemBinding(Object bindingComponent, View view, ImageView iconView, TextView titleView, TextView subtitleView, ImageView thumbView, TextView footerView) {
        super(bindingComponent, view, iconView, titleView, subtitleView, thumbView, footerView);
    }

    public ImageTextItemBinding(DataBindingComponent component, View root) {
        // Six slots are filled: the root and the five views listed in sViewIds.
        this(component, root, mapBindings(component, root, 6, null, sViewIds));
    }

    private ImageTextItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3]);
        // invalidateAll replaces this with 1 before the constructor returns. The root's mapping
        // tag is cleared and the root tag is set afterwards.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
            // A non-zero value keeps hasPendingBindings true until executeBindings runs.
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
