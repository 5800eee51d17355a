package app.databinding;

import databinding.m_2;

/**
 * Binding with no views or variables. Its one dirty bit is set by i() and cleared by c().
 */
public final class PlainBinding extends m_2 {

    public static final int emptyIndex;
    public long dirtyFlags;

    static {
        emptyIndex = 0;
    }

    public PlainBinding(int localFieldCount, android.view.View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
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

    /**
     * Always false, so no field change marks this binding dirty.
     */
    @Override
    public boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean s(int variableId, Object variable) {
        return true;
    }

}
