/*
 * Wraps one SpendingBarItemBinding as a RecyclerView holder whose item view is the binding's root,
 * keeping the binding for later binds.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SpendingBarItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final SpendingBarItemBinding binding;

    public BindingViewHolder(SpendingBarItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
