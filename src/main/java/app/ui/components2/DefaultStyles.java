package app.ui.components2;

import composition.ComposableLambda;

public abstract class DefaultStyles {

    /**
     * Built once when the class loads; each wraps a fixed PreviewIconLambda content and is never
     * reassigned.
     */
    public static final ComposableLambda normalStyle,selectedStyle,disabledStyle;

    static {
        PreviewIconLambda previewIconLambda = PreviewIconLambda.normalStyleContent;
        normalStyle = new ComposableLambda(previewIconLambda, false, -1449078837);
        PreviewIconLambda previewIconLambda2 = PreviewIconLambda.selectedStyleContent;
        selectedStyle = new ComposableLambda(previewIconLambda2, false, -1043840159);
        PreviewIconLambda previewIconLambda3 = PreviewIconLambda.disabledStyleContent;
        disabledStyle = new ComposableLambda(previewIconLambda3, false, 1083564749);
    }
}
