package app.size;

import app.imageload.ImageDecodeContinuation;

/**
 * The result type is Object, so each caller decides how to interpret the resolved input.
 */
public interface InputResolver {
    Object resolveInput(ImageDecodeContinuation imageDecoder5);
}
