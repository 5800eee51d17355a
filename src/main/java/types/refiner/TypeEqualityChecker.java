/*
 * Declares one test of whether two concrete type constructors are equal.
 */
package types.refiner;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface TypeEqualityChecker {
    boolean areEqualTypeConstructors(TypeConstructor c1, TypeConstructor c2);
}
