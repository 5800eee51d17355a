/*
 * Binds a card that contains an included RideOptionBinding, and passes invalidation, the lifecycle
 * owner and pending-binding checks on to that child. The static include table has mapBindings
 * place the included layout's binding in slot 2, inside the FrameLayout at slot 1. On a rebind,
 * the card's click listener is attached only after invalidateAll, the child's applyState runs for
 * any dirty bit, and then the child is executed.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class VoucherItemBinding extends AbstractItemBinding implements callback.BindingInterface {
    /**
     * 3 is the number of binding slots and matches the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = (new ViewDataBinding.IncludedLayouts(3));

    public final MaterialCardView cardView;
    public final RideOptionBinding contentView;
    public final listener.BookingActionListener clickCallback;
    public long mDirtyFlags;

    // the view at binding index 2 is the included voucher item layout
    static {
        String[] layouts = {"view_voucher_item"};
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{2131493245});
    }

    public VoucherItemBinding(View root) {
        super(0, root, null);
        this.mDirtyFlags = (long) -1;
        final Object[] objs = mapBindings(null, root, 3, sIncludes, null);
        this.cardView = (MaterialCardView) objs[0];
        this.cardView.setTag(null);
        ((FrameLayout) objs[1]).setTag(null);
        this.contentView = (RideOptionBinding) objs[2];
        RideOptionBinding view = this.contentView;
        // Registering the child as contained lets this binding drive the child's rebinds.
        if (view != null)
            setContainedBinding(view);
        setRootTag(root);
        this.clickCallback = new listener.BookingActionListener(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void onClick(final int index) {

    }

    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long l = dirtyFlags & 3;
        if ((dirtyFlags & 2) != 0)
            cardView.setOnClickListener(clickCallback);
        // Either bit, 1 from setVariable or 2 from invalidateAll, makes the child reset through
        // applyState.
        if (l != 0L) {
            contentView.applyState();
        }
        executeBindingsOn(contentView);
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0)
                return true;
        }
        // The child's pending work counts too, so the pair is reported clean only when both have
        // nothing pending.
        if (contentView.hasPendingBindings())
            return true;
        return false;
    }

    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public final void setLifecycleOwner(LifecycleOwner lifecycleowner) {
        super.setLifecycleOwner(lifecycleowner);
        contentView.setLifecycleOwner(lifecycleowner);
    }

    public final boolean setVariable(int k, Object obj) {
        // The loop returns on its first pass, so it acts as an if: only id 10 sets bit 1 and is
        // accepted.
        while (10 == k) {
            synchronized (this) {
                mDirtyFlags = mDirtyFlags | 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        return false;
    }
}
