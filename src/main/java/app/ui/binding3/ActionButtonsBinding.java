/*
 * Abstract holder for a layout with a RecyclerView and three Material buttons. The constructor
 * stores the views it is given and passes 0 as the number of local fields to observe. The adapter
 * field starts null, and nothing in this class reads or writes it.
 */
package app.ui.binding3;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {
	public final com.google.android.material.button.MaterialButton button1;
public final com.google.android.material.button.MaterialButton button2;
public final com.google.android.material.button.MaterialButton button3;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public app.transit.LiveDataViewModel adapter;

	public ActionButtonsBinding(Object bindingComp, android.view.View root_ , androidx.recyclerview.widget.RecyclerView boundViewRecyclerView
, com.google.android.material.button.MaterialButton boundViewButton1
, com.google.android.material.button.MaterialButton boundViewButton2
, com.google.android.material.button.MaterialButton boundViewButton3
) {

		super(bindingComp, root_, 0);
		this.recyclerView = boundViewRecyclerView;
		this.button1 = boundViewButton1;
		this.button2 = boundViewButton2;
		this.button3 = boundViewButton3;
	}
}
