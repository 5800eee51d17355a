/*
 * Analysis variant that takes the reader's t() image and does nothing in c(). For each incoming
 * image it attaches a callback that holds that image to the future from b(image), on the
 * first-singleton executor.
 */
package app.shared.util;

import androidx.camera.core.ImageProxy;

import app.booking.ui.BookingUtilsKt;
import callbacks.FutureCallbacks;

public final class ImageAnalysisImpl extends androidx.camera.core.a_2 {
    @Override
    public final ImageProxy a(androidx.camera.core.impl.ImageReaderProxy config) {
        return config.t();
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e(final ImageProxy imageProxy) {
        FutureCallbacks.addCallback(b(imageProxy), new io.sentry.util.g_2(imageProxy, 24), BookingUtilsKt.getFirstSingleton());
    }
}
