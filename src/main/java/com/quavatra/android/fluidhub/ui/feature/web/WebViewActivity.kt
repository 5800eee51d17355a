/*
 * Activity for the web screen; all behaviour comes from WebActivityBase.
 */
package com.quavatra.android.fluidhub.ui.feature.web

import app.web.WebActivityBase

class WebViewActivity : WebActivityBase()
