/*
 * Runs nine small suspendable bodies behind one class, chosen by caseIndex. They emit an account
 * scope, build the next paging generation from the previous PageResult, and wrap a generation in
 * an AccountScope. Others forward the result of a one- to four-input function to a flow collector,
 * emit a source-of-truth response built from a value and an error, or write to a store. invoke is
 * a factory: it builds a fresh instance, copies its arguments into source, item and value, and
 * starts invokeSuspend. invokeSuspend is a label-driven state machine that parks label and live
 * locals in fields before each suspension, so a resume re-enters at the right step.
 */
package app.pager2

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import app.map.bridge.CoroutineUtils
import kotlin.coroutines.Continuation
import coroutines.SuspendLambda
import app.dispatch8.TaggedDelegate
import app.dispatch10.Dispatcher
import kotlinx.coroutines.flow.FlowCollector
import functions.QuadArgFunction
import functions.QuintArgFunction
import functions.TripleArgFunction
import kotlin.Unit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import mediator.MediatorHandle
import references.BoundReference
import responses.BuildSectionsContinuation
import app.auth.state.DataOrigin
import app.auth.state.FetchResponder
import coroutine.scope.CoroutineScopeHolder
import app.ui.screens.SharedUi
import app.store3.Store
import app.store3.StoreKey
import app.logging.ExceptionReporter

/**
 * Apart from case 7, which its own constructor fixes, invoke passes each instance's caseIndex on
 * to the instance it creates, with one exception. Any index above 7 is rebuilt as 8, so every call
 * on an instance runs the same body.
 */
class PagingSuspendLambda : SuspendLambda, TripleArgFunction<Any?, Any?, Any?, Any?> {

    /**
     * Fixes caseIndex at 7 and stores the argument in value, where case 7 later reads it as the
     * payload of the emitted response.
     */
    constructor(value: Any?, completion: Continuation<Any?>?) : super(3, completion) {
        this.caseIndex = 7
        this.value = value
    }

    /**
     * Has the same effect as the next constructor. Only the parameter order differs, and invoke
     * uses both forms.
     */
    constructor(source: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.source = source
    }

    constructor(completion: Continuation<Any?>?, source: Any?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.source = source
    }

    /**
     * Resume point of invokeSuspend. It is 0 on the first run and is set just before each call
     * that may suspend. A label that a branch does not handle throws IllegalStateException.
     */
    var label: Int = 0

    /**
     * Holds the object captured for the case: a coroutine scope, an AccountFlow, the function to
     * call or a Store. In a running case-7 instance it holds the error instead.
     */
    var source: Any? = null

    /**
     * Usually holds the FlowCollector. It holds the StoreKey in case 8 and the loaded PagingSource
     * while case 1 awaits currentState. Several cases set it to null before their last suspension,
     * so the reference is not held while they wait.
     */
    var item: Any? = null

    /**
     * Holds the second invoke argument: an input array in cases 4 to 6, or written data in case 8.
     * In case 1 it carries the previous PageResult across suspensions. In a case-7 template it
     * holds the payload.
     */
    var value: Any? = null

    // Selects which of the merged lambda bodies this instance runs
    val caseIndex: Int

