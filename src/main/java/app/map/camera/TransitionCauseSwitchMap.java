package app.map.camera;

import app.map.camera.TransitionCause;

// Maps enum ordinals to the case indices used by switch statements.
public abstract class TransitionCauseSwitchMap {
    public static final int[] $SwitchMap$app$mapstate$CameraTransitionCause;

    static {
        // One slot per CameraTransitionCause constant. Case indices 1 to 5 follow the order of the
        // guarded assignments below, not the ordinals themselves.
        int[] ordinals = new int[TransitionCause.values().length];
        try {
            ordinals[TransitionCause.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[TransitionCause.NO_MOVEMENT_YET.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[TransitionCause.GESTURE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[TransitionCause.API_ANIMATION.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        try {
            ordinals[TransitionCause.DEVELOPER_ANIMATION.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            // constant not present at runtime
        }
        // Assigned only after every slot is filled. Constants not listed keep zero, which no case
        // matches.
        $SwitchMap$app$mapstate$CameraTransitionCause = ordinals;
    }
}
