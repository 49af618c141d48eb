/*
 * Abstract binding for the web_view layout that exposes its single WebView. The three-argument
 * inflate uses the default binding component and delegates to the four-argument one, which
 * inflates LayoutIds.web_view through inflateInternal.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class WebViewBinding extends ViewDataBinding {

    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns a binding for the inflated layout and attaches it to root only when attachToRoot
        // is true.
        return ViewDataBinding.<WebViewBinding>inflateInternal(inflater, LayoutIds.web_view, root, attachToRoot, component);
    }

}
