/*
 * Interface that joins Kotlin's type-constructor contracts and adds a single accessor,
 * getTransport, which returns a type-argument marker.
 */
package coroutine;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker;

public interface Connector extends TypeConstructor, TypeConstructorMarker {

    TypeArgumentMarker getTransport();
}
