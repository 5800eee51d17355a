package app.descriptor;

import types.ClassicSimpleType;

/**
 * Anything that exposes its ClassicSimpleType through getType().
 */
public interface TypedDescriptor {
    public ClassicSimpleType getType();
}
