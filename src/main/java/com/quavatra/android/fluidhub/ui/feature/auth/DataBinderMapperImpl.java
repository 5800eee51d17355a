/*
 * Resolves eight authentication and verification layouts to their binding classes. getDataBinder
 * looks up the resource id in layoutIdMap, rejects a root view with no tag, and builds the binding
 * only when the tag equals the string expected for that code. A different tag throws
 * IllegalArgumentException. collectDependencies names the base-adapters mapper plus the two legacy
 * mappers. The View[] overload, getLayoutId and convertBrIdToString never return a binding, a
 * non-zero id or a name.
 */
package com.quavatra.android.fluidhub.ui.feature.auth;
import com.quavatra.android.fluidhub.R;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import app.binding.ActionBarBinding;
import app.binding.PasswordResetBinding;
import app.binding.PlaceholderBinding;
import app.binding.SimpleBinding;
import app.binding.TextFieldBinding;
import app.binding.TextInputFormBinding;
import app.binding.VerifyAccountBinding;
import app.binding.VerifyStateBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;
    private static final int LAYOUT_ACTIVITYEMAILSENT = 2;
    private static final int LAYOUT_ACTIVITYFIREBASEDEEPLINKHANDLER = 3;
    private static final int LAYOUT_FRAGMENTPASSWORDRESET = 4;
    private static final int LAYOUT_FRAGMENTVERIFYACCOUNT = 5;
    private static final int LAYOUT_FRAGMENTVERIFYACCOUNTSTATESUCCESSORFAIL = 6;
    private static final int LAYOUT_FRAGMENTVERIFYACCOUNTSTATEVERIFYING = 7;
    private static final int LAYOUT_VIEWMETAMODELINPUT = 8;

    /**
     * Capacity 8 matches the eight entries below. Each R.layout key maps to one of the codes 1 to
     * 8.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(8);

    static {
        // Code 1 is keyed by R.layout.layout_register_activity, but its branch checks for
        // "layout/activity_change_password_0". The resource and the expected tag are linked only
        // through this code.
        layoutIdMap.put(R.layout.layout_register_activity, LAYOUT_ACTIVITYCHANGEPASSWORD);
        layoutIdMap.put(R.layout.activity_email_sent, LAYOUT_ACTIVITYEMAILSENT);
        layoutIdMap.put(R.layout.activity_firebase_deeplink_handler, LAYOUT_ACTIVITYFIREBASEDEEPLINKHANDLER);
        layoutIdMap.put(R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
        // Likewise, R.layout.content_view leads to code 5, which accepts only the tag
        // "layout/fragment_verify_account_0" and builds VerifyAccountBinding.
        layoutIdMap.put(R.layout.content_view, LAYOUT_FRAGMENTVERIFYACCOUNT);
        layoutIdMap.put(R.layout.fragment_verify_account_state_success_or_fail, LAYOUT_FRAGMENTVERIFYACCOUNTSTATESUCCESSORFAIL);
        layoutIdMap.put(R.layout.fragment_verify_account_state_verifying, LAYOUT_FRAGMENTVERIFYACCOUNTSTATEVERIFYING);
        layoutIdMap.put(R.layout.view_metamodel_input, LAYOUT_VIEWMETAMODELINPUT);
    }

    @Override
    public final List collectDependencies() {
        // Capacity 3 matches the three mappers added. Each call builds a new list with new
        // instances.
        ArrayList<DataBinderMapper> collected = new ArrayList<DataBinderMapper>(3);
        collected.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
        return collected;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.view_metamodel_input maps to 8. A root tagged
        // "layout/view_metamodel_input_0" then returns a TextFieldBinding built from the component
        // and the view.
        final int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The null check runs before the switch, so an untagged root of any mapped layout
            // throws RuntimeException whatever its code.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                // Every branch passes the view straight to its binding's constructor.
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    if ("layout/activity_change_password_0".equals(tag)) {
                        return new TextInputFormBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_change_password is invalid. Received: "));
                }
                case  LAYOUT_ACTIVITYEMAILSENT: {
                    if ("layout/activity_email_sent_0".equals(tag)) {
                        return new ActionBarBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_email_sent is invalid. Received: "));
                }
                case  LAYOUT_ACTIVITYFIREBASEDEEPLINKHANDLER: {
                    if ("layout/activity_firebase_deeplink_handler_0".equals(tag)) {
                        // SimpleBinding, PlaceholderBinding and TextFieldBinding take the
                        // component as well as the view. The other five branches pass only the
                        // view.
                        return new SimpleBinding(component, view);
                    }
                    // Each error message is built by AppHelpers.concat from the tag received and
                    // the fixed text naming the layout.
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_firebase_deeplink_handler is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTPASSWORDRESET: {
                    if ("layout/fragment_password_reset_0".equals(tag)) {
                        return new PasswordResetBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_password_reset is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTVERIFYACCOUNT: {
                    if ("layout/fragment_verify_account_0".equals(tag)) {
                        return new VerifyAccountBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_verify_account is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTVERIFYACCOUNTSTATESUCCESSORFAIL: {
                    if ("layout/fragment_verify_account_state_success_or_fail_0".equals(tag)) {
                        return new VerifyStateBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_verify_account_state_success_or_fail is invalid. Received: "));
                }
                case  LAYOUT_FRAGMENTVERIFYACCOUNTSTATEVERIFYING: {
                    if ("layout/fragment_verify_account_state_verifying_0".equals(tag)) {
                        return new PlaceholderBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_verify_account_state_verifying is invalid. Received: "));
                }
                case  LAYOUT_VIEWMETAMODELINPUT: {
                    if ("layout/view_metamodel_input_0".equals(tag)) {
                        return new TextFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_metamodel_input is invalid. Received: "));
                }
            }
        }
        // Reached only when the id has no entry in layoutIdMap, because every code from 1 to 8 has
        // a case that returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any view is indexed.
        if(views.length == 0) {
            return null;
        }
        final int localizedLayoutId = layoutIdMap.get(layoutId);
        // A mapped layout checks only the first view's tag. Even a tagged first view leads to
        // null, because nothing is built from the array.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 for every tag string.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every local id.
        return null;
    }
}
