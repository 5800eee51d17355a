package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

/**
 * Stand-in for the device's EGL driver under Robolectric, which has none (the platform's EGLContext can't load its
 * native part on the host). Ahead of the platform's on the test class path: asked for EGL, it fails as a device
 * without a GPU driver would, so callers take their fallback (the crop view's largest bitmap size).
 */
public abstract class EGLContext {
    public static EGL getEGL() {
        throw new UnsupportedOperationException("no EGL driver on the host");
    }

    public abstract GL getGL();
}
