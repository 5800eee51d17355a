package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import databinding.m_2;

/**
 * Holds the list and its page indicator. Dirty tracking is left to subclasses such as
 * PagerIndicatorBinding.
 */
public abstract class PagerBinding extends m_2 {

    public final IndefinitePagerIndicator pagerIndicator;
    public final RecyclerView recyclerView;

    public PagerBinding(Object bindingComponent, View root, RecyclerView recyclerView, IndefinitePagerIndicator pagerIndicator) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
        this.pagerIndicator = pagerIndicator;
    }
}
