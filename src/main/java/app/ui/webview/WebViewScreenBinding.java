package app.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

/**
 * Abstract view binding that holds direct references to the toolbar, web view and container.
 */
public abstract class WebViewScreenBinding extends v2.m_2 {
    public final FrameLayout container;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewScreenBinding(Object obj, View view, Toolbar toolbar, WebView webView, FrameLayout frameLayout) {
        // Passes 0 to the base before storing the three view references.
        super(0, view, obj);
        this.toolbar = toolbar;
        this.webView = webView;
        this.container = frameLayout;
    }
}
