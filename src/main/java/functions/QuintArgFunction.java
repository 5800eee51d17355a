/*
 * Kotlin function type whose invoke takes five objects and returns an object.
 */
package functions;

import kotlin.Function;

public interface QuintArgFunction extends Function {
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
