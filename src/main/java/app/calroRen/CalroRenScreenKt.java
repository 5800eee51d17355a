/*
 * Builds a booking ticket screen in Compose. CalroRenRoute reads the current value of the view
 * model's uiState3, starts two one-time effects, builds the callbacks and passes the state fields
 * to CalroRenScreen. CalroRenScreen hands two composable lambdas to Scaffold.scaffold: one made
 * from the title and a dispatcher, the other from the remaining data and callbacks. Both functions
 * cast the Composer to ComposerImpl, so any other Composer type fails with ClassCastException.
 * Both also end by storing, in a non-null RecomposeScope from composer.w(), a lambda that holds
 * all their arguments.
 */
package app.calroRen;

import androidx.compose.runtime.Composer;

import app.booking.ui3.RideProductRowLambda;
import app.booking10.BookingActionDispatcher;
import app.booking11.BookingTicketViewModel;
import androidx.compose.runtime.Composer.Companion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import app.callback.RecomposeScope;
import app.compose.content2.Scaffold;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.lambda.ComposableLambdaHelper;
import app.compose.state.CollectAsState;
import app.coupon.ui2.CouponDetailLambda;
import app.favorites2.CallbackDispatcher;
import app.favorites3.ActionRunner;
import app.feedback.FeedbackErrorContent;
import app.keys.StringCallbackAction;
import app.ridesharing.screen.RideScreenClickHandler;
import app.ticket.ui2.BookingTicketDetailsViewState;
import app.ui3.RideStatusLambda;
import booking.ui.BookingGeneralDataUi;
import booking.ui.BookingMetricsUi;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CalroRenScreenKt
{
	public static final void CalroRenScreen(final String pageTitle,
		final List authorizations,
		final BookingMetricsUi bookingMetrics,
		final BookingGeneralDataUi generalData,
		final boolean cancelButtonVisible,
		final boolean receiptButtonVisible,
		final RideScreenClickHandler clickHandler,
		final ActionRunner actionRunner,
		final Function0<Unit> closePageAction,
		final BookingActionDispatcher dispatchCallback,
		Composer $sink$unique,
		int changed)
	{
		ComposerImpl composer = (ComposerImpl) $sink$unique;
		composer.e0(274871563);
		// composable5 captures only the title and dispatchCallback, while composable6 captures the
		// lists, metrics, flags and the other callbacks.
		ComposableLambda composable5 = ComposableLambdaHelper.composableLambda(1333018790, composer,
			new FeedbackErrorContent(pageTitle, dispatchCallback, 1));
		ComposableLambda composable6 =
			ComposableLambdaHelper.composableLambda(834704013, composer,
				new CouponDetailLambda(authorizations, bookingMetrics, generalData,
					clickHandler, cancelButtonVisible, receiptButtonVisible,
					closePageAction, actionRunner, 3));
		// composable5 goes in the third argument and composable6 near the end, and every other
		// content argument is null, zero or false.
		Scaffold.scaffold(null, null, composable5, null, null,
			null, 0, false, null, false,
			null, 0.0f, 0L, 0L,
			0L, 0L, 0L, composable6,
			composer, 384, 12582912, 131067);
		RecomposeScope scope = composer.w();
		if (scope != null)
		{
			// The lambda keeps every argument together with the original changed value, not the
			// locally derived one.
			scope.d = new RideProductRowLambda(pageTitle,
				authorizations, bookingMetrics, generalData, cancelButtonVisible,
				receiptButtonVisible, clickHandler, actionRunner, closePageAction,
				dispatchCallback, changed);
		}
	}

	/**
	 * Reads state from ticketViewModel and passes it to CalroRenScreen together with the
	 * callbacks.
	 */
	public static final void CalroRenRoute(final String pageTitle,
		final BookingTicketViewModel ticketViewModel,
		final CallbackDispatcher dispatchCallback,
		final CallbackDispatcher dispatchCallback2,
		final CallbackDispatcher dispatchCallback3,
		final BookingActionDispatcher dispatchCallback4,
		Composer $sink$unique,
		int changed)
	{
		ComposerImpl composer = (ComposerImpl) $sink$unique;
		composer.e0(1471658812);
		// Bit flags of the parameters that changed since the last composition
		int dirty = changed;
		// Each parameter owns a three-bit group of changed: index 0 uses mask 14, index 2 uses
		// 896, index 3 uses 7168, index 4 uses 57344 and index 5 uses 458752. When a group is
		// zero, it is filled with its 4-pattern if composer.g or composer.i returns true and with
		// its 2-pattern otherwise. The group for ticketViewModel (mask 112) is left as passed.
		if ((changed & 14) == 0)
		{
			dirty |= composer.g(pageTitle) ? 4 : 2;
		}
		if ((changed & 896) == 0)
		{
			dirty |= composer.i(dispatchCallback) ? 256 : 128;
		}
		if ((changed & 7168) == 0)
		{
			dirty |= composer.i(dispatchCallback2) ? 2048 : '\u0400';
		}
		if ((57344 & changed) == 0)
		{
			dirty |= composer.i(dispatchCallback3) ? 16384 : '\u2000';
		}
		if ((458752 & changed) == 0)
		{
			dirty |= composer.i(dispatchCallback4) ? 131072 : 65536;
		}
		composer.X();
		// This is true only when bit 0 of changed is set and composer.E() returns false, and the
		// state reads below run in both cases.
		boolean izSkipping = (changed & 1) != 0 && !composer.E();
		if (izSkipping)
		{
			composer.V();
		}
		composer.t();
		// The value is read again on every pass, and its fields feed every CalroRenScreen argument
		// except the callbacks.
		BookingTicketDetailsViewState uiState = (BookingTicketDetailsViewState)
			CollectAsState.collectAsState(ticketViewModel.uiState3, composer).getValue();
		Unit unit = Unit.INSTANCE;
		// Both effects are keyed on Unit, which never changes, so each coroutine starts once when
		// this call enters composition and is not restarted on recomposition.
		EffectsKt.LaunchedEffect(composer, unit, new BuildLegContinuation(pageTitle, ticketViewModel, null));
		EffectsKt.LaunchedEffect(composer, unit, new BuildTripPointContinuation(ticketViewModel, dispatchCallback2, null));
		// Unlike function0 below, actionRunner and the click handler are built anew on every call.
		ActionRunner actionRunner = new ActionRunner(ticketViewModel, dispatchCallback, 12);
		composer.c0(809818439);
		// This is set when pageTitle's group holds 4 or dispatchCallback3's group holds 16384.
		// Example: with changed 0 and composer.g returning true, dirty gets 4, so (4 & 14) == 4
		// and a new callback is made.
		boolean changedCallback = ((dirty & 14) == 4) | ((dirty & 57344) == 16384);
		Object object = composer.Q();
		// A new StringCallbackAction is built and stored through m0 only when changedCallback is
		// set or Q returns Companion.EMPTY; otherwise the stored object is reused.
		if ((changedCallback) || object == Companion.EMPTY)
		{
			object = new StringCallbackAction(pageTitle,
				dispatchCallback3, 19);
			composer.m0(object);
		}
		Function0 function0 = (Function0) object;
		composer.s(false);
		boolean cancelButtonVisible = uiState.cancelButtonVisible;
		boolean receiptButtonVisible = uiState.receiptButtonVisible;
		String title = uiState.title;
		// The final int moves dispatchCallback4's group from bits 16-18 to bits 28-30, which is
		// the group of CalroRenScreen's tenth parameter; for example, 131072 << 12 is 536870912,
		// and mask 1879048192 keeps it. The constant 4672 (64 + 512 + 4096) writes 4 into the
		// groups of authorizations, bookingMetrics and generalData.
		CalroRenScreen(title, uiState.authorizations,
			uiState.bookingMetrics, uiState.generalData, cancelButtonVisible,
			receiptButtonVisible,
			new RideScreenClickHandler(0, ticketViewModel, BookingTicketViewModel.class, "navigateToCalroRen", "navigateToCalroRen()V", 0, 10),
			actionRunner, function0, dispatchCallback4,
			composer, dirty << 12 & 1879048192 | 4672);
		RecomposeScope scope = composer.w();
		if (scope != null)
		{
			scope.d = new RideStatusLambda(pageTitle,
				ticketViewModel, dispatchCallback, dispatchCallback2, dispatchCallback3,
				dispatchCallback4, changed);
		}
	}
}
