/*
 * Kotlin function type whose invoke takes three objects and returns an object.
 */
package functions;

import kotlin.Function;

public interface TripleArgFunction extends Function {
    public Object invoke(Object p1, Object p2, Object p3);
}
