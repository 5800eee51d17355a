package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import databinding.BindingBase;

/**
 * Binding for a layout with a RecyclerView and an empty-state text. It declares no bound
 * variables.
 */
public abstract class ListBinding extends BindingBase {
	public final RecyclerView itemList;
	public final TextView emptyView;

	public ListBinding(Object _bindingComponent, View _root,
						  RecyclerView itemList, TextView emptyView) {
		super(0, _root, _bindingComponent);
		this.itemList = itemList;
		this.emptyView = emptyView;
	}
}
