/*
 * Suspend function of three values plus a continuation that packs a user, a peer and a MetaModel
 * into one IncompleteUiUserData. invoke casts each argument, stores them on a new instance and
 * runs the body directly. The body never suspends, so the result comes back at once. A wrong
 * argument type fails at the cast with ClassCastException.
 */
package app.hints;

import com.quavatra.biz.api.msc.model.MetaModel;
import com.quavatra.biz.api.msc.model.User;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.screens.SharedUi;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import functions.QuadArgFunction;

import kotlin.Unit;

public final class UserModelMapper extends SuspendLambda implements QuadArgFunction {
    public User user;
    public User peer;
    public MetaModel model;

    public UserModelMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        SharedUi.throwIfFailed(result);
        return new IncompleteUiUserData(this.user, this.peer, this.model);
    }

    @Override
    public final Object invoke(Object user, Object peer, Object model, Object continuation) {
        User castUser = (User) user;
        User castPeer = (User) peer;
        MetaModel castModel = (MetaModel) model;
        // Arity 4 counts the continuation. A new instance per call keeps concurrent calls from
        // overwriting each other's fields.
        UserModelMapper local = new UserModelMapper(4, (Continuation) continuation);
        local.user = castUser;
        local.peer = castPeer;
        local.model = castModel;
        return local.invokeSuspend(Unit.INSTANCE);
    }
}
