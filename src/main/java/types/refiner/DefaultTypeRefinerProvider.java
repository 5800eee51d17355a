/*
 * Exposes the shared default TypeRefinerInstances object as an interface constant.
 */
package types.refiner;

public interface DefaultTypeRefinerProvider extends TypeRefinerProvider {
    TypeRefinerInstances defaultRefiner = TypeRefinerInstances.defaultInstance;
}
