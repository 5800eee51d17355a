/*
 * A subtype of Kotlin's KFunction that adds no members of its own.
 */
package app.charging;

import kotlin.reflect.KFunction;

public interface KFunctionType extends KFunction {}
