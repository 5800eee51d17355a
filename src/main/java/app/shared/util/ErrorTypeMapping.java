/*
 * Maps CaptureErrorType ordinals to switch case labels; only FILE_IO_FAILED gets label 1.
 */
package app.shared.util;

public abstract class ErrorTypeMapping {
    public static final int[] $SwitchMap$util$CaptureErrorType = new int[CaptureErrorType.values().length];

    static {
        // A NoSuchFieldError is swallowed, so if the constant is missing at runtime its slot stays
        // 0 and every other slot is 0 as well.
        try {
            $SwitchMap$util$CaptureErrorType[CaptureErrorType.FILE_IO_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
