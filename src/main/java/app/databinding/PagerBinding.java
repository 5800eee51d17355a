/*
 * Abstract base holding a RecyclerView and its IndefinitePagerIndicator. It passes zero observable
 * local fields to ViewDataBinding and leaves all binding logic to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding {

    public final IndefinitePagerIndicator pagerIndicator;
    public final RecyclerView recyclerView;

    public PagerBinding(Object bindingComponent, View root, RecyclerView recyclerView, IndefinitePagerIndicator pagerIndicator) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.pagerIndicator = pagerIndicator;
    }
}
