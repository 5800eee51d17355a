/*
 * Holds a single ZoomImageView, set once in the constructor and never replaced.
 */
package app.ui6;

import com.otaliastudios.zoom.ZoomImageView;

public final class ZoomHolder {

    public final ZoomImageView zoomView;

    public ZoomHolder(ZoomImageView zoomImageView) {
        this.zoomView = zoomImageView;
    }

}
