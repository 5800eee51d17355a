/*
 * Saves a repository and a String while CommunityRepository.declineConnection is paused, and
 * re-enters it when resumed.
 */
package app.favorites;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TicketContinuation extends ContinuationImpl {
    public CommunityRepository L$0;
    public String L$1;
    public int label;
    public Object result;
    public final CommunityRepository this$0;

    public TicketContinuation(CommunityRepository communityRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = communityRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the step: label 1 becomes -2147483647, which flags it
        // as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.declineConnection(null, this);
    }
}
