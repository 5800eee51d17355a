/*
 * Data binding for the web view screen that has no variables or expressions. mapBindings walks the
 * root view and fills a five-slot array, using viewIdMap to place views found by resource id. The
 * private constructor picks the toolbar, web view and container out of that array by index.
 * dirtyFlags only records whether a rebind is pending, and executeBindings just clears it.
 */
package app.ui.webview;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

public final class WebViewScreenBindingImpl extends WebViewScreenBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each entry sends a view id to an array slot: slot 3 becomes the toolbar and slot 4 the
        // web view.
        sparseIntArray.put(2131296720, 2);
        sparseIntArray.put(2131296730, 3);
        sparseIntArray.put(2131297523, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only marks the binding clean.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks one dirty bit so hasPendingBindings reports true until executeBindings runs,
            // and requestRebind schedules that run.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing the value.
        return true;
    }

    public WebViewScreenBindingImpl(DataBindingComponent component, View root) {
        // Five slots: slot 0 holds the root layout, slot 1 the container and slots 2 to 4 the
        // id-mapped views.
        this(component, root, mapBindings(component, root, 5, null, viewIdMap));
    }

    private WebViewScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (Toolbar) bindings[3], (WebView) bindings[4], (FrameLayout) bindings[1]);
        // All bits are set until invalidateAll below narrows the flags to 1.
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The root and container were located through their layout tags; clearing them releases
        // the tags for other use.
        this.container.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }
}
