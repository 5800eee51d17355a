package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.R;

/**
 * Binding with no variables and no expressions. c() only clears the flag, so g() reports false
 * afterwards.
 */
public final class ListContentBinding extends ListBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.list, 1);
    }

    public ListContentBinding(Object obj, View view, RecyclerView list) {
        super(obj, view, list);
    }

    @Override
    public final void i() {
        synchronized (this) {
            // 1 is the only flag bit. It is set here and cleared in c().
            this.mDirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean s(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void c() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
