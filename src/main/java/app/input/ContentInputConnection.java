/*
 * Wraps an InputConnection so content committed by an input method, such as an image URI, is
 * routed to the host's target view through ViewCompat.receiveContent. commitContent requests read
 * permission when the flags ask for it, then packs the content URI, description, link URI and
 * extras into one payload. It returns true when the target consumes all of it; otherwise, or when
 * the permission request fails, the wrapped connection's own commitContent handles the call.
 */
package app.input;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import io.sentry.android.core.LogUtils;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import io.sentry.util.ValueHolder;

import androidx.core.view.ViewCompat;
import androidx.core.view.ContentInfoCompat.BuilderCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final com.ixsafen.android.sdk.capture.utils.ContentTarget host;

    public ContentInputConnection(InputConnection inputConnection, com.ixsafen.android.sdk.capture.utils.ContentTarget host) {
        // Passing false makes the wrapped connection fixed for the lifetime of this wrapper.
        super(inputConnection, false);
        this.host = host;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ValueHolder inputContentInfo2 = null;
        if (inputContentInfo != null) {
            inputContentInfo2 = new ValueHolder(new InputContentInfoCompat.InputContentInfoCompatApi25Impl(inputContentInfo), 9);
        }
        com.ixsafen.android.sdk.capture.utils.ContentTarget host = this.host;
        // getClass() throws NullPointerException when host is null, so a missing host fails before
        // any content is handled.
        host.getClass();
        Bundle extras = bundle;
        // Flag 1: read permission for the content has to be requested before it is passed on.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfoCompat.InputContentInfoCompatApi25Impl) inputContentInfo2.value).requestPermission();
            } catch (Exception e2) {
                LogUtils.log("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
                // On failure the content goes unchanged to the wrapped connection instead of the
                // target view.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo inputContentInfo3 = (InputContentInfo) ((InputContentInfoCompat.InputContentInfoCompatApi25Impl) inputContentInfo2.value).info;
            // The extras are copied, or created when absent, so the caller's bundle is never
            // modified; the content info is stored under the androidx extra key for receivers that
            // read it.
            Bundle bundleCreate = bundle == null ? new Bundle() : new Bundle(bundle);
            bundleCreate.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo3);
            extras = bundleCreate;
        }
        // The clip carries the content's description and a single item holding its content URI.
        ClipData clipData = new ClipData(((InputContentInfo) ((InputContentInfoCompat.InputContentInfoCompatApi25Impl) inputContentInfo2.value).info).getDescription(), new ClipData.Item(((InputContentInfo) ((InputContentInfoCompat.InputContentInfoCompatApi25Impl) inputContentInfo2.value).info).getContentUri()));
        BuilderCompat appStateProviderG;
        // From API 31 one builder type is used; below it another, whose clip and source fields are
        // set directly.
        if (Build.VERSION.SDK_INT >= 31) {
            appStateProviderG = new ValueHolder(clipData, 2);
        } else {
            app.view.tree.ApplicationComponent builder = new app.view.tree.ApplicationComponent();
            appStateProviderG = builder;
            builder.clip = clipData;
            builder.source = 2;
        }
        appStateProviderG.setLinkUri(((InputContentInfo) ((InputContentInfoCompat.InputContentInfoCompatApi25Impl) inputContentInfo2.value).info).getLinkUri());
        appStateProviderG.setExtras(extras);
        // A null result means the target consumed the whole payload; any leftover sends the
        // original arguments to the wrapped connection's commitContent.
        return ViewCompat.receiveContent(host.target, appStateProviderG.build()) == null ? true : super.commitContent(inputContentInfo, flags, bundle);
    }
}
