/*
 * Joins the reflective function marker with Kotlin's two-argument function interface.
 */
package app.charging;

import kotlin.jvm.functions.Function2;

public interface Function2Type extends KFunctionType, Function2 {}
