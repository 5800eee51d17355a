/*
 * Keeps one holder instance and a mutable static ImageLoader slot, null until assigned.
 */
package app.imageload;

public final class ImageLoaderHolder {

    public static final ImageLoaderHolder instance = new ImageLoaderHolder();
    public static ImageLoader sharedLoader;
}
