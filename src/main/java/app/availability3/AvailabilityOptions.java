package app.availability3;

public abstract class AvailabilityOptions {
    /**
     * Four constants created once at class load, each from a PlaceholderContent value, false and a
     * fixed int.
     */
    public static final J0.a_2 firstOption = new J0.a_2(PlaceholderContent.first, false, 1607124316);
    public static final J0.a_2 secondOption = new J0.a_2(PlaceholderContent.second, false, 3120443);
    public static final J0.a_2 thirdOption = new J0.a_2(PlaceholderContent.third, false, 1778583403);
    public static final J0.a_2 fourthOption = new J0.a_2(PlaceholderContent.fourth, false, 1439265269);
}