    /**
     * Never runs a body on this instance. Each call clones a new one, so the receiver only
     * supplies caseIndex and source (or value for case 7), and repeated calls share no label or
     * locals.
     */
    override fun invoke(data: Any?, value: Any?, continuation: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val collector = data as FlowCollector<Any?>
                val lambda = PagingSuspendLambda(continuation as Continuation<Any?>, (this.source as CoroutineScope) as CoroutineScopeHolder, 0)
                lambda.item = collector
                lambda.value = value
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                // The first argument is the previous generation's result. It may be null, and the
                // body then starts from fetcher.initialKey.
                val pageResult = data as PageResult?
                val lambda = PagingSuspendLambda(this.source as AccountFlow, continuation as Continuation<Any?>, 1)
                lambda.value = pageResult
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val collector = data as FlowCollector<Any?>
                val lambda = PagingSuspendLambda(continuation as Continuation<Any?>, this.source as AccountFlow, 2)
                lambda.item = collector
                lambda.value = value
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                val collector = data as FlowCollector<Any?>
                val lambda = PagingSuspendLambda(this.source as Function2<Any?, Any?, Any?>, continuation as Continuation<Any?>, 3)
                lambda.item = collector
                lambda.value = value
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val collector = data as FlowCollector<Any?>
                // Cases 4 to 6 receive their inputs packed in one array. The bodies unpack three,
                // four or two entries respectively.
                val args = value as Array<Any?>
                val lambda = PagingSuspendLambda(continuation as Continuation<Any?>, this.source as QuadArgFunction<Any?, Any?, Any?, Any?, Any?>, 4)
                lambda.item = collector
                lambda.value = args
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                val collector = data as FlowCollector<Any?>
                val args = value as Array<Any?>
                val lambda = PagingSuspendLambda(continuation as Continuation<Any?>, this.source as QuintArgFunction<Any?, Any?, Any?, Any?, Any?, Any?>, 5)
                lambda.item = collector
                lambda.value = args
                return lambda.invokeSuspend(Unit)
            }
            6 -> {
                val collector = data as FlowCollector<Any?>
                val args = value as Array<Any?>
                val lambda = PagingSuspendLambda(this.source as TripleArgFunction<Any?, Any?, Any?, Any?>, continuation as Continuation<Any?>, 6)
                lambda.item = collector
                lambda.value = args
                return lambda.invokeSuspend(Unit)
            }
            7 -> {
                val collector = data as FlowCollector<Any?>
                // The second argument is a possibly null Throwable. The template's value becomes
                // the payload through the case-7 constructor.
                val error = value as Throwable?
                val continuationWithValue = PagingSuspendLambda(this.value, continuation as Continuation<Any?>)
                continuationWithValue.item = collector
                // The error goes into source because value is already taken by the payload.
                continuationWithValue.source = error
                return continuationWithValue.invokeSuspend(Unit)
            }
            else -> {
                // Every caseIndex above 7 ends up here and is rebuilt with index 8.
                val key = data as StoreKey
                val lambda = PagingSuspendLambda(this.source as Store<Any?, Any?>, continuation as Continuation<Any?>, 8)
                lambda.item = key
                lambda.value = value
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * Each branch reads label to find where it stopped. On a resume, result is whatever the
     * awaited call produced, and it is passed through SharedUi.throwIfFailed before use. Returning
     * COROUTINE_SUSPENDED hands control back until the awaited call resumes this instance.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (this.caseIndex) {
            0 -> {
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        val collector = item as FlowCollector<Any?>
                        val accountScope = value as AccountScope
                        val scopeHolder = (source as CoroutineScope) as CoroutineScopeHolder
                        val emission = AccountScopeEmission(scopeHolder, accountScope)
                        // label is set before emit, so if emit suspends, the resume enters branch
                        // 1. That branch only checks the result and returns Unit.
                        this.label = 1
                        if (collector.emit(emission, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        SharedUi.throwIfFailed(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            // Builds the next generation. It obtains a PagingSource, reads the current state from
            // the previous snapshot, and picks a key. It then cancels the previous generation's
            // jobs and returns a new PageResult. It may suspend twice: after createSource (label
            // 1) and after currentState (label 2).
            1 -> {
                val fetcher = source as AccountFlow
                var previous: PageResult?
                var state: PageKeys?
                val pagingSource: PagingSource
                // Label 2 resumes after currentState. The source and the previous result were
                // parked in item and value, and result is the state.
                if (label == 2) {
                    pagingSource = item as PagingSource
                    previous = value as PageResult?
                    SharedUi.throwIfFailed(result)
                    state = result as PageKeys?
                } else {
                    val loaded: Any?
                    when (label) {
                        0 -> {
                            SharedUi.throwIfFailed(result)
                            previous = value as PageResult?
                            val previousSource = previous?.snapshot?.pagingSource
                            // previous is parked in value before the call, because locals do not
                            // survive a suspension of createSource.
                            this.value = previous
                            this.label = 1
                            loaded = AccountFlow.createSource(fetcher, previousSource, this)
                            if (loaded === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        }
                        1 -> {
                            previous = value as PageResult?
                            SharedUi.throwIfFailed(result)
                            loaded = result
                        }
                        else -> {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    pagingSource = loaded as PagingSource
                    val previousSnapshot = previous?.snapshot
                    // With no previous snapshot there is nothing to read state from, so the state
                    // stays null.
                    if (previousSnapshot != null) {
                        // Both values still needed after currentState are parked before the call
                        // that may suspend.
                        this.value = previous
                        this.item = pagingSource
                        this.label = 2
                        val currentState = previousSnapshot.currentState(this)
                        if (currentState === coroutine_suspended) {
                            return coroutine_suspended
                        }
                        state = currentState as PageKeys?
                    } else {
                        state = null
                    }
                }
                // Fall back to the previous generation's state when the new one has no entries or position
                val entries: Collection<*>? = state?.entries
                // Example: the new state has an empty entries list and previous.state has two
                // entries, so state becomes previous.state. If previous.state's entries are null
                // or empty too, the new state is kept.
                if ((entries == null || entries.isEmpty()) && previous != null) {
                    val previousState = previous.state
                    if (previousState != null) {
                        val previousEntries: Collection<*>? = previousState.entries
                        if (previousEntries != null && !previousEntries.isEmpty()) {
                            state = previousState
                        }
                    }
                }
                // Runs after the entries fallback, so a state adopted there is checked again. If
                // it still has no position, previous.state wins whenever it has one, even when its
                // entries are empty.
                if (state?.position == null) {
                    if (previous != null && previous.state?.position != null) {
                        state = previous.state
                    }
                }
                val key: Any?
                if (state == null) {
                    // No state at all, on the first generation or with no usable fallback, means
                    // the key comes from the fetcher's initialKey instead of the source.
                    key = fetcher.initialKey
                } else {
                    // The new source derives the key from the chosen state. The key is logged only
                    // when the Paging tag is loggable at debug level.
                    key = pagingSource.refreshKey(state)
                    if (Log.isLoggable("Paging", Log.DEBUG)) {
                        val message = "Refresh key $key returned from PagingSource $pagingSource"
                        Log.d("Paging", message, null)
                    }
                }
                // Both the previous snapshot's job and the previous result's job are cancelled
                // only after the new source and key are in hand.
                if (previous != null) {
                    val previousSnapshot = previous.snapshot
                    if (previousSnapshot != null) {
                        previousSnapshot.job.cancel(null)
                    }
                }
                if (previous != null) {
                    val previousJob = previous.job
                    if (previousJob != null) {
                        previousJob.cancel(null)
                    }
                }
                val config = fetcher.config
                // The value read from mediatorHolder may be null, and the cast to a nullable type
                // passes null through.
                val mediator = fetcher.mediatorHolder.c as MediatorHandle?
                val refresh = BoundReference(0, source as AccountFlow, AccountFlow::class.java, "refresh", "refresh()V", 0, 6)
                // Alongside the key, source and state, the snapshot receives a bound reference to
                // refresh() on this case's AccountFlow.
                val snapshot = PagingSnapshot(key, pagingSource, config, mediator, state, refresh)
                // Each generation gets a fresh Job. The next run of this case reads it as
                // previous.job and cancels it.
                val job = CoroutineUtils.newJob()
                return PageResult(snapshot, state, job)
            }
            // Wraps one generation in an AccountScope: the snapshot's keyFlow is turned into page
            // events. It is paired with a Dispatcher over the fetcher and its mediator holder and
            // a TaggedDelegate over the snapshot, then emitted once.
            2 -> {
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        val collector = item as FlowCollector<Any?>
                        val pageResult = value as PageResult
                        val pagingState = pageResult.snapshot
                        val fetcher = source as AccountFlow
                        val events = FlowOperator(pagingState.keyFlow, PageEventTransform(2, null), 4)
                        AccountScope.Companion
                        val holder = fetcher.mediatorHolder
                        val dispatcher = Dispatcher(fetcher, holder)
                        val delegate = TaggedDelegate(pageResult.snapshot)
                        val accountScope = AccountScope(events, dispatcher, delegate, ProductListFilter.DEFAULT)
                        this.label = 1
                        if (collector.emit(accountScope, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        SharedUi.throwIfFailed(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            // Cases 3 to 6 share one shape: call the function with the unpacked inputs, then emit
            // its result. Label 1 resumes after the call and label 2 after the emit.
            3 -> {
                val collector: FlowCollector<Any?>
                val dispatchResult: Any?
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        collector = item as FlowCollector<Any?>
                        val input = value
                        // The collector is the only local needed after the call, so it is parked
                        // in item in case the call suspends.
                        item = collector
                        this.label = 1
                        dispatchResult = (source as Function2<Any?, Any?, Any?>).invoke(input, this)
                        if (dispatchResult === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        collector = item as FlowCollector<Any?>
                        SharedUi.throwIfFailed(result)
                        dispatchResult = result
                    }
                    2 -> {
                        SharedUi.throwIfFailed(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // item is cleared before the emit because nothing after it needs the collector.
                item = null
                this.label = 2
                if (collector.emit(dispatchResult, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }
            // Same shape as case 3, with three inputs taken from the array.
            4 -> {
                val collector: FlowCollector<Any?>
                val dispatchResult: Any?
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        collector = item as FlowCollector<Any?>
                        val args = value as Array<Any?>
                        val first = args[0]
                        val second = args[1]
                        val third = args[2]
                        item = collector
                        this.label = 1
                        // An array with fewer than three entries throws
                        // ArrayIndexOutOfBoundsException on the reads above, before the function
                        // runs.
                        dispatchResult = (source as QuadArgFunction<Any?, Any?, Any?, Any?, Any?>).invoke(first, second, third, this)
                        if (dispatchResult === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        collector = item as FlowCollector<Any?>
                        SharedUi.throwIfFailed(result)
                        dispatchResult = result
                    }
                    2 -> {
                        SharedUi.throwIfFailed(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                item = null
                this.label = 2
                if (collector.emit(dispatchResult, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }
            // Same shape as case 3, with four inputs taken from the array.
            5 -> {
                val collector: FlowCollector<Any?>
                val dispatchResult: Any?
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        collector = item as FlowCollector<Any?>
                        val args = value as Array<Any?>
                        val first = args[0]
                        val second = args[1]
                        val third = args[2]
                        val fourth = args[3]
                        item = collector
                        this.label = 1
                        dispatchResult = (source as QuintArgFunction<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(first, second, third, fourth, this)
                        if (dispatchResult === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        collector = item as FlowCollector<Any?>
                        SharedUi.throwIfFailed(result)
                        dispatchResult = result
                    }
                    2 -> {
                        SharedUi.throwIfFailed(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                item = null
                this.label = 2
                if (collector.emit(dispatchResult, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }
            // Same shape as case 3, with two inputs. TripleArgFunction receives this instance as
            // its third argument.
            6 -> {
                val collector: FlowCollector<Any?>
                val dispatchResult: Any?
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        collector = item as FlowCollector<Any?>
                        val args = value as Array<Any?>
                        val first = args[0]
                        val second = args[1]
                        item = collector
                        this.label = 1
                        dispatchResult = (source as TripleArgFunction<Any?, Any?, Any?, Any?>).invoke(first, second, this)
                        if (dispatchResult === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        collector = item as FlowCollector<Any?>
                        SharedUi.throwIfFailed(result)
                        dispatchResult = result
                    }
                    2 -> {
                        SharedUi.throwIfFailed(result)
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                item = null
                this.label = 2
                if (collector.emit(dispatchResult, this) === coroutine_suspended) {
                    return coroutine_suspended
                }
                return Unit
            }
            // Emits one FetchResponder tagged DataOrigin.SourceOfTruth. It is built from the
            // payload and the possibly null error, then the body finishes.
            7 -> {
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        val collector = item as FlowCollector<Any?>
                        val error = source as Throwable?
                        val dispatchResult = FetchResponder(BuildSectionsContinuation(value, error), DataOrigin.SourceOfTruth)
                        // The collector is not used after the emit, so its reference is dropped
                        // first.
                        item = null
                        this.label = 1
                        if (collector.emit(dispatchResult, this) === coroutine_suspended) {
                            return coroutine_suspended
                        }
                    }
                    1 -> {
                        SharedUi.throwIfFailed(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                // Writes the key and data to the store. Any Exception from the write, or from the
                // resumed result, is reported through ExceptionReporter.reportDebug and then
                // rethrown, so the caller still sees the failure.
                when (label) {
                    0 -> {
                        SharedUi.throwIfFailed(result)
                        val key = item as StoreKey
                        val rawData = value
                        try {
                            val store = source as Store<Any?, Any?>
                            // item is cleared before onWrite because only result is read after a
                            // resume.
                            item = null
                            this.label = 1
                            if (store.onWrite(key, rawData, this) === coroutine_suspended) {
                                return coroutine_suspended
                            }
                        } catch (exception: Exception) {
                            ExceptionReporter.reportDebug(exception)
                            throw exception
                        }
                    }
                    1 -> {
                        // The same report-and-rethrow covers the case where the write resumed
                        // later and throwIfFailed throws on its result.
                        try {
                            SharedUi.throwIfFailed(result)
                        } catch (exception: Exception) {
                            ExceptionReporter.reportDebug(exception)
                            throw exception
                        }
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
