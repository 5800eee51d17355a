/*
 * Abstract base binding that holds a final Toolbar and RecyclerView passed in by a subclass such
 * as ListHeaderBinding, and observes no fields itself.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding extends ViewDataBinding {

    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final RecyclerView list;

    public ToolbarListBinding(Object bindingComponent, View root, Toolbar toolbar, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.list = list;
    }
}
