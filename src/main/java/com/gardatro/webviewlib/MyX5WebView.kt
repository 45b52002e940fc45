/*
 * Wraps a WebView and a progress bar from a view binding inside a FrameLayout. The bar is hidden
 * at construction, shown when a URL load starts, and hidden again when the page finishes loading.
 */
package com.gardatro.webviewlib

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.gardatro.webviewlib.databinding.ViewX5webBinding

class MyX5WebView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private var mBinding: ViewX5webBinding = ViewX5webBinding.inflate(LayoutInflater.from(context), this)

    init {
        mBinding.progressBar.visibility = GONE
    }

    fun webLoadUrl(url: String) {
        mBinding.progressBar.visibility = VISIBLE
        // A new client is set on each call, which replaces any client set earlier on this WebView.
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mBinding.progressBar.visibility = GONE
            }
        }
        mBinding.webView.loadUrl(url)
    }
}
