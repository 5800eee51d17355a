package app.descriptor;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

/**
 * Anything that exposes its KotlinType through getType().
 */
public interface TypedDescriptor {
    public KotlinType getType();
}
