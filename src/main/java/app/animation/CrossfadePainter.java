/*
 * Draws a timed crossfade from one painter to another. Each draw computes progress from the clock
 * and paints the old layer, then the new one on top, each centered in the draw area. Alpha and
 * color filter set on this painter are kept in snapshot state and applied to both layers. Once
 * progress reaches one, the old painter is dropped and later draws paint only the new one at the
 * set alpha. While the fade runs, each draw bumps a frame counter it has just read, so another
 * frame follows.
 */
package app.animation;

import app.callback.AnimatableOffset;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.colorspace.BlendColorFilter;
import app.draw.DrawScope;
import androidx.compose.ui.geometry.Size;
import app.json.JsonSerializer;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.ScaleFactorKt;
import androidx.compose.ui.graphics.painter.Painter;
import app.ui.common2.AppUiUtils;
import app.ui.helpers2.ComposeUtils;

import android.os.SystemClock;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

public final class CrossfadePainter extends Painter {
    /**
     * Not final: set to null once the fade ends, after which only to is drawn.
     */
    public Painter from;
    public final Painter to;

    public final ContentScale interpolator;
    public final int durationMillis;
    public final boolean reverse;
    public final boolean fallbackEnabled;
    public final MutableIntState frameCount = SnapshotIntStateKt.mutableIntStateOf(0);

    /**
     * -1 means not started, so the clock starts at the first draw rather than at construction.
     */
    public long startTimeMillis = -1L;
    public boolean finished;

    public final AnimatableOffset alpha = PrimitiveSnapshotStateKt.mutableFloatStateOf(1f);
    /**
     * neverEqualPolicy makes every set count as a change, even when an equal filter is set again.
     */
    public final MutableState colorFilter = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());

    public CrossfadePainter(
            Painter from,
            Painter to,
            ContentScale interpolator,
            int durationMillis,
            boolean reverse,
            boolean fallbackEnabled
    ) {
        this.from = from;
        this.to = to;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
        this.reverse = reverse;
        this.fallbackEnabled = fallbackEnabled;
    }


    /**
     * Returns true so the caller leaves alpha to this painter; onDraw multiplies both layers by
     * it.
     */
    @Override
    public final boolean applyAlpha(float alpha) {
        this.alpha.setValue(alpha);
        return true;
    }

    @Override
    public final boolean applyColorFilter(BlendColorFilter colorFilter) {
        this.colorFilter.setValue(colorFilter);
        return true;
    }

    @Override
    public final long intrinsicSize() {
        long fromSize = from != null ? from.intrinsicSize() : 0L;
        long toSize = to != null ? to.intrinsicSize() : 0L;

        // 9205357640488583168L is the packed value of an unspecified size.
        boolean hasFromSize = fromSize != 9205357640488583168L;
        boolean hasToSize = toSize != 9205357640488583168L;

        // When both sizes are known, the result is the box that holds both: 100x50 and 80x70 give
        // 100x70.
        if (hasFromSize && hasToSize) {
            float width = Math.max(Size.width(fromSize), Size.width(toSize));
            float height = Math.max(Size.height(fromSize), Size.height(toSize));
            return ComposeUtils.packFloats(width, height);
        }

        // With fallback, a single known size is used alone; without it, any unspecified size makes
        // the result unspecified.
        if (fallbackEnabled) {
            if (hasFromSize) return fromSize;
            if (hasToSize) return toSize;
        }

        return 9205357640488583168L;
    }

    @Override
    public final void onDraw(DrawScope $this$onDraw) {
        if (finished) {
            drawPainter($this$onDraw, to, alpha.getValue());
            return;
        }

        long now = SystemClock.uptimeMillis();
        if (startTimeMillis == -1L) startTimeMillis = now;

        // Example: with a 300 ms duration, 150 ms elapsed and alpha 1, the fraction is 0.5, so to
        // draws at 0.5 and from draws at 0.5 when reverse is set, else at 1.
        float progress = (float)(now - startTimeMillis) / (float)durationMillis;
        float fraction = AppUiUtils.coerceInFloat(progress, 0f, 1f);

        float toAlpha = alpha.getValue() * fraction;
        float fromAlpha = reverse ? alpha.getValue() - toAlpha : alpha.getValue();

        // Tests raw progress rather than the clamped fraction, so a late frame past the end still
        // finishes, with to drawn at full fraction.
        finished = (progress >= 1f);

        // from is painted first so that to lands on top of it.
        drawPainter($this$onDraw, from, fromAlpha);
        drawPainter($this$onDraw, to, toAlpha);

        if (finished) {
            from = null;
        } else {
            // frameCount was read just above; writing it invalidates this draw and schedules the
            // next frame, which repeats until finished.
            frameCount.setValue(frameCount.getValue() + 1);
        }
    }

    public final void drawPainter(DrawScope $this$onDraw, Painter painter, float alpha) {
        if (painter == null) return;

        if (alpha <= 0f) return;

        long size = $this$onDraw.getSize();
        long painterSize = painter.intrinsicSize();

        // Only when both sizes are specified and non-empty does the painter size go through the
        // interpolator; otherwise the layer takes the whole draw area.
        long lerpedSize = (
                painterSize != 9205357640488583168L
                        && !Size.isEmpty(painterSize)
                        && size != 9205357640488583168L
                        && !Size.isEmpty(size)
        )
                ? ScaleFactorKt.lerp(painterSize, interpolator.interpolate(painterSize, size))
                : size;

        if (size == 9205357640488583168L || Size.isEmpty(size)) {
            painter.draw($this$onDraw, lerpedSize, alpha, (BlendColorFilter) colorFilter.getValue());
        } else {
            // Center the painter within the available size.
            float dx = (Size.width(size) - Size.width(lerpedSize)) / 2f;
            float dy = (Size.height(size) - Size.height(lerpedSize)) / 2f;

            ((JsonSerializer) $this$onDraw.getDrawContext().transform).inset(dx, dy, dx, dy);
            painter.draw($this$onDraw, lerpedSize, alpha, (BlendColorFilter) colorFilter.getValue());
            ((JsonSerializer) $this$onDraw.getDrawContext().transform).inset(-dx, -dy, -dx, -dy);
        }
    }
}
