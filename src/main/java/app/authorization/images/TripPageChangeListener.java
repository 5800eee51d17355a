/*
 * Relays ViewPager page selections to an activity, choosing the reaction by an index fixed at
 * construction. Scroll offsets and scroll state changes are ignored, so only onPageSelected does
 * any work.
 */
package app.authorization.images;

import app.binding2.BaseBindingActivity;
import androidx.viewpager.widget.ViewPager;

import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.images.AuthorizationImagesActivity;

public final class TripPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Selects the reaction for every selection: 0 refreshes the pager controls, and any other
     * value does nothing.
     */
    public final int pageIndex;
    public final BaseBindingActivity target;

    public TripPageChangeListener(BaseBindingActivity activity, int i)
    {
        super();
        this.pageIndex = i;
        this.target = activity;
    }

    /**
     * Offsets change many times during a swipe, but only a completed selection matters here.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /** The scroll state is ignored too. */
    @Override
    public final void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.pageIndex) {
            // Index 0 requires target to be an AuthorizationImagesActivity; otherwise the cast
            // throws ClassCastException on the first page selection.
            case 0:
                ((AuthorizationImagesActivity) this.target).updatePagerControls();
                return;
            default:
                // The trip detail's page change (TripDetailActivity, which is not in the build).
                return;
        }
    }

}
