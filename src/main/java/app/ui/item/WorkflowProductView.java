/*
 * Binds an offer to the ItemBindingBase in ticketView and, for a RIDE offer on DETAILS or CONFIRM,
 * moves its image and content to the end. The step comes from an earlier setWorkflow, which only
 * stores it, so a change takes effect only on the next setData. A null offer hides the view with
 * GONE; otherwise the item is bound, the ViewState applied and the view shown.
 */
package app.ui.item;

import app.booking5.OfferSummary;
import app.overview.WorkflowStep;
import app.product3.ItemBindingBase;

import com.quavatra.biz.api.msc.model.ProductType;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class WorkflowProductView extends FrameLayout {
    public ItemBindingBase ticketView;
    public WorkflowStep workflow;

    public WorkflowProductView(Context context) {
        super(context);
    }

    public void setData(OfferSummary offer) {
        if (offer != null) {
            ItemBindingBase infoRowItem = this.ticketView;
            infoRowItem.setItem(offer);
            ViewState shape;
            ProductType productType = offer.productType;
            WorkflowStep step = this.workflow;
            if (productType == null || step == null) {
                shape = new ViewState();
            } else {
                // Only RIDE varies by step: DETAILS shows the contact row and call button and aligns to the
                // end; CONFIRM only aligns to the end.
                if (productType == ProductType.RIDE) {
                    switch (step) {
                        case DETAILS:
                            shape = new ViewState();
                            shape.showContact = true;
                            shape.showButton = true;
                            shape.alignEnd = true;
                            break;
                        case CONFIRM:
                            shape = new ViewState();
                            shape.alignEnd = true;
                            break;
                        default:
                            shape = new ViewState();
                            break;
                    }
                } else {
                    shape = new ViewState();
                }
            }
            infoRowItem.setRating(shape);
            // These layout changes stay on the child views: a later setData whose shape has
            // alignEnd false does not undo them.
            if (shape.alignEnd) {
                // The casts require imageView and container to sit in a RelativeLayout;
                // addRule(11) is ALIGN_PARENT_RIGHT, and removeRule(17) below drops END_OF.
                RelativeLayout.LayoutParams iv = (RelativeLayout.LayoutParams) infoRowItem.imageView.getLayoutParams();
                iv.addRule(11);
                infoRowItem.imageView.setLayoutParams(iv);
                RelativeLayout.LayoutParams container = (RelativeLayout.LayoutParams) infoRowItem.container.getLayoutParams();
                container.removeRule(17);
                infoRowItem.container.setLayoutParams(container);
                // Right padding comes from a dimension resource; left, top and bottom padding are
                // reset to 0.
                infoRowItem.container.setPadding(0, 0, getResources().getDimensionPixelSize(2131099817), 0);
            }
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setWorkflow(WorkflowStep workflow) {
        this.workflow = workflow;
    }
}
