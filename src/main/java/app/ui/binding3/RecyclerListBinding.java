/*
 * Holds a CoordinatorLayout root with one RecyclerView and binds no values to it. invalidateAll
 * sets bit 0x2, and executeBindings only clears the bits, so hasPendingBindings becomes false
 * after one pass. setVariable accepts id 17 and rejects all other ids.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingComponent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class RecyclerListBinding extends RecyclerBaseBinding {
	public static final android.util.SparseIntArray viewIds=new android.util.SparseIntArray();
	public long dirtyFlags;

	static {
		viewIds.put(2131297247, 1);
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags=0;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Narrows the all-ones value set in the constructor to 0x2 and schedules a pass that
			// only clears it.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId_, Object obj, int fieldId_) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable_) {

		switch(variableId)
		{
			// A value that is not a MapOptionsViewModel makes the cast throw ClassCastException,
			// while null casts without error. The value is not stored.
			case 17 :
			{
				app.fragment2.MapOptionsViewModel viewModel = (app.fragment2.MapOptionsViewModel) variable_;
				return true;
			}
			default:
			{
			}
		}
		return false;
	}

	public RecyclerListBinding(Object bindingComp, android.view.View root_ , androidx.recyclerview.widget.RecyclerView boundViewRecyclerView
) {
		super(bindingComp, root_,   boundViewRecyclerView);
	}

	public RecyclerListBinding(DataBindingComponent component, View root) {
		// Two slots are filled: the root CoordinatorLayout at index 0 and the RecyclerView at
		// index 1, found by the single viewIds entry.
		this(component, root, mapBindings(component, root, 2, null, viewIds));
	}

	private RecyclerListBinding(DataBindingComponent component, View root, Object[] bindings) {
		this(component, root, (RecyclerView) bindings[1]);
		this.dirtyFlags = -1L;
		((CoordinatorLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
