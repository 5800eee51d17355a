package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public final class PagerIndicatorBinding extends PagerBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Maps two view ids to binding slots 1 and 2.
        sViewIds.put(2131296789, 1);
        sViewIds.put(2131297022, 2);
    }

    public PagerIndicatorBinding(Object bindingComponent, View root, RecyclerView recyclerView, IndefinitePagerIndicator pagerIndicator) {
        super(bindingComponent, root, recyclerView, pagerIndicator);
    }

    /**
     * There is nothing to bind, so executing only clears the dirty bit under the lock.
     */
    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void i() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        n();
    }

    @Override
    public boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Reports every variable id as set but stores nothing.
     */
    @Override
    public boolean s(int variableId, Object variable) {
        return true;
    }

}
