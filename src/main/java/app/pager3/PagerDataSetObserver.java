/*
 * Forwards both change and invalidation of an observed data set to the pager's dataSetChanged, so
 * the pager treats either event the same way.
 */
package app.pager3;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class PagerDataSetObserver extends DataSetObserver {
    public final ViewPager pager;

    public PagerDataSetObserver(ViewPager viewPager) {
        super();
        this.pager = viewPager;
    }

    @Override  // android.database.DataSetObserver
    public final void onChanged() {
        this.pager.dataSetChanged();
    }

    @Override  // android.database.DataSetObserver
    public final void onInvalidated() {
        this.pager.dataSetChanged();
    }
}
