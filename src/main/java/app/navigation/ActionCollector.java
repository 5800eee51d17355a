/*
 * Copies each flow emission into one MutableState, with the kind picking the handling: 0 stores
 * true, 1 a List, 2 a LocationDetailsAppBarData, 3 shifts a packed point, and any other kind
 * stores the Boolean as given. emit never suspends and always returns Unit.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import app.geo.LocationDetailsAppBarData;
import app.location.map.ScreenContent;
import app.ui10.PackedPoint;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Flow collector that copies each emitted value into a mutable state;
// the kind selects how the value is handled.
public final class ActionCollector implements FlowCollector {
    /**
     * Any value other than 0 to 3 takes the default Boolean branch.
     */
    public final int kind;
    public final MutableState target;

    public ActionCollector(int kind, MutableState target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        MutableState state = this.target;
        switch (this.kind) {
            case 0:
                ((Boolean) value).getClass();
                // The getClass call above throws on a null emission; otherwise true is stored even
                // when false was emitted.
                state.setValue(true);
                return unit;
            case 1:
                state.setValue((List) value);
                return unit;
            case 2:
                LocationDetailsAppBarData it = (LocationDetailsAppBarData) value;
                androidx.compose.animation.EnterTransition initialState = ScreenContent.INITIAL_ANIMATION_STATE;
                state.setValue(it);
                return unit;
            case 3:
                float dragAmountY = ((Number) value).floatValue();
                PackedPoint packedpoint = (PackedPoint) state.getValue();
                // With no point stored yet, the amount is dropped and the state is left as it is.
                if (packedpoint != null) {
                    // x is stored in the high 32 bits, y in the low 32 bits
                    long packed = packedpoint.packedValue;
                    int xBits = (int) (packed >> 32);
                    float xPos = Float.intBitsToFloat(xBits);
                    float xPos2 = xPos + dragAmountY;
                    int yBits = (int) (packed & 4294967295L);
                    float yPos = Float.intBitsToFloat(yBits);
                    // The mask stops a negative y's sign-extended bits from overwriting x; for
                    // example x 10.0, y -3.0 and an amount of 2.5 give x 12.5 with y still -3.0.
                    long packedValue = ((long) Float.floatToIntBits(xPos2) << 32) | (Float.floatToIntBits(yPos) & 4294967295L);
                    state.setValue(new PackedPoint(packedValue));
                }
                return unit;
            default:
                Boolean it2 = (Boolean) value;
                it2.getClass();
                state.setValue(it2);
                return unit;
        }
    }
}
