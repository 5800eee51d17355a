package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import databinding.m_2;

/**
 * Only holds the list view; subclasses supply the dirty tracking.
 */
public abstract class RecyclerViewBinding extends m_2 {

    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }
}
