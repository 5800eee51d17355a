/*
 * Runtime-permission helper that serves either an Activity or a Fragment host, chosen by the kind
 * number passed at construction. A kind of 0 treats the host as an Activity, and any other value
 * treats it as a Fragment. Each override switches on kind, casts the host and forwards the call,
 * so a host whose type does not match its kind fails with a ClassCastException. showRationale
 * relies on getFragmentManager and shows at most one rationale dialog per manager, passing its
 * texts, theme, request code and permissions through a Bundle.
 */
package permissions;

import compat.ActivityPermissionCompat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.BaseActivity;
import helper.BasePermissionHelper;
import rationale.RationaleDialogFragment;

public final class PermissionHelper extends BasePermissionHelper {

    // Permission helper for [Activity].
    // Permission helper for [Fragment].

    public PermissionHelper(Object o, int i) {
        super(o);
        // kind is fixed after construction, and every method reads it to decide how to cast the
        // host.
        kind = i;
    }

    public final int kind;

    @Override
    public void requestPermissions2(int code, String... perms) {
        switch (kind) {
            case 0:
                // The compat call takes the permissions before the request code, the reverse of
                // this method's parameters.
                ActivityPermissionCompat.requestPermissions((Activity) (host), perms, code);
                break;
            default:
                ((Fragment) host).requestPermissions(perms, code);
                break;
        }
    }

    @Override
    public Context getActivityContext() {
        switch (kind) {
            case 0:
                Context r = (Context) host;
                return r;
            default:
                // Fragment.getActivity returns null while the fragment is not attached, so callers
                // can receive null here.
                return ((Fragment) host).getActivity();
        }
    }

    @Override
    public boolean shouldShowRationale(String perm) {
        switch (kind) {
            case 0:
                return ActivityPermissionCompat.shouldShowRationale((Activity) host, perm);
            default:
                return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
        }
    }

    @Override
    public void showRationale(String rationaleMessage, String positiveButton, String negativeButton, int theme, int requestCode, String... perms) {
        FragmentManager fm = getFragmentManager();
        // Looking up the fixed tag finds a rationale dialog that is already showing, so a second
        // one is not stacked on top.
        Fragment existingRationale = fm.findFragmentByTag("RationaleDialogFragmentCompat");
        if (existingRationale instanceof RationaleDialogFragment) {
            Log.d("BSPermissionsHelper", "Found existing fragment, not showing rationale.");
            return;
        }

        RationaleDialogFragment rationale = new RationaleDialogFragment();
        Bundle args = new Bundle();
        args.putString("positiveButton", positiveButton);
        args.putString("negativeButton", negativeButton);
        args.putString("rationaleMsg", rationaleMessage);
        args.putInt("theme", theme);
        args.putInt("requestCode", requestCode);
        // The dialog reads these keys back, so the key names must match on both sides.
        args.putStringArray("permissions", perms);
        rationale.setArguments(args);
        if (!fm.O()) {
            rationale.show(fm, "RationaleDialogFragmentCompat");
        }
    }

    public FragmentManager getFragmentManager() {
        switch (kind) {
            case 0:
                // Activity hosts must be a BaseActivity here, not just any Activity, so that the
                // support fragment manager can be reached.
                return ((BaseActivity) (host)).getSupportFragmentManager();
            default:
                // Fragment hosts use their child fragment manager, which places the dialog under
                // that fragment.
                return ((Fragment) host).getChildFragmentManager();
        }
    }
}
