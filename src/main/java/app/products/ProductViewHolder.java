package app.products;

import app.booking5.RoomInfo;
import app.ui.binding3.BookProductBinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    /**
     * The binding's root becomes the item view, and the binding is kept for later view access.
     */
    public ProductViewHolder(BookProductBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Shows [item] in this row: the binding's product view model (variable 10) is set to it and
     * bound at once.
     */
    public final void onBind(RoomInfo item) {
        this.binding.setVariable(10, new ProductPayloadWrapper(item));
        this.binding.executePendingBindings();
    }
}
