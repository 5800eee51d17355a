/*
 * Binding for a FrameLayout holding a MaterialButton and a ProgressBar, both found by view id
 * rather than by binding tags. It binds no variables, so executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

public final class LoadingButtonBinding extends ButtonProgressBinding {

    /**
     * Maps two view ids to slots 1 and 2 of the mapBindings array; slot 0 is the root.
     */
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    public long dirtyFlags;

    static {
        sViewIds.put(2131296459, 1);
        sViewIds.put(2131297134, 2);
    }
    public LoadingButtonBinding(Object bindingComponent, android.view.View root, com.google.android.material.button.MaterialButton materialButton, android.widget.ProgressBar progressBar) {
        super(bindingComponent, root, materialButton, progressBar);
    }

    public LoadingButtonBinding(androidx.databinding.DataBindingComponent component, android.view.View root) {
        // The private constructor exists so the array from a single mapBindings call can feed both
        // view casts, since this(...) must be the first statement.
        this(component, root, mapBindings(component, root, 3, null, sViewIds));
    }

    private LoadingButtonBinding(androidx.databinding.DataBindingComponent component, android.view.View root, Object[] bindings) {
        this(component, root, (com.google.android.material.button.MaterialButton) bindings[1],
                (android.widget.ProgressBar) bindings[2]);
        this.dirtyFlags = -1L;
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the -1 set above with 1 and requests a rebind, leaving a binding pending until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
