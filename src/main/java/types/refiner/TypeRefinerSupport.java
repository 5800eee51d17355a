/*
 * Holds one shared RefinerKey built from the label KotlinTypeRefiner and 0.
 */
package types.refiner;

import descriptors.RefinerKey;

public abstract class TypeRefinerSupport {
    public static final RefinerKey kotlinTypeRefiner = new RefinerKey("KotlinTypeRefiner", 0);
}
