/*
 * Copies a name and a CancelType onto a RideSharingViewModel. create makes a fresh instance with
 * the same three values. invoke builds one through create and calls invokeSuspend directly, and
 * invokeSuspend writes both fields without suspending.
 */
package app.ui3

import app.base.ResultFailures
import ui.community.CancelType
import coroutines.SuspendLambda
import app.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that stores [name] and [type] on [owner].
 */
class TypeUpdateCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    val owner: RideSharingViewModel
    val name: String
    val type: CancelType

    constructor(obj: RideSharingViewModel, str: String, completion: Continuation, cancelType: CancelType) : super(2, completion) {
        owner = obj
        name = str
        type = cancelType
    }

    override fun create(obj: Any?, completion: Continuation): Continuation {
        return TypeUpdateCoroutine(owner, name, completion, type)
    }

    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        val coroutine = create(coroutineScope as CoroutineScope, continuation as Continuation) as TypeUpdateCoroutine
        coroutine.invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        // throwIfFailed runs on the incoming result before either field is written. If it throws,
        // both fields keep their previous values.
        ResultFailures.throwIfFailed(obj)
        val target = owner
        target.name = name
        target.type = type
        return Unit
    }
}
