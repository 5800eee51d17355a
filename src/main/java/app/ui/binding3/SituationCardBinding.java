/*
 * Binds a SituationListItem to a clickable card that includes a SituationItemBinding for the
 * situation's details. setVariable keeps the item in the inherited untyped field and marks bit 1;
 * executeBindings extracts the SituationDto, pushes it into the included binding and runs that
 * binding's pending work in the same pass. Invalidation, pending checks and the lifecycle owner
 * are propagated to the included binding, and a click hands the current item's situation to the
 * item's own click callback.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;
import app.geo.SituationDto;
import app.situations.SituationListItem;
import callback.BindingCallback;
import callback.ClickListener;
import com.quavatra.android.fluidhub.R;
import androidx.databinding.ViewDataBinding;

public final class SituationCardBinding extends BaseBinding2 implements BindingCallback {

    /**
     * Places the included item layout inside the view at slot 1, the card, and stores its binding
     * in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final ClickListener clickListener;
    public final CardView card;
    public final SituationItemBinding situationItem;

    public long dirtyFlags = -1;

    public SituationCardBinding(final View view) {
        super(0, view, null);
        // Three slots: root FrameLayout, card, and the included item binding.
        final Object[] bindings = mapBindings(null, view, 3, sIncludes, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);

        this.situationItem = (SituationItemBinding) bindings[2];
        if (this.situationItem != null) {
            setContainedBinding(this.situationItem);
        }
        setRootTag(view);
        // One listener for the lifetime of the binding; onClick reads whatever item is current at
        // click time.
        this.clickListener = new ClickListener(this, 0);
        invalidateAll();
    }

    @Override
    public final void onClick(final int i) {
        SituationListItem obj = (SituationListItem) item;
        if (obj != null) {
            // The callback receives the DTO, not the list item.
            obj.getOnSituationClick().invoke(obj.getSituationDto());
        }
    }

    @Override // databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SituationListItem situationListItem = (SituationListItem) this.item;
        final SituationDto situationDto;
        // With no bit set or no item a null DTO is used, so the included binding receives null
        // when a bit is set.
        if ((flags & 3L) == 0 || situationListItem == null) {
            situationDto = null;
        } else {
            situationDto = situationListItem.getSituationDto();
        }
        // Bit 2 comes only from invalidateAll, so the unchanging listener is set once per full
        // refresh.
        if ((flags & 2L) != 0) {
            card.setOnClickListener(this.clickListener);
        }
        if ((flags & 3L) != 0) {
            // setSituation marks bit 1 in the child, so executeBindingsOn below redraws it
            // immediately.
            this.situationItem.setSituation(situationDto);
        }
        executeBindingsOn(this.situationItem);
    }

    @Override // databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long flags = this.dirtyFlags;

            if (flags != 0) {
                return true;
            }
        }
        // Pending child work keeps this binding reporting pending too, since this binding's
        // executeBindings runs the child.
        if (this.situationItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Keeps the child in step so a full refresh redraws its title, delay text and icon as
        // well.
        this.situationItem.invalidateAll();

        requestRebind();
    }

    @Override // databinding.ViewDataBinding
    public final boolean onFieldChange(final int i, final Object obj, final int i2) {
        return false;
    }

    @Override // databinding.ViewDataBinding
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.situationItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override // databinding.ViewDataBinding
    public final boolean setVariable(final int i, final Object obj) {
        boolean z;
        // Only variable id 10 is accepted; the value must be a SituationListItem or the cast
        // throws.
        if (10 == i) {
            this.item = (SituationListItem) obj;

            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[]{"view_situation_item_layout"}, new int[]{2}, new int[]{R.layout.view_situation_item_layout});
    }
}
