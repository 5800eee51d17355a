/*
 * A one-receiver Kotlin property whose accessor type narrows to the two-argument function marker.
 */
package app.charging;

import kotlin.reflect.KProperty1;

public interface KProperty1Type extends KProperty1, KPropertyType {
    Function2Type getAccessorType();
}
