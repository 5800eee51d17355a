package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.pager.PagerItemModel;

import com.quavatra.android.fluidhub.R;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider;

import ui.state.EventForwarder;

/**
 * The binding of the image grid viewer's layout (ft_hub_activity_image_grid_viewer): its toolbar, its image slider in
 * grid mode, and the pager item model as its variable. The grid shows the images of the last image-slider tap
 * (ImageSlider.images); a tap on one goes to the model's navigation (the full-screen viewer at that image).
 */
public final class ImageGridViewerBinding extends ToolbarBinding {

    /** The toolbar is slot 1; slot 0 is the layout's root. */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
    }

    public final ImageSlider imageGrid;

    public long mDirtyFlags;

    public ImageGridViewerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewsWithIds));
    }

    private ImageGridViewerBinding(View root, Object[] bindings) {
        super(null, root, (Toolbar) bindings[1]);
        imageGrid = (ImageSlider) bindings[2];
        imageGrid.setTag(null);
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
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            imageGrid.setImages(ImageSlider.Companion.getImages());
            if (mModel != null) {
                imageGrid.setNavigationCallback(new EventForwarder(mModel, 0));
            }
        }
    }
}
