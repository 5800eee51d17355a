/*
 * Concrete ListBinding that finds its views in the inflated root and keeps only a dirty flag,
 * because nothing in this layout reads a variable. The public constructor fills an eight-slot view
 * array with mapBindings, the private one casts the slots into the base fields, and invalidateAll
 * then schedules a rebind whose executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBindingImpl extends ListBinding {

  /**
   * Maps a view id to the slot of the mapBindings array that receives that view; it is filled once
   * by the static block before any instance is built.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131296847, 1);
    sViewsWithIds.put(2131296848, 2);
    sViewsWithIds.put(2131296845, 3);
    sViewsWithIds.put(2131296846, 4);
    sViewsWithIds.put(2131296844, 5);
    sViewsWithIds.put(2131296402, 6);
    sViewsWithIds.put(2131296376, 7);
  }

  public ListBindingImpl(Object _bindingComponent, View _root, Group group, RecyclerView recycler,
        TextView emptyText, TextView title, ConstraintLayout container) {
    super(_bindingComponent, _root, group, recycler, emptyText, title, container);
  }

  public ListBindingImpl(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
  }

  private ListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    this(component, root, (Group) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[4], (TextView) bindings[2],
        (ConstraintLayout) bindings[0]);
    // -1 marks every bit dirty until invalidateAll below narrows the flags to 0x1.
    this.mDirtyFlags = -1L;
    // Clears the layout tag that mapBindings consumed, before setRootTag attaches this binding to
    // the root.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id without storing the value, since no view here depends on a
    // variable.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a rebind is still owed.
        if (mDirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound; only the pending flags are cleared.
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
}
