/*
 * Abstract data-binding holder that keeps five views of one layout as public final fields, each
 * set once in the constructor. It declares no bindable variables, and a subclass such as
 * ListBindingImpl supplies the binding behaviour.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding{
    public final Group group;
    public final RecyclerView recycler;
    public final TextView emptyText;
    public final TextView title;
    public final ConstraintLayout container;

  public ListBinding(Object _bindingComponent, View _root, Group group,
      RecyclerView recycler, TextView emptyText, TextView title, ConstraintLayout container) {
    // The 0 tells ViewDataBinding there are no observable local fields to track.
    super(_bindingComponent, _root, 0);
    this.group = group;
    this.recycler = recycler;
    this.emptyText = emptyText;
    this.title = title;
    this.container = container;
  }

}
