/*
 * Keeps at most one frame under analysis and one waiting frame, and guards both with lock. In e,
 * frames are closed while k0 is unset. With nothing pending, e wraps the frame in a CachedImage,
 * marks it pending and sends it through b with a ResponseAdapter callback. While a frame is
 * pending, e keeps only a strictly newer frame in latestImage and closes any frame it replaces or
 * rejects. c closes and clears latestImage.
 */
package app.shared.util;

import androidx.camera.core.ImageProxy;

import app.booking.ui.BookingUtilsKt;
import callbacks.FutureCallbacks;
import app.flow.ResponseAdapter;

import java.util.concurrent.Executor;

public final class LatestImageAnalysis extends androidx.camera.core.a_2 {
    public final Object lock;
    public final Executor executor;
    public ImageProxy latestImage;
    /**
     * While this is non-null, incoming frames go to latestImage instead of starting a new
     * analysis.
     */
    public CachedImage pendingImage;

    public LatestImageAnalysis(Executor executor) {
        this.lock = new Object();
        this.executor = executor;
    }

    @Override
    public final ImageProxy a(androidx.camera.core.impl.ImageReaderProxy config) {
        return config.e();
    }

    @Override
    public final void c() {
        synchronized (this.lock) {
            ImageProxy image = this.latestImage;
            if (image != null) {
                image.close();
                this.latestImage = null;
            }
        }
    }

    @Override
    public final void e(ImageProxy imageProxy) {
        synchronized (this.lock) {
            if (!k0) {
                imageProxy.close();
                return;
            }

            if (this.pendingImage != null) {
                // keep only the newest frame while one is being analyzed
                if (imageProxy.e0().d() <= this.pendingImage.e0().d()) {
                    imageProxy.close();
                    return;
                }

                // The displaced waiting frame is closed before it is overwritten, so its image is
                // released and not leaked.
                ImageProxy previous = this.latestImage;
                if (previous != null) {
                    previous.close();
                }

                this.latestImage = imageProxy;
                return;
            }

            CachedImage cachedImage = new CachedImage(imageProxy, this);
            this.pendingImage = cachedImage;
            FutureCallbacks.addCallback(b(cachedImage), new ResponseAdapter(cachedImage, 15), BookingUtilsKt.getFirstSingleton());
        }
    }
}
