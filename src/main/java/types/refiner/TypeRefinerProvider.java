/*
 * Its refiner constant is the shared TypeRefiner from TypeRefinerInstances, obtained through
 * createRefiner.
 */
package types.refiner;

public interface TypeRefinerProvider {
    TypeRefiner refiner = createRefiner();

    static TypeRefiner createRefiner() {
        return TypeRefinerInstances.refinerInstance;
    }
}
