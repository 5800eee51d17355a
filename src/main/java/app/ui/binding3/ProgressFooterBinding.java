package app.ui.binding3;

import android.view.View;

import databinding.m_2;

/**
 * Binds no views or variables. Its only state is one flag, set by i() and cleared by c(), which
 * g() reports as pending work.
 */
public final class ProgressFooterBinding extends m_2 {
    public long dirtyFlags;

    public ProgressFooterBinding(int _localFieldCount, View root, Object _bindingComponent) {
        super(_localFieldCount, root, _bindingComponent);
    }

    @Override
    public final void i() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        n();
    }

    @Override
    public final boolean s(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean l(int index, int mask, Object field) {
        return false;
    }

    @Override
    public final void c() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
