/*
 * Shows a web page in a WebView, with the URL passed through the fragment's arguments. newInstance
 * stores the URL under the Int class name. onViewCreated reads it back, enables JavaScript and
 * loads it. The view binding exists only from onCreateView to onDestroyView.
 */
package app.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.res.LayoutIds
import app.ui.binding2.WebViewBinding
import java.io.IOException
import ui.base.BaseFragment

class WebViewFragment : BaseFragment() {

    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView.
     */
    private var  binding: WebViewBinding?  = null

    private var webViewLayoutId: Int = LayoutIds.web_view

    override val layoutId: Int get() {
        return webViewLayoutId
    }


    private var screenName: String = "web_view"
    override val screenNameForAnalytics: String get() {
        return screenName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the host container adds the returned root itself.
        binding = WebViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Destroys the WebView before the binding reference is dropped, then lets the base class
     * finish teardown.
     */
    override fun onDestroyView() {
        binding?.webView?.destroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * If the arguments hold no URL under the expected key, this throws IOException("URL
     * Required"). The !! calls rely on onCreateView having already set the binding.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The URL is stored under the same key that newInstance uses
        val url = arguments?.getSerializable("${Int::class.java.name}") as String? ?:
        throw  IOException("URL Required")
        binding!!.webView.loadUrl(url)
        binding!!.webView.settings.setJavaScriptEnabled(true)
        // A plain WebViewClient keeps link navigation inside this WebView.
        binding!!.webView.webViewClient = WebViewClient()
    }

    companion object {
        /**
         * Creates a Bundle if none is set, then stores the URL under the Int class name, the key
         * onViewCreated reads.
         */
        fun newInstance(url: String) = WebViewFragment().apply {
            if (arguments == null) arguments = Bundle()
            val key = Int::class.java.name
            arguments?.let { args -> args.putSerializable("$key", url) }
        }
    }
}
