package app.databinding;

import android.widget.TextView;

import databinding.m_2;

/**
 * Exposes textView only. Its one dirty bit is set by i() and cleared by c(), and nothing else is
 * bound.
 */
public final class TextViewBinding extends m_2 {

    public final TextView textView;
    public long dirtyFlags;


    public TextViewBinding(Object bindingComponent, android.view.View root, TextView textView) {
        super(0, root, bindingComponent);
        this.textView = textView;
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
