package app.ui3

import app.base.ResultFailures
import ui.community.CancelType
import coroutines.SuspendLambda
import app.coroutines.intrinsics.CoroutineSingletons
import app.functions.Continuation2
import app.map.bridge.CoroutineScope

/**
 * Coroutine body that stores [name] and [type] on [owner].
 */
class TypeUpdateCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    val owner: RideSharingViewModel
    val name: String
    val type: CancelType

    constructor(obj: RideSharingViewModel, str: String, completion: Continuation2, cancelType: CancelType) : super(2, completion) {
        owner = obj
        name = str
        type = cancelType
    }

    /**
     * The new instance takes owner, name and type from this one.
     */
    override fun create(obj: Any?, completion: Continuation2): Continuation2 {
        return TypeUpdateCoroutine(owner, name, completion, type)
    }

    /**
     * Builds a fresh instance on each call and runs its body at once. With no suspension point,
     * both fields are set before Unit returns.
     */
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        val coroutine = create(coroutineScope as CoroutineScope, continuation as Continuation2) as TypeUpdateCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        // Checked before the writes: if it throws, owner keeps its previous name and type.
        ResultFailures.throwIfFailed(obj)
        val target = owner
        target.name = name
        target.type = type
        return Unit
    }
}
