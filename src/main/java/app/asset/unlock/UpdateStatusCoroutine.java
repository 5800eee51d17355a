/*
 * Coroutine body that records a new asset id on the view model and then starts a
 * BookingStateLoader for that id in the view model's scope. It returns at once rather than waiting
 * for the load.
 */
package app.asset.unlock;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.screens.SharedUi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UpdateStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetAccessViewModel owner;
    public final String name;

    public UpdateStatusCoroutine(AssetAccessViewModel assetAccessViewModel, String str, Continuation continuation2) {
        super(2, continuation2);
        this.owner = assetAccessViewModel;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new UpdateStatusCoroutine(this.owner, this.name, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(obj);
        AssetAccessViewModel assetAccessViewModel = this.owner;
        // Assigned before the launch, so assetId already holds the new id when the loader starts.
        assetAccessViewModel.assetId = this.name;
        CoroutineScope scope = ViewModelKt.getViewModelScope(assetAccessViewModel);
        // launch returns a Job without waiting. Because the loader runs in viewModelScope, it is
        // cancelled when the view model is cleared and is not tied to this coroutine's lifetime.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookingStateLoader(this.owner, this.name, null));
        return Unit.INSTANCE;
    }
}
