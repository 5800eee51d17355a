/*
 * Connects ListBinding to an inflated layout. The DataBindingComponent constructor calls
 * mapBindings to find the root, the list and the empty view, clears the root's tag and requests an
 * initial pass. The layout has no bound variables, so the dirty flag only tracks whether that pass
 * has run.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListBindingImpl extends ListBinding {

	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public long mDirtyFlags;

	static {
		sViewsWithIds.put(2131297437, 1);
		sViewsWithIds.put(2131296395, 2);
	}

	public ListBindingImpl(Object _bindingComponent, View root, RecyclerView itemList, TextView emptyView) {
		super(_bindingComponent, root, itemList, emptyView);
	}

	public ListBindingImpl(DataBindingComponent component, View root) {
		// Three slots: slot 0 is the root ConstraintLayout, and slots 1 and 2 come from the two
		// entries in sViewsWithIds.
		this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
	}

	private ListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		this(component, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
		this.mDirtyFlags = -1L;
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * There are no set bindings in this class
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Nothing is bound, so clearing the flag is all a pass does; hasPendingBindings then
			// returns false.
			mDirtyFlags = 0L;
		}
	}
}
