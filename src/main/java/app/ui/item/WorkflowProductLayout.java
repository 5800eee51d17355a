/*
 * Shows or hides an offer row and picks its ViewState from the offer's product type and the
 * current workflow step, then passes the state and the offer to the BaseDataBinding in ticketView.
 * setWorkflow only stores the step, so it must come before setDto to matter; a later setWorkflow
 * alone does not restyle. ticketView must be set before setDto receives an offer with data.
 */
package app.ui.item;

import app.booking5.OfferSummary;
import app.overview.WorkflowStep;
import app.product3.BaseDataBinding;

import com.quavatra.biz.api.msc.model.ProductType;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class WorkflowProductLayout extends FrameLayout {
    public BaseDataBinding ticketView;
    public OfferSummary dto;
    public WorkflowStep workflow;

    public WorkflowProductLayout(Context context, AttributeSet attrs, int nuancePhraseInfo) {
        super(context, attrs, nuancePhraseInfo);
    }

    public final void setDto(OfferSummary data) {
        this.dto = data;
        // A null offer, or one whose hasOfferData is false, hides the view with GONE and leaves
        // ticketView untouched, although dto is still replaced.
        if (data != null && data.hasOfferData()) {
            setVisibility(View.VISIBLE);
            OfferSummary current = this.dto;
            ProductType type = null;
            if (current != null) {
                type = current.productType;
            }
            WorkflowStep workflow = this.workflow;
            ViewState shape;
            // With no product type or no step, a default ViewState is used.
            if (type == null || workflow == null) {
                shape = new ViewState();
            } else {
                // VEHICLE shows the badge only on DETAILS or CONFIRM; RIDE and VEHICLE_ON_DEMAND
                // show it on every step except LOCATION, so RIDE on ROUTE gets showBadge true;
                // other types never show it.
                switch (type) {
                case VEHICLE:
                    switch (workflow) {
                    case DETAILS:
                    case CONFIRM:
                        shape = new ViewState();
                        shape.showBadge = true;
                        break;
                    default:
                        shape = new ViewState();
                        break;
                    }
                    break;
                case RIDE:
                case VEHICLE_ON_DEMAND:
                    if (workflow != WorkflowStep.LOCATION) {
                        shape = new ViewState();
                        shape.showBadge = true;
                    } else {
                        shape = new ViewState();
                    }
                    break;
                default:
                    shape = new ViewState();
                    break;
                }
            }
            BaseDataBinding layout = this.ticketView;
            layout.setRating(shape);
            layout.setItem(this.dto);
        } else {
            setVisibility(View.GONE);
        }
    }

    public final void setWorkflow(WorkflowStep workflow) {
        this.workflow = workflow;
    }
}
