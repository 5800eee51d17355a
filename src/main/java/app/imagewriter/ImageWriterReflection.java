/*
 * Looks up ImageWriter.newInstance(Surface, int, int) by reflection once, when the class loads,
 * and publishes the Method, or null when the lookup fails.
 */
package app.imagewriter;

import android.media.ImageWriter;
import android.util.Log;
import android.view.Surface;

import java.lang.reflect.Method;

/**
 * Utilities for accessing {@link ImageWriter} methods via reflection.
 */
public abstract class ImageWriterReflection {

    public static final Method newInstanceMethod;

    static {
        Method newInstance;
        try {
            Class[] classes = new Class[3];
            classes[0] = Surface.class;
            // The chained assignment fills slots 1 and 2 with the primitive int type, not
            // Integer.class, so the lookup matches int parameters.
            classes[2] = classes[1] = Integer.TYPE;
            newInstance = ImageWriter.class.getMethod("newInstance", classes);
        } catch (NoSuchMethodException nsm) {
            newInstance = null;
            Log.i("ImageWriterCompatApi26", "Unable to initialize via reflection.", nsm);
        }
        newInstanceMethod = newInstance;
    }
}
