/*
 * Exposes a toolbar, a ViewPager and a page indicator from one layout as final fields. The base
 * class is told there are zero observable local fields, so the binding does not watch any data
 * itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import androidx.databinding.ViewDataBinding;

public abstract class PagerToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final ViewPager pager;

    public final IndefinitePagerIndicator pagerIndicator;

    public PagerToolbarBinding(Object _bindingComponent, View _root,
        Toolbar toolbar, ViewPager pager, IndefinitePagerIndicator pagerIndicator) {
        // Zero local field slots.
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.pager = pager;
        this.pagerIndicator = pagerIndicator;
    }
}
