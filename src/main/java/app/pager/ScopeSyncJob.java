/*
 * A coroutine body that walks the set held by a state object once. For each entry that is neither
 * on the host's back stack nor in a given list, it asks the host's navigator state to mark the
 * transition complete. Through create, the three captured values are copied into a fresh instance
 * bound to a new continuation. Through invoke, that copy's body is run once and Unit is returned.
 * The body has no suspension point, so a single run does all the work.
 */
package app.pager;

import androidx.compose.runtime.State;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.callback.StateHolder;

import app.ui.screens.SharedUi;

import kotlinx.coroutines.CoroutineScope;

import navigation.ModuleDependency;
import androidx.navigation.NavBackStackEntry;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Its value is read once per run and cast to a set of back-stack entries; create casts this
     * field back to StateHolder, which the constructor guarantees.
     */
    public final State itemsFlow;

    public final ScreenHost host;

    /**
     * Entries in this list are left alone even when they are off the back stack.
     */
    public final SnapshotStateList ignored;

    public ScopeSyncJob(StateHolder stateHolder, ScreenHost host, SnapshotStateList value, Continuation continuation) {
        super(2, continuation);
        this.itemsFlow = stateHolder;
        this.host = host;
        this.ignored = value;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScopeSyncJob((StateHolder) this.itemsFlow, this.host, this.ignored, continuation);
    }

    /**
     * The first argument must be a CoroutineScope for the cast, though create does not use it.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((ScopeSyncJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);

        // Entries that left the back stack and are not being kept are marked as done
        for (NavBackStackEntry navBackStackEntry : (Set<NavBackStackEntry>) this.itemsFlow.getValue()) {

            ModuleDependency moduleDependency = host;
            // Example: with set {A, B}, back stack [A] and list [] only B is marked complete; with
            // list [B] nothing is.
            if (!((List) moduleDependency.getState().backStack.source.getValue()).contains(navBackStackEntry) && !this.ignored.contains(navBackStackEntry)) {
                moduleDependency.getState().markTransitionComplete(navBackStackEntry);
            }
        }
        return Unit.INSTANCE;
    }
}
