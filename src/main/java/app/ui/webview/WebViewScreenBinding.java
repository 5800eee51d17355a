/*
 * Data-binding base for a screen with a toolbar, a web view and a frame-layout container, kept as
 * final fields set once by the constructor. The 0 passed to the superclass means the binding
 * observes no local fields.
 */
package app.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewScreenBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewScreenBinding(Object obj, View view, Toolbar toolbar, WebView webView, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.toolbar = toolbar;
        this.webView = webView;
        this.container = frameLayout;
    }
}
