package app.settings2;

import composition.SlotLambda;

public abstract class ProfileOptions {
    public static final SlotLambda content;

    static {
        // Built once when the class loads and shared by every reader of content.
        SlotLambda composableLambda = new SlotLambda(ScreenSlotLambda.labelSlot, false, 1460569485);
        content = composableLambda;
    }
}
