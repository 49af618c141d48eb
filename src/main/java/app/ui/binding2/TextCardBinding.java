/*
 * Abstract binding for a card layout with an image, three text views and a progress bar, exposed
 * as public final fields. It also declares an abstract setBadgeCount for a nullable count. The
 * static inflate methods build the concrete binding for LayoutIds.textCard through
 * ViewDataBinding.inflateInternal and cast it to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class TextCardBinding extends ViewDataBinding {

    /**
     * Protected so subclasses can keep the count passed to setBadgeCount. It is null until one
     * does.
     */
    protected Integer badgeCount;
    public final TextView countText;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Each parameter lands in the field named in its assignment: helperText becomes titleText,
     * errorText becomes subtitleText and submitButton becomes countText.
     */
    protected TextCardBinding(Object _bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , TextView helperText
        , TextView errorText
        , ProgressBar progressBar
        , TextView submitButton
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = avatar;
        this.titleText = helperText;
        this.subtitleText = errorText;
        this.progressBar = progressBar;
        this.countText = submitButton;
    }

    public abstract void setBadgeCount(@Nullable Integer BadgeCount);



    @NonNull
    public static TextCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TextCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
        , Object component) {
        return ((TextCardBinding)inflateInternal(inflater,LayoutIds.textCard,root,attachToRoot,component));
    }
}
