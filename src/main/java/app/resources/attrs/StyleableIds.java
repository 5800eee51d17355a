package app.resources.attrs;

/**
 * Both arrays are filled once when the class loads. The position of each value is part of the
 * array's content, so keep the order when editing.
 */
public abstract class StyleableIds {
    public static final int[] attrsPrimary;
    public static final int[] attrsSecondary;

    static {
        int[] iArr = new int[7];
        // Fill the array with the provided integer values
        iArr[0] = 16842931;
        iArr[1] = 2130903794;
        iArr[2] = 2130903795;
        iArr[3] = 2130903796;
        iArr[4] = 2130903845;
        iArr[5] = 2130903858;
        iArr[6] = 2130903859;
        attrsSecondary = iArr;
        int[] iArr2 = new int[2];
        // Fill the array with the provided integer values
        iArr2[0] = 2130903775;
        iArr2[1] = 2130904286;
        attrsPrimary = iArr2;
    }
}
