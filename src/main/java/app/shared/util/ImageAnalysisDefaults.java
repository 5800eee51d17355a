/*
 * Empty subclass of h_2 that adds no members or behavior.
 */
package app.shared.util;

public final class ImageAnalysisDefaults extends androidx.camera.core.impl.h_2 {
}
