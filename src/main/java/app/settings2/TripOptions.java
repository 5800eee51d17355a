package app.settings2;

import composition.SlotLambda;

public abstract class TripOptions {
    public static final SlotLambda content;

    static {
        // Built once when the class loads and shared by every reader of content.
        SlotLambda composableLambda = new SlotLambda(ScreenSlotLambda.valueSlot, false, -990323841);
        content = composableLambda;
    }
}
