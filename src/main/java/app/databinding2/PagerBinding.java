/*
 * Abstract data-binding holder for a layout with a toolbar, a ViewPager2, a page indicator, a
 * progress bar and two constraint layouts, plus a PurchaseViewModel variable that the subclass
 * reads when binding. The views are fixed in the constructor, while the view model stays mutable
 * so that setVariable can replace it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.purchase.PurchaseViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class PagerBinding extends ViewDataBinding{
    public final ConstraintLayout container;
    public final Toolbar toolbar;
    public final ViewPager2 pager;
    public final IndefinitePagerIndicator indicator;
    public final ProgressBar progressBar;
    public final ConstraintLayout layout;
    public PurchaseViewModel viewModel;

    public PagerBinding(Object _bindingComponent, View _root,
        ConstraintLayout container, Toolbar toolbar, ViewPager2 pager,
        IndefinitePagerIndicator indicator, ProgressBar progressBar,
        ConstraintLayout layout) {
      // The 1 reserves one observable local field, which the subclass uses for the LiveData it
      // watches in slot 0.
      super(_bindingComponent, _root, 1);
      this.container = container;
      this.toolbar = toolbar;
      this.pager = pager;
      this.indicator = indicator;
      this.progressBar = progressBar;
      this.layout = layout;
    }

}
