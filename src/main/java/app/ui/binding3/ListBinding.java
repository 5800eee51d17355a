package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for layouts whose one referenced view is the RecyclerView list.
 */
public abstract class ListBinding extends v2.m_2 {
    @NonNull
    public final RecyclerView list;

    public ListBinding(Object obj, View view, RecyclerView list) {
        super(0, view, obj);
        this.list = list;
    }
}
