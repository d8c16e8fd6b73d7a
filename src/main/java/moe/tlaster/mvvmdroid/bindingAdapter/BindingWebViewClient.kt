/*
 * Forwards a WebView's page-start and page-finish events to optional callbacks that receive only
 * the URL, so an unset callback ignores the event.
 */
package moe.tlaster.mvvmdroid.bindingAdapter

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class BindingWebViewClient : WebViewClient() {
    var pageStarted: ((String?) -> Unit)? = null
    var pageFinished: ((String?) -> Unit)? = null
    override fun onPageFinished(view: WebView?, url: String?) {
        pageFinished?.invoke(url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        pageStarted?.invoke(url)
    }
}
