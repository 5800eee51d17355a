/*
 * Maps a two-slot layout with a ScrollView root and a TextureView, and hands the TextureView to
 * TextureBinding. It binds no data, so its rebind only clears the invalidation bit.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.ScrollView;

public final class TextureBindingImpl extends TextureBinding {
    /**
     * The one entry puts the view with that id into slot 1, the TextureView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131297375, 1);
    }

    public TextureBindingImpl(Object obj, View view, TextureView textureView) {
        super(obj, view, textureView);
    }

    public TextureBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private TextureBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (TextureView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing; executeBindings reads no variable.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
