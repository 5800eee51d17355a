/*
 * Kotlin function type invoked with two Floats, two AlphaColors, an object and an Integer.
 */
package functions;

import app.colorspace.AlphaColors;

import kotlin.Function;

public interface SextArgFunction extends Function {
    public Object invoke(Float p1, AlphaColors p2, AlphaColors p3, Float p4, Object p5, Integer p6);
}
