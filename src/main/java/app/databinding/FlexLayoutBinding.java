package app.databinding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;
import databinding.m_2;

/**
 * Exposes flexLayout only. Its one dirty bit is set by i() and cleared by c(), and nothing is
 * bound.
 */
public final class FlexLayoutBinding extends m_2 {

    public final FlexboxLayout flexLayout;
    public long dirtyFlags;


    public FlexLayoutBinding(Object bindingComponent, View root, FlexboxLayout flexLayout) {
        super(0, root, bindingComponent);
        this.flexLayout = flexLayout;
    }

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
