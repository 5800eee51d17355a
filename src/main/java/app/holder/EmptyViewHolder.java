/*
 * RecyclerView holder that adds nothing to the base class and only wraps the given view.
 */
package app.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
