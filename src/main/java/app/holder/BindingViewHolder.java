package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LayoutBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    /**
     * The binding's root becomes the item view, and the binding stays reachable for updates.
     */
    public BindingViewHolder(LayoutBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
