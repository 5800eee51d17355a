/*
 * Fixed option values for an image loader: all three caches are on, parallelism is capped at four,
 * and precision favours performance.
 */
package app.async;

import coil.size.Precision;

public final class ImageLoaderOptions {
    public final boolean diskCacheEnabled = true;
    public final boolean memoryCacheEnabled = true;
    public final boolean networkCacheEnabled = true;
    public final int maxParallelism = 4;
    public final Precision precision = Precision.RESPECT_PERFORMANCE;
}
