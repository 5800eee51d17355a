/*
 * Abstract holder for a single RecyclerView, passing 0 as the observed local field count to
 * ViewDataBinding.
 */
package app.ui.binding3;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	public RecyclerBaseBinding(Object bindingComp, android.view.View root_ , androidx.recyclerview.widget.RecyclerView boundViewRecyclerView
) {

		super(bindingComp, root_, 0);
		this.recyclerView = boundViewRecyclerView;
	}
}
