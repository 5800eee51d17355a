/*
 * Abstract base binding that holds one final RecyclerView reference and observes no fields.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    public ListBinding(Object obj, View view, RecyclerView list) {
        super(obj, view, 0);
        this.list = list;
    }
}
