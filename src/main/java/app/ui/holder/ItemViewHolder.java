package app.ui.holder;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LayoutBinding;

/**
 * Keeps the binding so callers can reach child views. Its root becomes the item view.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    public ItemViewHolder(LayoutBinding layoutBinding) {
        super(layoutBinding.root);
        this.binding = layoutBinding;
    }
}
