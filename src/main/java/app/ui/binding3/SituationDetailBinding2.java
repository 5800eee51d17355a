/*
 * Binds a screen with a toolbar and an included situation detail layout to one SituationDto. The
 * outer layout's mapping also creates the child SituationBinding for the include, and every step
 * is passed on to it: invalidateAll, hasPendingBindings, the lifecycle owner and each binding
 * pass. setDto, reached directly or through setVariable id 12, stores the dto and sets bit 1.
 * executeBindings hands the dto to the child when bit 1 or 2 is set, then runs the child's pending
 * bindings.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;

import com.quavatra.android.fluidhub.R;

import app.geo.SituationDto;
import com.google.android.material.appbar.AppBarLayout;

public final class SituationDetailBinding2 extends ToolbarBinding {

    /**
     * Five slots: slot 1, the ConstraintLayout, holds one include, situation_detail_layout, whose
     * binding lands in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * App bar and toolbar are found by id in slots 3 and 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final SituationBinding situationDetail;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layouts = {"situation_detail_layout"};
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.situation_detail_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public SituationDetailBinding2(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, sIncludes, sViewsWithIds));
    }

    private SituationDetailBinding2(View root, Object[] objects) {
        // The toolbar in slot 4 goes to ToolbarBinding; the app bar in slot 3 is read but not
        // kept.
        super(null, root, (Toolbar) objects[4]);
        AppBarLayout appBarLayout = (AppBarLayout) objects[3];
        ((CoordinatorLayout) objects[0]).setTag(null);
        ((ConstraintLayout) objects[1]).setTag(null);
        // Must be assigned before invalidateAll, which calls situationDetail.invalidateAll and
        // would fail on a null field.
        situationDetail = (SituationBinding) objects[2];
        // Registers the child as part of this binding so the library treats it as contained in
        // this root.
        setContainedBinding(this.situationDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 lies inside mask 3 in executeBindings, so the next pass pushes the current
            // dto, even a null one, to the child.
            this.mDirtyFlags = 2;
        }
        this.situationDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work held by the child even when this binding's own flags are clear.
        if (this.situationDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A variable that is not a SituationDto makes the cast in the call throw
        // ClassCastException.
        if (12 == variableId) {
            setDto((SituationDto) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void setDto(@Nullable SituationDto dto) {
        this.dto = dto;
        synchronized (this) {
            // Bit 1 tells executeBindings to hand the new dto to the child.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SituationDto situationDto2 = this.dto;
        if ((dirtyFlags & 3) != 0) {
            // The child receives the dto only when bit 1 or 2 was set; otherwise it keeps the one
            // it had.
            this.situationDetail.setItem(situationDto2);
        }
        // Runs on every pass, whether or not this binding's own bits were set, so pending child
        // work is never skipped.
        executeBindingsOn(this.situationDetail);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's LiveData observations follow the same lifecycle.
        this.situationDetail.setLifecycleOwner(lifecycleOwner);
    }
}
