/*
 * Holds one shared default instance and one shared TypeRefiner, both created when the class loads.
 */
package types.refiner;

public final class TypeRefinerInstances {
    public static final TypeRefinerInstances defaultInstance = new TypeRefinerInstances();
    public static final TypeRefiner refinerInstance = new TypeRefiner();
}
