/*
 * Declares the data-binding holder for the header layout. Its title, subtitle, close button, root
 * ConstraintLayout, description and divider are public final fields that the subclass constructor
 * fills once. It declares no bindable variables. inflate and inflateWithObjects let the
 * data-binding runtime create the concrete subclass for LayoutIds.header and cast it to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di6.LayoutIds;

public abstract class HeaderBinding extends ViewDataBinding {

    public final TextView headerTitleView;

    /**
     * The view arguments are assigned without checks. Their order is title, subtitle, close
     * button, root layout, description, divider, which differs from the order the fields are
     * declared in.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTitleView, TextView headerSubtitleView, ImageButton closeButton, ConstraintLayout rootLayout, TextView descriptionView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitleView = headerTitleView;
        this.headerSubtitleView = headerSubtitleView;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
    }

    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithObjects(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HeaderBinding inflateWithObjects(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        return (HeaderBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.header, container, attachToParent, bindingComponent);
    }

    public final TextView headerSubtitleView;

    public final ImageButton closeButton;

    public final ConstraintLayout rootLayout;

    public final TextView descriptionView;

    public final View dividerView;
}
