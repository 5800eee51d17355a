/*
 * Holds a single mutable static image loader next to an eager singleton instance.
 */
package app.async;

import loader.ImageLoader;

public final class ImageLoaderSingleton {
    public static ImageLoader imageLoader;
    public static final ImageLoaderSingleton INSTANCE = new ImageLoaderSingleton();
}
