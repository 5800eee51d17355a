/*
 * Snap helper that returns no snap target while the pager's ScrollEventTracker reports dragging,
 * and defers to PagerSnapHelper otherwise.
 */
package ui.pager;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerLayoutManager extends PagerSnapHelper {

	public final ViewPager2 pager;

	public PagerLayoutManager(ViewPager2 pager) {
		this.pager = pager;
	}

	@Override
	public final View c(LayoutManager layoutManager) {
		// Throws ClassCastException if scrollTracker is not a ScrollEventTracker.
		if (((ScrollEventTracker) pager.i0.scrollTracker).dragging) {
			return null;
		}
		return super.c(layoutManager);
	}
}
