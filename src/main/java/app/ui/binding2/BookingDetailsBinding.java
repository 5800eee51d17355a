/*
 * Declares typed view handles and a view-model slot for a booking details layout, and leaves the
 * binding logic to a subclass. The constructor stores each view it is passed, in parameter order.
 * It also tells ViewDataBinding to reserve 14 observable local fields, so a subclass can register
 * up to that many observed objects. The view model is the only mutable field; the views are fixed
 * once the object is built.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.booking4.BookingDetailViewModel;

import com.quavatra.android.fluidhub.ui.feature.booking.all.custom.view.BookingAdditionalDataView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar.BottomSheetAppBar;
import com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar.SearchTabAppBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.databinding.ViewDataBinding;

public abstract class BookingDetailsBinding extends ViewDataBinding {
    /**
     * Not final and not set by the constructor, so it stays null until something assigns it; any
     * binding that reads it earlier sees no model.
     */
    public BookingDetailViewModel mPISViewModel;
    public final BookingAdditionalDataView bookingAdditionalData;
    public final LinearLayout linearLayout4;
    public final FloatingActionButton floatingActionButton;
    public final FrameLayout bookingDetailsFloatingContainer;
    public final ComposeView composeView;
    public final CardView cardView;
    public final FluidGoButton fdgbOverviewBook;
    public final NestedScrollView nestedScrollView;
    public final BottomSheetAppBar bottomSheetAppBar;
    public final CoordinatorLayout bookingDetailsRoot;
    public final FloatingActionButton floatingActionButton2;
    public final SearchTabAppBar searchTabAppBar;
    public final FloatingActionButton floatingActionButton3;
    /**
     * Compose views and card views numbered 2 to 7 come from consecutive constructor parameters,
     * so each card is stored next to the compose view passed just before it.
     */
    public final ComposeView composeView2;
    public final CardView cardView2;
    public final ComposeView composeView3;
    public final CardView cardView3;
    public final ComposeView composeView4;
    public final CardView cardView4;
    public final ComposeView composeView5;
    public final CardView cardView5;
    public final ComposeView composeView6;
    public final CardView cardView6;
    public final ComposeView composeView7;
    public final CardView cardView7;
    public final FluidGoButton goButton;
    public final AppBarLayout bookingDetailsAppBar;
    public final Chip chip;

    /**
     * All 28 views are positional. Swapping two arguments of the same type, such as the three
     * FloatingActionButtons or a ComposeView and CardView pair, still compiles but wires the wrong
     * view to each field.
     */
    public BookingDetailsBinding(Object bindingComponent, View view, BookingAdditionalDataView bookingAdditionalDataView, LinearLayout linearLayout, FloatingActionButton floatingActionButton, FrameLayout frameLayout, ComposeView composeView, CardView cardView, FluidGoButton fluidGoButton, NestedScrollView nestedScrollView, BottomSheetAppBar bottomSheetAppBar, CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton2, SearchTabAppBar searchTabAppBar, FloatingActionButton floatingActionButton3, ComposeView composeView2, CardView cardView2, ComposeView composeView3, CardView cardView3, ComposeView composeView4, CardView cardView4, ComposeView composeView5, CardView cardView5, ComposeView composeView6, CardView cardView6, ComposeView composeView7, CardView cardView7, FluidGoButton fluidGoButton2, AppBarLayout appBarLayout, Chip chip) {
        // 14 is the number of local field slots ViewDataBinding allocates for observed objects, so
        // any local field id a subclass uses must stay below it.
        super(bindingComponent, view, 14);
        this.bookingAdditionalData = bookingAdditionalDataView;
        this.linearLayout4 = linearLayout;
        this.floatingActionButton = floatingActionButton;
        this.bookingDetailsFloatingContainer = frameLayout;
        this.composeView = composeView;
        this.cardView = cardView;
        this.fdgbOverviewBook = fluidGoButton;
        this.nestedScrollView = nestedScrollView;
        this.bottomSheetAppBar = bottomSheetAppBar;
        this.bookingDetailsRoot = coordinatorLayout;
        this.floatingActionButton2 = floatingActionButton2;
        this.searchTabAppBar = searchTabAppBar;
        this.floatingActionButton3 = floatingActionButton3;
        this.composeView2 = composeView2;
        this.cardView2 = cardView2;
        this.composeView3 = composeView3;
        this.cardView3 = cardView3;
        this.composeView4 = composeView4;
        this.cardView4 = cardView4;
        this.composeView5 = composeView5;
        this.cardView5 = cardView5;
        this.composeView6 = composeView6;
        this.cardView6 = cardView6;
        this.composeView7 = composeView7;
        this.cardView7 = cardView7;
        this.goButton = fluidGoButton2;
        this.bookingDetailsAppBar = appBarLayout;
        this.chip = chip;
    }
}
