package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding that only holds a LinearLayout. It has no variables, so s() and l() change no state and
 * c() just clears the flag.
 */
public final class ContainerBinding extends v2.m_2 {

    @NonNull
    public final LinearLayout container;
    public long mDirtyFlags;

    public ContainerBinding(Object bindingComponent, @NonNull View root, LinearLayout container) {
        super(0, root, bindingComponent);
        this.container = container;
    }

    @Override
    public final void i() {
        synchronized (this) {
            // 1 is the only flag bit. g() reports pending until c() clears it.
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
