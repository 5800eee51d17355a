package app.compose.lazy;

/**
 * One shared key per LazyItemContent slot, each with its own fixed integer.
 */
public abstract class PreferenceKeys {
    public static final J0.a_2 primaryKey = new J0.a_2(LazyItemContent.PRIMARY, false, 1445129999);
    public static final J0.a_2 secondaryKey = new J0.a_2(LazyItemContent.SECONDARY, false, 1979435911);
    public static final J0.a_2 tertiaryKey = new J0.a_2(LazyItemContent.TERTIARY, false, -2000055024);
}
