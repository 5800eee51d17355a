package app.settings2;

import composition.SlotLambda;

public abstract class RouteOptions {
    public static final SlotLambda content;

    static {
        // Built once when the class loads and shared by every reader of content.
        SlotLambda composableLambda = new SlotLambda(ScreenSlotLambda.iconSlot, false, -929861667);
        content = composableLambda;
    }
}
