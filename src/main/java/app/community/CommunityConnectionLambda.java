/*
 * Packages an account scope and a community connection into a kotlin Pair through the coroutine
 * suspend-lambda protocol. A caller invokes the three-argument function with the scope, the
 * connection and a Continuation. invoke builds a fresh instance carrying the same label, stores
 * both values in its fields and immediately runs invokeSuspend. invokeSuspend rethrows any failed
 * resume result and otherwise returns the pair. The body has no suspension point, so the pair is
 * returned directly rather than COROUTINE_SUSPENDED.
 */
package app.community;

import app.pager2.AccountScope;
import com.quavatra.biz.api.msc.model.CommunityConnection;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class CommunityConnectionLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Arguments captured by invoke for invokeSuspend; they are set on the fresh copy, not on the
     * receiver, so the same receiver can be invoked repeatedly.
     */
    public AccountScope community;
    public CommunityConnection connection;
    public final int label;

    /**
     * The first argument goes to SuspendLambda as the arity, which invoke always sets to 3; the
     * second picks the branch, and both branches behave the same.
     */
    public CommunityConnectionLambda(int i, int i2, Continuation continuation) {
        super(i, continuation);
        this.label = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.label) {
            case 0:
                AccountScope accountScope = (AccountScope) obj;
                CommunityConnection communityConnection = (CommunityConnection) obj2;
                CommunityConnectionLambda communityConnectionLambda = new CommunityConnectionLambda(3, 0, (Continuation) obj3);
                communityConnectionLambda.community = accountScope;
                communityConnectionLambda.connection = communityConnection;
                return communityConnectionLambda.invokeSuspend(Unit.INSTANCE);
            default:
                AccountScope accountScope2 = (AccountScope) obj;
                CommunityConnection communityConnection2 = (CommunityConnection) obj2;
                CommunityConnectionLambda communityConnectionLambda2 = new CommunityConnectionLambda(3, 1, (Continuation) obj3);
                communityConnectionLambda2.community = accountScope2;
                communityConnectionLambda2.connection = communityConnection2;
                return communityConnectionLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AccountScope accountScope = this.community;
                CommunityConnection communityConnection = this.connection;
                return new Pair(accountScope, communityConnection);
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                AccountScope accountScope2 = this.community;
                CommunityConnection communityConnection2 = this.connection;
                return new Pair(accountScope2, communityConnection2);
        }
    }
}
