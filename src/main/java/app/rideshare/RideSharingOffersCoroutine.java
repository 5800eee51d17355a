/*
 * Coroutine body that updates the ride-sharing screen's status bar. It reads the current
 * Destination2 from the Compose state and takes its route, or null when the destination or its
 * info is missing, then passes that route to RideSharingOffersActivity.updateStatusBarColor.
 * Finally it sets the window insets appearance to the opposite of the visible flag. It never
 * suspends, so one call runs the whole body and returns Unit.
 */
package app.rideshare;

import android.view.View;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import app.ui.screens.SharedUi;
import androidx.core.view.WindowInsetsControllerCompat;
import com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui.RideSharingOffersActivity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import navigation.Destination2;
import navigation.DestinationInfo;

public final class RideSharingOffersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RideSharingOffersActivity activity;
    public final View view;
    public final boolean visible;
    /**
     * Read only once, when the body runs, so later changes to the state do not affect this run.
     */
    public final State stateFlow;

    public RideSharingOffersCoroutine(RideSharingOffersActivity rideSharingOffersActivity, View view, boolean z, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.activity = rideSharingOffersActivity;
        this.view = view;
        this.visible = z;
        this.stateFlow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Copies all three captured values into the new instance; the state is cast back to
        // MutableState to fit the constructor.
        return new RideSharingOffersCoroutine(this.activity, this.view, this.visible, (MutableState) this.stateFlow, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Builds a fresh instance and runs it straight away with Unit as the resume value.
        return ((RideSharingOffersCoroutine) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value is checked by SharedUi.throwIfFailed before the state is touched.
        SharedUi.throwIfFailed(obj);
        // Stays null unless both the destination and its info are present.
        String str = null;
        Destination2 destination2 = (Destination2) this.stateFlow.getValue();
        if (destination2 != null) {
            DestinationInfo destinationInfo = destination2.destination;
            if (destinationInfo != null) {
                str = destinationInfo.route;
            }
        }
        // Called even when the route is null, so the activity decides what a missing route means.
        RideSharingOffersActivity.updateStatusBarColor(this.activity, str);
        // Passes the negation of visible: visible true gives false, and visible false gives true.
        new WindowInsetsControllerCompat(this.view, this.activity.getWindow()).setLightAppearance(!this.visible);
        // Returns Unit without ever returning the suspended marker.
        return Unit.INSTANCE;
    }
}
