/*
 * Wraps an included situation-detail binding inside a ScrollView and a LinearLayout, and forwards
 * the situation to it. setSituation, or setVariable with id 13, sets bit 0x1 and requests a
 * rebind; executeBindings then passes the item to the child and always runs the child's own
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the child, so
 * parent and child stay in step.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SituationFragmentBinding extends SituationBaseBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3 );
	public final SituationBinding situationDetailLayout;
	public long dirtyFlags = 0xffffffffffffffffL;

	static {
		String[] layouts = {"situation_detail_layout"};
		// The layout included inside slot 1, the LinearLayout, is placed in slot 2 of the 3-slot
		// array as a child binding.
		includedLayouts.setIncludes(1, layouts, new int[]{2}, new int[]{2131493156});
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			 flags=this.dirtyFlags;
			this.dirtyFlags=0;
		}
		app.geo.SituationDto item=this.situation;
		if ((flags & 0x3L) != 0) {

				this.situationDetailLayout.setItem(item);
		}
		// Runs even when this binding's own flags are clear, so changes pending only in the child
		// are still applied.
		executeBindingsOn(this.situationDetailLayout);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// The parent counts as pending while the child is, so a caller waiting on
		// hasPendingBindings sees the child's work too.
		if (this.situationDetailLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		// The child is invalidated before this binding requests its rebind, so the coming pass
		// redraws both.
		situationDetailLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId_, Object obj, int fieldId_) {
		return false;
	}

	@Override
	public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarding the owner lets the child observe LiveData under the same lifecycle as the
		// parent.
		this.situationDetailLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public final boolean setVariable(int variableId, Object variable_) {

		switch(variableId)
		{
			case 13 :
			{
				setSituation(((app.geo.SituationDto) variable_));
				return true;
			}
			default:
			{
			}
		}
		return false;
	}

	@Override
	public final void setSituation(app.geo.SituationDto situation) {
		this.situation=situation;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(13);
		requestRebind();
	}

	public SituationFragmentBinding(View root_) {
		this(root_, mapBindings(null, root_, 0x3, SituationFragmentBinding.includedLayouts, null));
	}

	private SituationFragmentBinding(View root_, final java.lang.Object[] bindings) {
		// Zero local fields: this binding observes nothing itself and changes only through
		// setSituation.
		super(0, root_, null);
		((android.widget.ScrollView) bindings[0x0]).setTag(null);
		((android.widget.LinearLayout) bindings[0x1]).setTag(null);
		this.situationDetailLayout = ((SituationBinding) bindings[0x2]
);
		// Registers the child as contained only when mapBindings produced one for slot 2.
		if(this.situationDetailLayout!=null) {
				setContainedBinding(this.situationDetailLayout);
		}
		setRootTag(root_);
		invalidateAll();
	}
}
