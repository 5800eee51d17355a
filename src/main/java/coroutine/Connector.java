package coroutine;

import types.TypeConstructor;
import types.TypeArgument;

import typesystem.TypeMarker;

/**
 * Both a type constructor and a type marker, adding only getTransport.
 */
public interface Connector extends TypeConstructor, TypeMarker {

    TypeArgument getTransport();
}
