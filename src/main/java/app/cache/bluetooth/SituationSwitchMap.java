/*
 * Maps SituationType ordinals to case numbers for switch statements: AIR_QUALITY to 1, WEATHER to
 * 2, TRAFFIC to 3.
 */
package app.cache.bluetooth;

import com.quavatra.biz.api.msc.model.SituationType;

public abstract class SituationSwitchMap {
    public static final int[] $SwitchMap$com$quavatra$biz$api$msc$model$SituationType;

    static {
        // Sized to the runtime enum. Slots left unset stay 0, and a constant absent at runtime is
        // skipped through the caught NoSuchFieldError instead of failing class setup.
        int[] is = new int[SituationType.values().length];
        try {
            is[SituationType.AIR_QUALITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SituationType.WEATHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SituationType.TRAFFIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quavatra$biz$api$msc$model$SituationType = is;
    }
}
