package app.compose;

/**
 * Holds a shared composable lambda built from {@link MaterialChipOptions}.
 */
public abstract class ThemeHolder {

    /**
     * Created once at class load and shared by every reader of this field.
     */
    public static final J0.a_2 DEFAULT_OPTIONS =
            new J0.a_2(
                    MaterialChipOptions.INSTANCE, false, 1448744951);
}
