/*
 * Maps NewsCategory2 ordinals to case numbers, NEWS to 1 and OTHER to 2; an unassigned slot keeps
 * 0.
 */
package app.news;

// Ordinal lookup table for switches over NewsCategory2.
public abstract class NewsCategorySwitchMap {
    public static final int[] $SwitchMap$app$news$NewsCategory2;

    static {
        int[] categories = new int[NewsCategory2.values().length];
        try {
            categories[NewsCategory2.NEWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[NewsCategory2.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$news$NewsCategory2 = categories;
    }
}
