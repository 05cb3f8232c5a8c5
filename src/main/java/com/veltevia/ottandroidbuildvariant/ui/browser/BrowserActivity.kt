/*
 * start puts the URL, title and parent into the intent. onCreate shows the title in the toolbar
 * and loads the URL. The page sits in FragmentBrowserBinding, inflated into the activity's frame,
 * and back walks the page history before leaving.
 */
package com.veltevia.ottandroidbuildvariant.ui.browser

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.veltevia.ottandroidbuildvariant.databinding.ActivityBrowserBinding
import com.veltevia.ottandroidbuildvariant.databinding.FragmentBrowserBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * In-app web page: a toolbar with the page title over a web view that opens the given URL and
 * keeps following links inside the app.
 */
@AndroidEntryPoint
class BrowserActivity : Hilt_BrowserActivity() {

    companion object {
        private const val KEY_URL = "key_url"

        @JvmStatic
        fun start(context: Context, parent: String?, url: String?, title: String?) {
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(IntentHelper.parentKey, parent)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(IntentHelper.titleKey, title)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityBrowserBinding
    lateinit var browserBinding: FragmentBrowserBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attached straight into binding.frame, so the web view lives inside the activity layout.
        browserBinding = FragmentBrowserBinding.inflate(layoutInflater, binding.frame, true)

        setSupportActionBar(binding.actionbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = intent.getStringExtra(IntentHelper.titleKey)

        setupWebView(browserBinding.webView)
        // With no URL extra the page stays blank.
        intent.getStringExtra(KEY_URL)?.let { browserBinding.webView.loadUrl(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        // DOM storage lets pages use localStorage. A plain WebViewClient makes links load in this
        // web view instead of leaving the app.
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
    }

    override fun onBackPressed() {
        if (browserBinding.webView.canGoBack()) {
            // Back goes to the previous page while there is one; only then does the activity
            // close.
            browserBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up closes the activity at once, whatever page history exists.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Checked because the binding is lateinit. The web view is destroyed before
        // super.onDestroy runs.
        if (::browserBinding.isInitialized) browserBinding.webView.destroy()
        super.onDestroy()
    }
}
