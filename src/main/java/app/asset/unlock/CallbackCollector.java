/*
 * FlowCollector that turns each emitted value into a call of a no-argument callback. The kind
 * value chooses whether values are read as Boolean gates or as Unit ticks. Every branch returns
 * Unit and never suspends.
 */
package app.asset.unlock;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackCollector implements FlowCollector {
    public final Function0 callback;
    /**
     * Selects the branch in emit: 0 to 5 expect Boolean values, and any other number expects Unit.
     */
    public final int kind;

    public CallbackCollector(Function0 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    // Kinds 0 to 5 run the callback only for true values, the others for every value
    @Override
    public final Object emit(Object obj, Continuation continuation2) {
        Boolean value;
        Unit unit;
        switch (this.kind) {
            case 0:
                // A value of another type throws ClassCastException, and a null Boolean throws
                // NullPointerException when unboxed, so in both cases the callback is not run.
                value = (Boolean) obj;
                if (value.booleanValue()) {
                    this.callback.invoke();
                }
                break;
            case 1:
                value = (Boolean) obj;
                if (value.booleanValue()) {
                    this.callback.invoke();
                }
                break;
            case 2:
                value = (Boolean) obj;
                if (value.booleanValue()) {
                    this.callback.invoke();
                }
                break;
            case 3:
                value = (Boolean) obj;
                if (value.booleanValue()) {
                    this.callback.invoke();
                }
                break;
            case 4:
                value = (Boolean) obj;
                if (value.booleanValue()) {
                    this.callback.invoke();
                }
                break;
            case 5:
                value = (Boolean) obj;
                if (value.booleanValue()) {
                    this.callback.invoke();
                }
                break;
            case 6:
                // Only the cast is checked here: the callback runs for every value, including
                // null.
                unit = (Unit) obj;
                this.callback.invoke();
                break;
            default:
                unit = (Unit) obj;
                this.callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
