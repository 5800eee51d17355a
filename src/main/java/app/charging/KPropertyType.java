/*
 * A Kotlin property that exposes its accessor as the reflective function marker.
 */
package app.charging;

import kotlin.reflect.KProperty;

public interface KPropertyType extends KProperty {
    KFunctionType getAccessorType();
}
