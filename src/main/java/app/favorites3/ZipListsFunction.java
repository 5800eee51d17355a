/*
 * Combines two lists into one value inside a coroutine. invoke builds a fresh instance that
 * carries the lists and runs its body at once. The body returns a
 * FavoriteLocationsOverviewViewState when mode is 0 and a kotlin Pair for any other mode. The body
 * never waits, so invoke returns the result directly.
 */
package app.favorites3;

import app.favorites.model.FavoriteLocationsOverviewViewState;
import app.ui.screens.SharedUi;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import functions.TripleArgFunction;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public final class ZipListsFunction extends SuspendLambda implements TripleArgFunction {
    public List left;
    public List right;
    /**
     * Chooses the output type: 0 selects the view state and every other value selects the Pair.
     */
    public final int mode;

    public ZipListsFunction(int arity, int mode, Continuation continuation) {
        super(arity, continuation);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (mode) {
            case 0:
                List p12 = (List) p1;
                List p22 = (List) p2;
                Continuation continuation = (Continuation) p3;
                // A new instance per call keeps left and right from being shared between calls
                // made on the same template object.
                ZipListsFunction zipListsFunction = new ZipListsFunction(3, 0, continuation);
                zipListsFunction.left = p12;
                zipListsFunction.right = p22;
                return zipListsFunction.invokeSuspend(Unit.INSTANCE);
            default:
                List p13 = (List) p1;
                List p23 = (List) p2;
                Continuation continuation2 = (Continuation) p3;
                ZipListsFunction zipListsFunction2 = new ZipListsFunction(3, 1, continuation2);
                zipListsFunction2.left = p13;
                zipListsFunction2.right = p23;
                return zipListsFunction2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
	public final Object invokeSuspend(Object result) {
		switch (mode) {
			case 0: {
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				// SharedUi.throwIfFailed checks the resume value before the lists are read.
				SharedUi.throwIfFailed(result);
				List list = (List) this.left;
				List list2 = (List) this.right;
				return new FavoriteLocationsOverviewViewState(list, list2);
			}
			default: {
				CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				SharedUi.throwIfFailed(result);
				List list3 = (List) this.left;
				List list4 = (List) this.right;
				return new Pair(list3, list4);
			}
		}
	}
}
