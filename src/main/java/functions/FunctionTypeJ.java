/*
 * Kotlin function marker interface that declares no invoke method of its own.
 */
package functions;

import kotlin.Function;

public interface FunctionTypeJ extends Function {

}
