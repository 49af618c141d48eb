/*
 * Declares the data-binding holder for the item panel layout. The icon, action button, title,
 * subtitle, close icon and badge views are public final fields set once by the constructor. The
 * included toolbar is held as a nested ToolbarBinding. The runtime creates the concrete subclass
 * through inflateWithObjects for LayoutIds.item_panel, and the result is cast to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di6.LayoutIds;
import shared.ToolbarBinding;

public abstract class ItemPanelBinding extends ViewDataBinding {

    public final ImageView iconView;
    /**
     * A binding object rather than a view. The subclass passes null here when no toolbar view is
     * found.
     */
    public final ToolbarBinding toolbarBinding;
    public final Button actionButton;
    public final TextView titleView;

    protected ItemPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ToolbarBinding toolbarBinding, Button actionButton, TextView titleView, TextView subtitleView, ImageView closeIconView, TextView badgeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.toolbarBinding = toolbarBinding;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.closeIconView = closeIconView;
        this.badgeView = badgeView;
    }

    public static ItemPanelBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithObjects(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemPanelBinding inflateWithObjects(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        return (ItemPanelBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_panel, container, attachToParent, bindingComponent);
    }

    public final TextView subtitleView;

    public final ImageView closeIconView;

    public final TextView badgeView;
}
