/*
 * Combines an enabled flag, a search query and a list of items into one
 * FavoriteLocationSuggestions value. h binds the three inputs to a fresh instance and computes the
 * result at once through invokeSuspend, which never suspends.
 */
package app.ui8;

import app.locations.FavoriteLocationSuggestions;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FilterStateCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function4 {
    public boolean isEnabled;
    public String query;
    public List items;

    @Override
    public final Object h(Object enabled, Object query, Object items, Object continuation) {
        // The arity of 4 covers the three inputs plus the continuation.
        final FilterStateCoroutine filterStateCoroutine = new FilterStateCoroutine(4, (Continuation) continuation);
        filterStateCoroutine.isEnabled = (Boolean) enabled;
        filterStateCoroutine.query = (String) query;
        filterStateCoroutine.items = (List) items;
        return filterStateCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        final boolean enabled = this.isEnabled;
        final String currentQuery = this.query;
        List list = this.items;
        // suggestions are only shown while enabled and the query is blank
        if (!enabled || !kotlin.text.StringsKt.isBlank(currentQuery)) {
            list = EmptyList.INSTANCE;
        }
        final boolean queryBlank = kotlin.text.StringsKt.isBlank(currentQuery);
        // For enabled true and query "ab" the result is (empty list, false, false). For enabled
        // false and query " " it is (empty list, true, false).
        final boolean showingSearchResults = enabled && kotlin.text.StringsKt.isBlank(currentQuery);
        return new FavoriteLocationSuggestions(list, queryBlank, showingSearchResults);
    }

    public FilterStateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
