/*
 * Base activity that shows a titled WebView screen set up from intent extras: a URL or inline HTML
 * to load, the title, DOM storage, and how Back behaves. onCreate sets up the toolbar, hides the
 * container and starts loading. Only after that does it attach the chrome client, the link filter
 * and the PDF download handler and turn on JavaScript.
 */
package app.web
import com.quavatra.android.fluidhub.R

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.viewModels
import app.availability3.AppHelpers
import app.binding2.BaseBindingActivity
import app.ui.event.StartActivity
import app.ui.webview.WebViewScreenBinding
import app.ui2.PdfOpenerLambda
import ui.state.BaseViewModel
import ui.state.ViewModelBase2
import com.quavatra.android.fluidhub.ui.feature.payment.mollie.WebViewMollieAddPaymentActivity

abstract class WebViewActivity2 : BaseBindingActivity() {

    protected val viewModel: ViewModelBase2 by registeredViewModels()

    private val screen: WebViewScreenBinding
        get() = binding as WebViewScreenBinding

    final override val layoutId: Int = R.layout.activity_web_view

    final override val config: BaseViewModel
        get() = viewModel

    final override fun onBackPressed() {
        // If finish_with_result is set, Back goes to StartActivity instead of the default back
        // handling.
        if (intent.getBooleanExtra("finish_with_result", false)) navigateTo(StartActivity())
        else super.onBackPressed()
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no title extra, the toolbar shows the products string.
        val title = intent.getStringExtra("title") ?: AppHelpers.resources.getString(R.string.products)
        setSupportActionBar(screen.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = title
        screen.container.visibility = View.GONE
        intent.getStringExtra("url")?.let {
            screen.webView.loadUrl(it)
        }
        // If both url and html are given, the HTML load is issued second.
        intent.getStringExtra("html")?.let {
            screen.webView.loadData(it, "text/html", null)
        }

        val webView = screen.webView.apply {
            webChromeClient = WebChromeClient()
            // The Mollie payment subclass is left without the http/https-only link filter.
            if (this@WebViewActivity2 !is WebViewMollieAddPaymentActivity) webViewClient = ExternalUrlWebViewClient()
            setDownloadListener(DownloadDelegate(PdfOpenerLambda(this@WebViewActivity2, 1), 0))
        }

        webView.settings.apply {
            javaScriptEnabled = true
            // DOM storage stays off unless the intent turns it on.
            domStorageEnabled = intent.getBooleanExtra("domstorageenabled", false)
        }
    }
}
