package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.pager.PagerItemModel;

import com.quavatra.android.fluidhub.R;

/**
 * The binding of the image grid viewer's layout (ft_hub_activity_image_grid_viewer): its toolbar, and the pager item
 * model as its variable. The layout binds no expression, so there is nothing to execute.
 */
public final class ImageGridViewerBinding extends ToolbarBinding {

    /** The toolbar is slot 1; slot 0 is the layout's root. */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
    }

    public long mDirtyFlags;

    public ImageGridViewerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewsWithIds));
    }

    private ImageGridViewerBinding(View root, Object[] bindings) {
        super(null, root, (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    /** Variable id 17 is the pager item model (as in the pager toolbar binding); other ids are not this layout's. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            mModel = (PagerItemModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
