/*
 * Binds a SuggestionItem to a card that includes a MonitorSituationContentBinding and leaves all
 * drawing to it. setVariable stores the item in the inherited item field and marks bit 1;
 * executeBindings forwards the item to the included binding and then runs that binding's pending
 * work in the same pass. Invalidation, pending-work checks and the lifecycle owner are passed down
 * to the included binding so parent and child stay in step.
 */
package app.ui.binding3;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import app.ridesharing.suggestion.SuggestionItem;
import com.quavatra.android.fluidhub.R;
import androidx.databinding.ViewDataBinding;

public final class MonitorSituationCardBinding extends BaseBinding2 {

    /**
     * Describes the included content layout: it sits inside the view at slot 0 and its binding
     * lands in slot 1 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final MonitorSituationContentBinding content;

    public long dirtyFlags = -1;

    public MonitorSituationCardBinding(final View view) {
        super(0, view, null);
        // Two slots: the root CardView and the included content binding.
        final Object[] bindings = mapBindings(null, view, 2, sIncludes, null);
        this.content = (MonitorSituationContentBinding) bindings[1];
        if (this.content != null) {
            // Registers the child so a rebind it requests is routed through this card's binding.
            setContainedBinding(this.content);
        }
        ((CardView) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SuggestionItem suggestionItem = (SuggestionItem) this.item;
        if ((dirtyFlags & 3L) != 0) {
            // setItem on the child marks its own bit 1, so the executeBindingsOn call below
            // refreshes its text in this same pass.
            this.content.setItem(suggestionItem);
        }
        executeBindingsOn(this.content);
    }

    @Override // databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the child still counts, since executeBindings reaches it through
        // executeBindingsOn.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the child too, so a full refresh of the card also redraws the content and
        // re-attaches its click listener.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override // databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override // databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        boolean z;
        // Variable id 3 is the only one accepted; the item is kept untyped in the base class and
        // cast back in executeBindings.
        if (3 == i) {
            this.item = (SuggestionItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(3);
            requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"view_situation_on_monitor_content"}, new int[]{1}, new int[]{R.layout.view_situation_on_monitor_content});
    }
}
