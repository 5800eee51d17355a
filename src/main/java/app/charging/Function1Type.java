/*
 * Joins the reflective function marker with Kotlin's one-argument function interface.
 */
package app.charging;

import kotlin.jvm.functions.Function1;

public interface Function1Type extends KFunctionType, Function1 {}
