/*
 * Coroutine body that builds the first Active UI state for the sign-in screen from the flavor
 * configuration and publishes it to the view model's uiStateFlow. invoke creates a fresh copy
 * through create and runs invokeSuspend with Unit, and the body completes without suspending.
 */
package app.auth.unauthenticated;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.LoginMethod;
import app.state3.Active;
import app.state3.State;
import app.base.ResultFailures;

import com.quavatra.android.fluidhub.common.config.ConfigExtensionsKt;
import com.quavatra.android.fluidhub.common.config.FlavorConfig;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InitialStateLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UnauthenticatedActivity this$0;

    public InitialStateLoader(UnauthenticatedActivity unauthenticatedActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = unauthenticatedActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((InitialStateLoader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitialStateLoader(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultFailures.throwIfFailed(obj);
        AuthViewModel viewModel = this.this$0.getViewModel();
        // Anonymous login is offered only when the activity is its task's root and the config
        // enables anonymous users. Because && checks isTaskRoot first, a non-root activity skips
        // the config lookup entirely.
        boolean anonymousLoginEnabled = this.this$0.isTaskRoot() && FlavorConfig.Companion.get().getUsers().getAnonymousUsersEnabled();
        // The OIDC options come from the Firebase provider section of the authentication config,
        // the same source ResolveOidcMethodLoader searches.
        List<LoginMethod> configuredOidcLoginMethods = ConfigExtensionsKt.getConfiguredOidcLoginMethods(FlavorConfig.Companion.get()
                .getUsers().getAuthentication().getFirebaseProvider());
        // The third and fourth Active arguments start out as an empty list and null.
        Active activeState = new Active(configuredOidcLoginMethods, anonymousLoginEnabled, java.util.Collections.emptyList(), null);
        MutableStateFlow<State> uiStateFlow = viewModel.uiStateFlow;
        // Setting the value replaces any previous state, so running this again resets the screen
        // to this initial Active state.
        uiStateFlow.setValue(activeState);
        return Unit.INSTANCE;
    }
}
