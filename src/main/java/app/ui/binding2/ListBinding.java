/*
 * Holds the two views of a list layout, a RecyclerView and a TextView, which are found once at
 * construction; it binds no variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
	public final RecyclerView itemList;
	public final TextView emptyView;

	public ListBinding(Object _bindingComponent, View _root,
						  RecyclerView itemList, TextView emptyView) {
		super(_bindingComponent, _root, 0);
		this.itemList = itemList;
		this.emptyView = emptyView;
	}
}
