/*
 * A LinearLayoutManager that never scrolls and gives each child an equal share of the parent's
 * inner width (horizontal) or height (vertical). Every path that creates layout params runs
 * through applySpanSize, which reads the manager's current size, padding and item count at the
 * moment the params are made.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.viewpager.spendingschart.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpanningLinearLayoutManager extends LinearLayoutManager {

    public SpanningLinearLayoutManager(int orientation, boolean shouldReverse) {
        // No Context is passed, so orientation and reversal come only from these arguments.
        super(null, orientation, shouldReverse);
    }

    public SpanningLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Scrolling is turned off in both directions because the items are sized to fit the visible
     * area.
     */
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }
    @Override
    public final boolean canScrollVertically() {
        return false;
    }
    @Override
    public final boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Any non-null params are accepted, so RecyclerView keeps a child's existing params rather
        // than regenerating them.
        return lp != null;
    }
    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        RecyclerView.LayoutParams lp = super.generateDefaultLayoutParams();
        // Params from all three generate methods pass through applySpanSize, so every item gets the
        // same span size however its params were created.
        applySpanSize(lp);
        return lp;
    }
    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        RecyclerView.LayoutParams p = new RecyclerView.LayoutParams(c, attrs);
        applySpanSize(p);
        return p;
    }
    @Override
    public final RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        final RecyclerView.LayoutParams p = super.generateLayoutParams(lp);
        applySpanSize(p);
        return p;
    }

    // Splits the available width or height evenly among all items, depending on orientation.
    public final void applySpanSize(RecyclerView.LayoutParams lp) {
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // The result is rounded to the nearest pixel. For example, a width of 1000 with 20
            // padding on each side and 7 items gives 960 / 7 = 137.14, so each item is 137 wide.
            lp.width = (int) Math.round((double) (getWidth() - getPaddingRight() - getPaddingLeft()) / getItemCount());
        } else if (getOrientation() == LinearLayoutManager.VERTICAL) {
            // This uses the same rule as the horizontal case, applied to the height minus the top
            // and bottom padding.
            lp.height = (int) Math.round((double) (getHeight() - getPaddingBottom() - getPaddingTop()) / getItemCount());
        }
    }
}
