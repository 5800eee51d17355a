/*
 * Coroutine body that turns an optional OIDC login method id into a LoginMethod stored in a
 * Compose MutableState, or navigates the given NavController to the "root" route when no method
 * matches. invoke creates a fresh copy carrying the same four captured values and runs
 * invokeSuspend with Unit, and the body completes without suspending.
 */
package app.auth.unauthenticated;

import androidx.compose.runtime.MutableState;
import app.model.LoginMethod;
import app.base.ResultFailures;

import androidx.navigation.NavController;

import com.quavatra.android.fluidhub.common.config.ConfigExtensionsKt;
import com.quavatra.android.fluidhub.common.config.FlavorConfig;
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResolveOidcMethodLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * NavController that receives the fallback navigation to "root".
     */
    public final NavController $loginEventSource;
    public final String $oidcLoginMethodId;
    /**
     * Receives the resolved LoginMethod and is left unchanged when no method matches.
     */
    public final MutableState $selectedOidcMethod;
    public final UnauthenticatedActivity this$0;

    public ResolveOidcMethodLoader(UnauthenticatedActivity unauthenticatedActivity, String str, NavController routeController, MutableState mutableValue, Continuation continuation) {
        super(2, continuation);
        this.this$0 = unauthenticatedActivity;
        this.$oidcLoginMethodId = str;
        this.$loginEventSource = routeController;
        this.$selectedOidcMethod = mutableValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((ResolveOidcMethodLoader) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolveOidcMethodLoader(this.this$0, this.$oidcLoginMethodId, this.$loginEventSource, this.$selectedOidcMethod, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultFailures.throwIfFailed(obj);
        String oidcLoginMethodId = this.$oidcLoginMethodId;
        LoginMethod loginMethod;
        // A null id skips the config lookup and is treated as no match.
        if (oidcLoginMethodId == null) {
            loginMethod = null;
        } else {
            // Searches the Firebase provider's configured OIDC methods for one matching the id. A
            // null result is handled below the same way as a null id.
            loginMethod = ConfigExtensionsKt.getFirstMatchingOidcLoginMethod(ConfigExtensionsKt.getConfiguredOidcLoginMethods(FlavorConfig.Companion.get()
                    .getUsers().getAuthentication().getFirebaseProvider()), oidcLoginMethodId);
        }
        Unit unit = Unit.INSTANCE;
        // handled stays null unless a method was stored, and that decides whether the fallback
        // navigation below runs. So exactly one of the two effects happens on each run: for
        // example, an id with no match leaves $selectedOidcMethod as it was and navigates to
        // "root".
        Object handled = null;
        if (loginMethod != null) {
            this.$selectedOidcMethod.setValue(loginMethod);
            handled = unit;
        }
        // no matching login method: go back to the root route
        if (handled == null) {
            this.$loginEventSource.navigate("root", null, null);
        }
        return unit;
    }
}
