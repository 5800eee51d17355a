/*
 * Holds one shared composition local, built from BooleanValueMapper's single instance.
 */
package app.animation;

import androidx.compose.runtime.CompositionLocal;

public abstract class AnimationDefaults {
    public static final CompositionLocal defaultSpring = new CompositionLocal(BooleanValueMapper.INSTANCE);
}
