package app.products;

import app.ui.binding3.BookProductBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    /**
     * The binding's root becomes the item view, and the binding is kept for later view access.
     */
    public ProductViewHolder(BookProductBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
