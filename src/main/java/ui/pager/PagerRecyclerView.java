/*
 * Inner RecyclerView of a ViewPager2 that reports accessibility events as a ViewPager and takes
 * touches only while pager.m0 is true.
 */
package ui.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
	public final ViewPager2 pager;

	public PagerRecyclerView(ViewPager2 pager, Context context) {
		super(context, null);
		this.pager = pager;
	}

	@Override
	public final CharSequence getAccessibilityClassName() {
		// getClass() throws NullPointerException when o0_3 is null, before the class name is
		// returned.
		pager.o0_3.getClass();
		return super.getAccessibilityClassName();
	}

	@Override
	public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(event);
		final ViewPager2 pager = this.pager;
		event.setFromIndex(pager.d);
		event.setToIndex(pager.d);
		event.setSource(pager.o0_3.pager);
		event.setClassName("androidx.viewpager.widget.ViewPager");
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent ev) {
		// The && short-circuits, so with m0 false super is never called and the event is left
		// unhandled.
		return pager.m0 && super.onInterceptTouchEvent(ev);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent ev) {
		return pager.m0 && super.onTouchEvent(ev);
	}
}
