/*
 * Builds a lookup table indexed by each TspUserConnection.State ordinal, giving CONNECTED through
 * PENDING the numbers 1 to 5; the slot for any other constant stays 0.
 */
package app.connection;

import com.quavatra.biz.api.msc.model.TspUserConnection;

public abstract class TspConnectionStateMap  {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$TspUserConnection$State;

    static {
        int[] is = new int[TspUserConnection.State.values().length];
        // Each assignment has its own try, so a constant that cannot be resolved leaves its slot
        // at 0 and the later entries are still filled.
        try {
            is[TspUserConnection.State.CONNECTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TspUserConnection.State.DISCONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TspUserConnection.State.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TspUserConnection.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TspUserConnection.State.PENDING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$TspUserConnection$State = is;
    }
}
