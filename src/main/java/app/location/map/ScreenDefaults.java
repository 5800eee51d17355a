package app.location.map;

/**
 * Icon and header wrappers, built once at class load; renderIcon and renderAppBar pass them.
 */
public abstract class ScreenDefaults {
    public static final J0.a_2 headerLambda;
    public static final J0.a_2 iconLambda;

    static {
        SheetContentLambdas sheetContentLambdas = SheetContentLambdas.SHEET_ICON;
        iconLambda = new J0.a_2(sheetContentLambdas, false, -1912340618);
        SheetContentLambdas sheetContentLambdas2 = SheetContentLambdas.SHEET_HEADER;
        headerLambda = new J0.a_2(sheetContentLambdas2, false, -1182286173);
    }
}
