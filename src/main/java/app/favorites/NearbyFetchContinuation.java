/*
 * Stores the locals of TspAreaRepository.buildItems so the method can resume with its iteration
 * state intact. These are the repository, a MapItemType, a SearchType, a set of types, two Tsp
 * values, two collections, an iterator and an int index.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.Tsp;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import app.model.menu.MapItemType;
import app.billing.result.SearchType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for TspAreaRepository.buildItems: keeps its locals across a suspension and re-enters the call.
public final class NearbyFetchContinuation extends ContinuationImpl {

    public TspAreaRepository provider;
    public MapItemType options;
    public SearchType type;
    public Set types;
    public Tsp second;
    public Tsp origin;
    /**
     * Collection locals of buildItems, kept alive while it is suspended.
     */
    public Collection items;
    public Collection candidates;
    /**
     * Iterator position survives the suspension, so resumed work does not revisit earlier
     * elements.
     */
    public Iterator iterator;
    /**
     * Int local saved alongside the iterator.
     */
    public int index;
    public Object result;
    public int state;
    public final TspAreaRepository this$0;

    public NearbyFetchContinuation(TspAreaRepository tspAreaRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = tspAreaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.buildItems(null, null, false, this);
    }
}
