package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.quavatra.android.fluidhub.R;

import app.spending.item.SpendingItemState;

/**
 * Base binding of one spending row (layout view_spending_period_list_item), as SpendingAdapter uses it: inflated
 * here straight into its implementation (SpendingItemBindingImpl reads the views by their binding tags).
 */
public abstract class SpendingItemBinding extends ViewDataBinding {

    public SpendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(SpendingItemState item);

    public static SpendingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      View view = inflater.inflate(R.layout.view_spending_period_list_item, root, attachToRoot);
      // When attached, inflate returns the parent; the row is its last child.
      if (attachToRoot) {
        view = root.getChildAt(root.getChildCount() - 1);
      }
      return new SpendingItemBindingImpl(view);
    }
}
