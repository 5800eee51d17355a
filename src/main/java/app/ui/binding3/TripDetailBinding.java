/*
 * Abstract base binding for a trip detail screen. It stores final references to its layouts, app
 * bar, go button, three floating action buttons, fragment container, title and subtitle text,
 * coordinator and view pager, plus a mutable TripViewModel field. It passes 1 to the
 * ViewDataBinding constructor, reserving one local field slot for an observed value.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import app.trip3.TripViewModel;
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.appbar.TripDetailBottomSheetAppBar;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.ViewDataBinding;

public abstract class TripDetailBinding extends ViewDataBinding {


    public final TripDetailBottomSheetAppBar appBar;

    public final LinearLayout contentLayout;

    public final ConstraintLayout rootLayout;
    /**
     * Not final and not set in this class, so it stays null until a subclass or caller assigns it.
     */
    public TripViewModel viewModel;
    public final FluidGoButton goButton;
    public final FloatingActionButton fabCenter;
    public final FrameLayout fragmentContainer;
    public final FloatingActionButton fabLeft;
    public final FloatingActionButton fabRight;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CoordinatorLayout coordinator;
    public final ViewPager pager;


    /**
     * Parameters come in a fixed order that differs from the field declarations; callers must
     * follow it, because swapping two FloatingActionButton or TextView arguments compiles and
     * silently binds the wrong views.
     */
    public TripDetailBinding(
            Object bindingComponent,
            View view,
            ConstraintLayout rootLayout,
            LinearLayout contentLayout,
            TripDetailBottomSheetAppBar appBar,
            FluidGoButton goButton,
            FloatingActionButton fabCenter,
            FrameLayout fragmentContainer,
            FloatingActionButton fabLeft,
            FloatingActionButton fabRight,
            TextView titleText,
            TextView subtitleText,
            CoordinatorLayout coordinator,
            ViewPager  pager) {
        // 1 is the local field count, the number of observable slots the subclass may register.
        super(bindingComponent, view, 1);

        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.appBar = appBar;
        this.goButton = goButton;
        this.fabCenter = fabCenter;
        this.fragmentContainer = fragmentContainer;
        this.fabLeft = fabLeft;
        this.fabRight = fabRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coordinator = coordinator;
        this.pager = pager;
    }


}
