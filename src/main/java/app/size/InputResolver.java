/*
 * Declares one suspend-style call that resolves an input and takes its continuation explicitly.
 */
package app.size;

import kotlin.coroutines.Continuation;

public interface InputResolver {
    Object resolveInput(Continuation<?> imageDecoder5);
}
