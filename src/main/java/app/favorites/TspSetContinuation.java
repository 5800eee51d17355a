package app.favorites;

import java.util.Set;
import app.billing.result.SearchType;

// Continuation for TspAreaRepository.getEnabledTspIds: keeps its locals across a suspension and re-enters the call.
public final class TspSetContinuation extends qj.c_2 {

    public Set types;
    public SearchType type;
    public Object result;
    public int state;
    public final TspAreaRepository this$0;

    public TspSetContinuation(TspAreaRepository tspAreaRepository, oj.d_2 continuation2) {
        super(continuation2);
        this.this$0 = tspAreaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, and the lower bits are kept. types and type are held in fields
        // because getEnabledTspIds is re-entered with a null argument.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getEnabledTspIds(null, this);
    }
}
