/*
 * Flow collector whose kind picks how each emitted value reaches the callback. Some kinds filter
 * out values and others pass them through unchanged. emit never suspends and always returns Unit.
 */
package app.state;

import app.selection.SelectionMode;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.model.UriData;
import app.ui.event.UiEvent;
import app.util.lazy.SingleUseValue;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackCollector implements FlowCollector {
    public final int kind;
    public final Function1 callback;

    public CallbackCollector(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (kind) {
            case 0:
                // Kind 0 expects a Pair of a Boolean flag and a count: (true, 3) calls back with
                // 3, while (false, 3) calls nothing.
                Pair pair = (Pair)value;
                boolean flag = ((Boolean)pair.getFirst()).booleanValue();
                int count = ((Number)pair.getSecond()).intValue();
                if (flag) {
                    Integer wrapped = new Integer(count);
                    callback.invoke(wrapped);
                }
            break;
            case 1:
                // Kinds 1 to 3 cast the value and pass it on unchanged.
                SelectionMode result = (SelectionMode)value;
                callback.invoke(result);
            break;
            case 2:
                UiEvent entry = (UiEvent)value;
                callback.invoke(entry);
            break;
            case 3:
                UiEvent event = (UiEvent)value;
                callback.invoke(event);
            break;
            case 4:
                UriData data = (UriData)value;
                // Kind 4 drops UriData whose token is null.
                if (data.token != null) {
                    callback.invoke(data);
                }
            break;
            default:
                // Any other kind, negative ones included, unwraps a SingleUseValue through take
                // and calls back only when that gives a non-null event.
                SingleUseValue guard = (SingleUseValue)value;
                UiEvent payload = (UiEvent)guard.take();
                if (payload != null) {
                    callback.invoke(payload);
                }
            break;
        }
        return Unit.INSTANCE;
    }


}
