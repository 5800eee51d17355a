package com.quavatra.android.fluidhub.ui.feature.product.custom;

import app.navigation.DispatchingClickListener;

import app.ui.item.WorkflowProductView;

import app.booking5.OfferSummary;

import app.product3.ItemBindingBase;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import styles.ButtonStyleable;

import overview.AppStateProvider;

import androidx.databinding.DataBindingUtil;

import app.images.NonEmptyValueChecker;

import app.product3.TwoPaneBindingBase;

/**
 * Shows driver content in one of two panes of its layout, or hides itself when there is nothing to
 * show.
 */
public class DriverView extends FrameLayout
{
    public final TwoPaneBindingBase binding;

    public boolean useFirstContainer = true;
    public AppStateProvider workflow;

    public DriverView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attrs, useFirstContainer stays true and workflow stays null.
        if(attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                    attrs, ButtonStyleable.DRIVER_VIEW,0,0);

            // Indices 1 and 0 are positions within ButtonStyleable.DRIVER_VIEW. A stored workflow
            // value outside the AppStateProvider range throws when indexed.
            useFirstContainer = attributes.getBoolean(1, true);
            workflow = AppStateProvider.values()[attributes.getInt(0, 0)];
        }

        // The product mapper maps this layout id to view_driver.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), 2131493174, this, true);
    }

    /**
     * A null summary, or one without driver data, sets the view to GONE. Otherwise the chosen
     * pane's old content is removed first, so repeated calls never stack views.
     */
    public void setData(OfferSummary summary) {
        if(summary != null) {

            NonEmptyValueChecker nonEmptyValueChecker = new NonEmptyValueChecker();

            nonEmptyValueChecker.add(summary.hasDriverData());

            if(nonEmptyValueChecker.hasContent()) {
                // the content view inflates its own layout and wires its button
                WorkflowProductView view = new WorkflowProductView(getContext());
                // The product mapper maps this layout id to view_driver_content.
                view.binding = DataBindingUtil.inflate(
                        LayoutInflater.from(view.getContext()), 2131493175, view, true);
                view.binding.buttonView.setButtonClickListener(new DispatchingClickListener(view, 4));

                view.setWorkflow(workflow);
                view.setData(summary);

                if(useFirstContainer) {

                    binding.leftLayout.removeAllViews();
                    binding.leftLayout.addView(view);
                }
                else {

                    binding.rightLayout.removeAllViews();
                    binding.rightLayout.addView(view);
                }

                setVisibility(View.VISIBLE);
                return;
            }
        }

        setVisibility(View.GONE);
    }
}
