/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate. test passes its argument to the
 * DispatchingCallback given at construction and unboxes the Boolean it returns.
 */
package app.booking.ui3;

import app.favorites2.DispatchingCallback;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 mapper;

    public FunctionPredicate(DispatchingCallback dispatchingCallback) {
        this.mapper = dispatchingCallback;
    }

    @Override
    public final boolean test(Object obj) {
        // A null result throws NullPointerException on unboxing, and a non-Boolean result throws
        // ClassCastException.
        return ((Boolean) this.mapper.invoke(obj)).booleanValue();
    }
}
