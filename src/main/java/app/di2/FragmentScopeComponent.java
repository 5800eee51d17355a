/*
 * Per-fragment dependency component. It is built with the app component, the activity's component
 * and the fragment. It exposes one lazily created, cached provider over a FragmentProvider, and
 * forwards view-model factory requests to the activity component. Because of that forwarding, the
 * view-model names a fragment's factory treats as keyed are the activity's buildFeatureMap set,
 * and changes there apply to fragments too.
 */
package app.di2;

import app.compose.ComposeComponent;

import androidx.fragment.app.Fragment;

import app.map.MapCallbacks;

import app.ui.handlers.HandlersComponent;
import app.fragment5.Fragment5Component;
import app.delegate.DelegateComponent;
import forgotpassword.ForgotPasswordComponent;
import app.spending.account.SpendingAccountComponent;
import app.parking2.ParkingComponent;
import app.fragment3.Fragment3Component;
import app.fragment3.Fragment3ActionsComponent;
import app.booking7.Booking7Component;
import app.bookingcancel.BookingCancelComponent;
import app.booking10.Booking10Component;
import app.rental.ui.RentalComponent;
import ui.datepicker.DatePickerComponent;
import app.resultdialog.ResultDialogComponent;
import app.fragment6.Fragment6Component;
import app.hilt.FragmentComponent;
import app.fragment4.FragmentEntryPoint;
import app.situation.detail.SituationDetailComponent;
import app.trip4.Trip4Component;
import app.actions.ActionComponent;
import app.nearby.routesort.RouteSortComponent;
import app.transit.TransitComponent;
import app.fragment2.Fragment2Component;
import news.ui.NewsUiComponent;
import app.lambdas2.LambdaCallbacksComponent;
import app.rideshare.screen.RideshareScreenComponent;
import app.search.SearchComponent;
import app.di.viewmodel.ViewModelScopeComponent;
import app.di.scope.ScopeComponent;
import app.booking10.BookingCreationFragmentInjector;
import app.booking7.BookingComponent;
import app.compose.FragmentInjector;
import app.fragment2.MapOptionsFragmentInjector;
import app.fragment3.ApplicationComponentInjector;
import app.fragment3.ImagePreviewFragmentInjector;
import app.fragment5.NavigatorFragmentInjector;
import app.map5.ScreenCallbacks;
import app.resultdialog.ScreenComponent;
import app.trip4.ApplicationComponent;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * One component per fragment, serving all listed interfaces. It keeps the app component, the
 * activity component and the fragment it belongs to.
 */
public final class FragmentScopeComponent implements HandlersComponent,
        ComposeComponent,
        Fragment5Component,
        DelegateComponent,
        ForgotPasswordComponent,
        SpendingAccountComponent,
        ParkingComponent,
        Fragment3Component,
        Fragment3ActionsComponent,
        Booking7Component,
        BookingCancelComponent,
        Booking10Component,
        RentalComponent,
        DatePickerComponent,
        ResultDialogComponent,
        Fragment6Component,
        MapCallbacks,
        FragmentComponent,
        FragmentEntryPoint,
        SituationDetailComponent,
        Trip4Component,
        ActionComponent,
        RouteSortComponent,
        TransitComponent,
        Fragment2Component,
        NewsUiComponent,
        LambdaCallbacksComponent,
        RideshareScreenComponent,
        SearchComponent,
        ViewModelScopeComponent,
        BookingCreationFragmentInjector,
        BookingComponent,
        FragmentInjector,
        MapOptionsFragmentInjector,
        ApplicationComponentInjector,
        ImagePreviewFragmentInjector,
        NavigatorFragmentInjector,
        app.fragment6.FragmentEntryPoint,
        ScreenCallbacks,
        app.nearby.routesort.GalsaLiaViewModel,
        app.rental.ui.GalsaLiaViewModel,
        ScreenComponent,
        app.transit.FragmentEntryPoint,
        ApplicationComponent,
        ScopeComponent {

    /**
     * Application component, stored as given.
     */
    public final AppComponent component;
    /**
     * Component of the hosting activity. getHiltInternalFactoryFactory calls through it, so it
     * must be non-null for that call to work.
     */
    public final ActivityComponent activityComponent;
    /**
     * The fragment this component serves. It is assigned before the provider is created, so it is
     * already set when the provider is first asked.
     */
    public final Fragment fragment;

    /**
     * DoubleCheck-wrapped provider: the FragmentProvider built with this component is asked for a
     * value at most once, and every later get returns that first result.
     */
    public final Provider provider;

    /**
     * Only stores references and wraps the provider; nothing is computed until provider.get is
     * called.
     */
    public FragmentScopeComponent(
            AppComponent appComponent,
            ViewComponent viewComponent,
            ActivityComponent activityComponent,
            Fragment fragment
    ) {
        this.component = appComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;

        // DoubleCheck defers creation, so building the component does no work for the provider if
        // the provider is never used.
        this.provider = DoubleCheck.provider(
                new FragmentProvider(this)
        );
    }

    /** A fragment's view models come from the same factory as its activity's. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Returns a new factory factory on each call, built from the activity's key map and a new
        // ViewModelCBuilder. Fragment and activity view models are therefore keyed by the same
        // class names.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
