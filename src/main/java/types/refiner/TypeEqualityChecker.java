package types.refiner;

import types.TypeConstructor;

/**
 * Has a single abstract method, so it can be implemented by a lambda.
 */
public interface TypeEqualityChecker {
    boolean areEqualTypeConstructors(TypeConstructor c1, TypeConstructor c2);
}
