/*
 * A single shared DefaultWorkflowView, held in INSTANCE, that adds nothing to InfoRowItem.
 */
package app.ui.item;

public final class DefaultWorkflowView extends InfoRowItem {
    public static final DefaultWorkflowView INSTANCE = new DefaultWorkflowView();
}
