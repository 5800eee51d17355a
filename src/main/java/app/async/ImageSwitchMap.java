/*
 * Builds, in its static initializer, an int array that maps each load source's ordinal to a small
 * case number for use in switch statements.
 */
package app.async;

import android.widget.ImageView;

import app.size.ScaleMode;

import imaging.LoadSource;

// Ordinal lookup tables for enum switches; only the load-source table is published.
public abstract class ImageSwitchMap {
    public static final int[] $SwitchMap$imaging$LoadSource;

    static {
        // The array is sized to the enum's constant count, so any constant not assigned below
        // keeps 0; each try block lets initialization go on if that constant is absent from the
        // enum at run time.
        int[] sources = new int[LoadSource.values().length];
        try {
            // Case numbers follow this order: MEMORY_CACHE 1, MEMORY 2, DISK 3, NETWORK 4.
            sources[LoadSource.MEMORY_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sources[LoadSource.MEMORY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sources[LoadSource.DISK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sources[LoadSource.NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] scaleTypes = new int[ImageView.ScaleType.values().length];
        try {
            scaleTypes[ImageView.ScaleType.FIT_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[ImageView.ScaleType.FIT_END.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypes[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        int[] scales = new int[ScaleMode.values().length];
        try {
            scales[ScaleMode.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scales[ScaleMode.FIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$imaging$LoadSource = sources;
    }
}
