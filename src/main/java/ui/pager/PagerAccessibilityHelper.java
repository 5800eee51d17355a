/*
 * Keeps the ViewPager2's page accessibility actions in step with its position. attachRecyclerView
 * hides the inner list from accessibility and makes the pager itself important.
 * updateAccessibilityActions clears the four page actions and re-adds only the directions that
 * lead to an existing page, bound to forwardAction or backwardAction.
 */
package ui.pager;

import accessibility.ActionEntry;

import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/**
 * Accessibility provider that exposes page actions on the pager.
 */
public final class PagerAccessibilityHelper extends PagerFeature {
	public final ViewPager2 pager;

	public FragmentEntryPoint pageChangeCallback;
	public final io.sentry.transport.o_2 forwardAction;
	public final io.sentry.util.g_2 backwardAction;

	public PagerAccessibilityHelper(ViewPager2 pager) {
		this.pager = pager;
		forwardAction = new io.sentry.transport.o_2(this, 12);
		backwardAction = new io.sentry.util.g_2(this, 15);
	}

	public final void attachRecyclerView(PagerRecyclerView recyclerView) {
		WeakHashMap viewMap = ViewCompat.viewMap;
		// Hide the RecyclerView from accessibility purposes.
		recyclerView.setImportantForAccessibility(2);

		pageChangeCallback = new FragmentEntryPoint(this, 1);

		// Make the ViewPager2 important for accessibility (if it hasn't been explicitly set yet).
		if (pager.getImportantForAccessibility() == 0) {
			pager.setImportantForAccessibility(1);
		}
	}

	public final void updateAccessibilityActions() {
		final ViewPager2 pager = this.pager;
		int viewCount;

		// All four actions are removed first, so even the early returns below leave no stale
		// action behind.
		ViewCompat.removeAction(android.R.id.accessibilityActionPageLeft, pager);
		ViewCompat.notifyStateChanged(0, pager);
		ViewCompat.removeAction(android.R.id.accessibilityActionPageRight, pager);
		ViewCompat.notifyStateChanged(0, pager);
		ViewCompat.removeAction(android.R.id.accessibilityActionPageUp, pager);
		ViewCompat.notifyStateChanged(0, pager);
		ViewCompat.removeAction(android.R.id.accessibilityActionPageDown, pager);
		ViewCompat.notifyStateChanged(0, pager);


		// No actions are added without an adapter, with zero items, or while pager.m0 is false.
		if (pager.getAdapter() == null) {
			return;
		}

		viewCount = pager.getAdapter().getItemCount();

		if (viewCount == 0) {
			return;
		}
		if (!pager.m0) {
			return;
		}

		// Use the appropriate actions depending on the orientation.
		if (pager.getOrientation() == 0) {
			// rtl is true when pager.m.R() returns 1. Then the forward action uses PageLeft and
			// the backward action uses PageRight; otherwise the reverse.
			final boolean rtl = pager.m.R() == 1;
			final int actionLeft = rtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
			final int actionRight = rtl ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;

			// Forward is offered while pager.d is below the last index, and backward while it is
			// above 0. With three items, d 0 gives forward only, d 1 gives both and d 2 gives
			// backward only.
			if (pager.d < viewCount - 1) {
				ViewCompat.replaceAction(pager, new ActionEntry(actionLeft, (CharSequence) null), forwardAction);
			}
			if (pager.d > 0) {
				ViewCompat.replaceAction(pager, new ActionEntry(actionRight, (CharSequence) null), backwardAction);
			}
		} else {
			if (pager.d < viewCount - 1) {
				ViewCompat.replaceAction(pager, new ActionEntry(android.R.id.accessibilityActionPageDown, (CharSequence) null), forwardAction);
			}
			if (pager.d > 0) {
				ViewCompat.replaceAction(pager, new ActionEntry(android.R.id.accessibilityActionPageUp, (CharSequence) null), backwardAction);
			}
		}
	}
}
