/*
 * Saves the locals of TspAreaRepository.loadItem so that loadItem can continue after it suspends.
 * These are the repository, a boolean, two Tsp values, a MapItemType and the resume value.
 */
package app.favorites;

import com.quavatra.biz.api.msc.model.Tsp;
import app.model.menu.MapItemType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation for TspAreaRepository.loadItem: keeps its locals across a suspension and re-enters the call.
public final class TspSelectionContinuation extends ContinuationImpl {

    public TspAreaRepository provider;
    public boolean flag;
    /**
     * Tsp locals preserved across the suspension.
     */
    public Tsp origin;
    public Tsp destination;
    /**
     * MapItemType local kept with the Tsp values.
     */
    public MapItemType options;
    public Object result;
    public int state;
    public final TspAreaRepository this$0;

    public TspSelectionContinuation(TspAreaRepository tspAreaRepository, Continuation continuation2) {
        super(continuation2);
        this.this$0 = tspAreaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadItem that this call is a resume.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadItem(null, this);
    }
}
