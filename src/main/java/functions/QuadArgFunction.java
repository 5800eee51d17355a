/*
 * Kotlin function type whose invoke takes four objects and returns an object.
 */
package functions;

import kotlin.Function;

public interface QuadArgFunction extends Function {
    public Object invoke(Object p1, Object p2, Object p3, Object p4);
}
