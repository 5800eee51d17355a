/*
 * Base binding for the rental detail screen: it keeps the screen's toolbar, app bar, scroll area,
 * content column, buttons, progress bar and title, plus a ParkingSelectionViewModel variable. All
 * views are fixed at construction, while viewModel stays mutable. The two observed-field slots
 * reserved here are filled by RentalDetailBindingImpl with the view model's loading and UI-state
 * LiveData.
 */
package app.product3;

import app.lambdas2.ParkingSelectionViewModel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RentalDetailBindingBase extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final FluidGoButton goButton;
    public final FrameLayout bottomFrame;
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    /**
     * Not final: setVariable in the subclass replaces it, and executeBindings and onAction read it
     * on each call.
     */
    public ParkingSelectionViewModel viewModel;
    public final AppBarLayout appBar;
    public final Toolbar toolbar;

    public RentalDetailBindingBase(Object obj, View view, LinearLayout linearLayout, NestedScrollView nestedScrollView, CoordinatorLayout coordinatorLayout, FluidGoButton fluidGoButton, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton2, FrameLayout frameLayout, ProgressBar progressBar, TextView textView, AppBarLayout appBarLayout, Toolbar toolbar) {
        // Two local field slots, indexes 0 and 1, matching the two updateLiveDataRegistration
        // calls in the subclass; a registration at an index past this count has no slot.
        super(obj, view, 2);
        this.appBar = appBarLayout;
        this.bottomFrame = frameLayout;
        this.contentLayout = linearLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.goButton = fluidGoButton;
        this.primaryFab = floatingActionButton;
        this.progressBar = progressBar;
        this.scrollView = nestedScrollView;
        this.secondaryFab = floatingActionButton2;
        this.titleText = textView;
        this.toolbar = toolbar;
    }
}
