/*
 * Shows an offer's driver card in one of two panes of an inflated two-pane layout, or hides itself
 * when there is nothing to show. The constructor reads two styled attributes into
 * useFirstContainer and workflow, then inflates the binding. setData reads both fields on each
 * call, so changing them takes effect on the next setData. Each successful setData builds a new
 * content view, wires its call button, passes in the workflow and summary, and swaps it into the
 * chosen pane.
 */
package com.quavatra.android.fluidhub.ui.feature.product.custom;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.item.WorkflowProductView;

import app.booking5.OfferSummary;

import app.product3.ItemBindingBase;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import styleable.ViewStyleables;

import app.overview.WorkflowStep;

import androidx.databinding.DataBindingUtil;

import app.images.NonEmptyValueChecker;

import app.product3.TwoPaneBindingBase;

public class DriverView extends FrameLayout
{
    public final TwoPaneBindingBase binding;

    /**
     * True selects leftLayout, false selects rightLayout. It stays true when the view is built
     * without attributes.
     */
    public boolean useFirstContainer = true;
    /**
     * Stays null when attrs is null. It is passed to the content view unchanged.
     */
    public WorkflowStep workflow;

    public DriverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if(attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                    attrs, ViewStyleables.INSTANCE.getVehicleView(),0,0);

            // Indices 1 and 0 are positions within the VehicleView attributes. A stored workflow
            // value outside the WorkflowStep range throws when indexed.
            useFirstContainer = attributes.getBoolean(1, true);
            workflow = WorkflowStep.values()[attributes.getInt(0, 0)];
            attributes.recycle();
        }

        // Inflated after the attributes are read and attached to this view. The product
        // DataBinderMapperImpl maps this layout id to view_driver, which builds TwoPaneBindingImpl
        // and exposes leftLayout and rightLayout.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), 2131493174, this, true);
    }

    public void setData(OfferSummary summary) {
        if(summary != null) {

            // Only the driver-data flag is added, so hasContent is judged from that flag alone.
            NonEmptyValueChecker nonEmptyValueChecker = new NonEmptyValueChecker();

            nonEmptyValueChecker.add(summary.hasDriverData());

            if(nonEmptyValueChecker.hasContent()) {
                // the content view inflates its own layout and wires its button
                WorkflowProductView view = new WorkflowProductView(getContext());
                // The product mapper maps this layout id to view_driver_content, so ticketView is
                // an OfferItemBinding.
                view.ticketView = DataBindingUtil.inflate(
                        LayoutInflater.from(view.getContext()), 2131493175, view, true);
                // The call button opens the dialer with the driver's number filled in (it never places the call);
                // without an offer nothing happens, and a failure shows the customer service number.
                view.ticketView.actionButton.setButtonClickListener(v -> {
                    try {
                        OfferSummary offer = view.ticketView.item;
                        if (offer != null) {
                            v.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + offer.getDriverPhone())));
                        }
                    } catch (Exception e) {
                        if (v != null && v.getContext() != null) {
                            Toast.makeText(v.getContext(), v.getContext().getString(com.bcn.wemobilite.R.string.default_customer_service_number), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                view.setWorkflow(workflow);
                view.setData(summary);

                if(useFirstContainer) {

                    // Clearing first makes a repeated setData replace the card rather than stack a
                    // second one. The other pane is left untouched.
                    binding.leftLayout.removeAllViews();
                    binding.leftLayout.addView(view);
                }
                else {

                    binding.rightLayout.removeAllViews();
                    binding.rightLayout.addView(view);
                }

                setVisibility(View.VISIBLE);
                // Returning here skips the GONE below.
                return;
            }
        }

        // Reached when summary is null or the checker reports no content.
        setVisibility(View.GONE);
    }
}
