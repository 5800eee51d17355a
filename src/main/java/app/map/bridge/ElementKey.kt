/*
 * Provides a coroutine context key that finds a subtype element through its base key, and an
 * abstract dispatcher element stored under the ContinuationInterceptor key. The dispatcher's get
 * and minusKey accept either the plain interceptor key or an ElementKey whose own identity, or
 * whose flattened base key, equals the dispatcher's key. In the ElementKey case, the key's
 * extractor then decides whether this element qualifies. Subclasses supply dispatch, yields fall
 * back to dispatch by default, and limitedParallelism wraps this dispatcher in a LimitedDispatcher
 * after the count is validated.
 */
package app.map.bridge

import app.map.support.LimitedDispatcher
import app.map.support.checkParallelism
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Context key for a subtype of an element: it matches through [baseKey] and
 * narrows a found element with [extractor].
 */
class ElementKey<out T : Element>(
    baseKey: Key<T>,
    val extractor: (Element) -> T?,
) : Key<Element> {
    /**
     * A base key that is itself an ElementKey is replaced by its own base key, so nested keys
     * always flatten to the root key. For example, ElementKey(ElementKey(ContinuationInterceptor)
     * {...}) {...} ends up with ContinuationInterceptor as baseKey.
     */
    @Suppress("UNCHECKED_CAST")
    val baseKey: Key<Element> = (baseKey as? ElementKey<*>)?.baseKey ?: baseKey as Key<Element>
}

/**
 * Base dispatcher element, stored in a context under the [ContinuationInterceptor] key.
 */
abstract class Dispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor),
    ContinuationInterceptor {
    companion object {
        /**
         * Matches through ContinuationInterceptor, but the extractor yields null for an
         * interceptor that is not a Dispatcher.
         */
        val Key: ElementKey<*> = ElementKey(ContinuationInterceptor) { it as? Dispatcher }
    }

    abstract fun dispatch(
        context: CoroutineContext,
        block: Runnable,
    )

    /**
     * By default a yield is dispatched exactly like a normal block.
     */
    open fun dispatchYield(
        context: CoroutineContext,
        block: Runnable,
    ) {
        dispatch(context, block)
    }

    /** Only [Unconfined] runs without a dispatch. */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean = this !is Unconfined

    open fun limitedParallelism(
        parallelism: Int,
        name: String?,
    ): Dispatcher {
        // The count is validated before the wrapper is built.
        parallelism.checkParallelism()
        return LimitedDispatcher(this, parallelism, name)
    }

    // An ElementKey matches when it or its base key is this element's key.
    @Suppress("UNCHECKED_CAST")
    final override fun <E : Element> get(key: Key<E>): E? =
        when {
            key is ElementKey<*> -> {
                // Identity comparison is used, and the extractor's result is cast to E, so a
                // non-matching subtype gives null rather than this.
                if (this.key === key || key.baseKey === this.key) key.extractor(this) as? E else null
            }

            // The plain interceptor key returns this element with no extractor check.
            ContinuationInterceptor === key -> {
                this as E
            }

            else -> {
                null
            }
        }

    final override fun minusKey(key: Key<*>): CoroutineContext =
        when {
            key is ElementKey<*> -> {
                // Removal needs both a key match and an extractor that accepts this element;
                // otherwise the context is returned unchanged.
                if ((this.key === key || key.baseKey === this.key) && key.extractor(this) != null) {
                    EmptyCoroutineContext
                } else {
                    this
                }
            }

            ContinuationInterceptor === key -> {
                EmptyCoroutineContext
            }

            else -> {
                this
            }
        }

    /**
     * Prints the simple class name and the identity hex, for example LimitedDispatcher@1a2b3c.
     */
    override fun toString(): String = "${javaClass.simpleName}@${this.identityHex()}"
}
