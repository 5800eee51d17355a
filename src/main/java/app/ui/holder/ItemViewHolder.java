/*
 * Wraps a data-binding object as a RecyclerView row: the binding's root view becomes the holder's
 * item view, and the binding is kept so the row's bound fields can be reached.
 */
package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public ItemViewHolder(ViewDataBinding layoutBinding) {
        super(layoutBinding.getRoot());
        this.binding = layoutBinding;
    }
}
