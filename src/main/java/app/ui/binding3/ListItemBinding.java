/*
 * Holds a FrameLayout root with one RecyclerView and binds no values. executeBindings only clears
 * the dirty bits that invalidateAll set, so hasPendingBindings turns false after the first pass.
 * setVariable accepts any id without storing anything.
 */
package app.ui.binding3;

import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public final class ListItemBinding extends ListBaseBinding {
	public static final android.util.SparseIntArray viewIds=new android.util.SparseIntArray();
	public long dirtyFlags;

	static {
		// The RecyclerView is found by this id and placed in slot 1.
		viewIds.put(2131297204, 1);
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
			// The single bit 0x1 only marks a pass as pending; executeBindings writes nothing in
			// response to it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId_, Object obj, int fieldId_) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable_) {
		return true;
	}

	public ListItemBinding(Object bindingComp, android.view.View root_ , androidx.recyclerview.widget.RecyclerView boundViewRecyclerView
) {
		super(bindingComp, root_,   boundViewRecyclerView);
	}

	public ListItemBinding(DataBindingComponent component, View root) {
		// Two slots are filled: the root FrameLayout at index 0 and the RecyclerView at index 1.
		this(component, root, mapBindings(component, root, 2, null, viewIds));
	}

	private ListItemBinding(DataBindingComponent component, View root, Object[] bindings) {
		this(component, root, (RecyclerView) bindings[1]);
		this.dirtyFlags = -1L;
		((FrameLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
