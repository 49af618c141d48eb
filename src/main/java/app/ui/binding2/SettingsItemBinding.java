/*
 * Base binding for a settings row with three variables, a title, a subtitle and an Integer value,
 * and no view references of its own. A concrete subclass implements the setters, and the inflate
 * helpers build the layout from LayoutIds.layoutSettingsItem and cast the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class SettingsItemBinding extends ViewDataBinding {
    protected String mSubtitle;
    protected String mTitle;
    /**
     * Boxed, so it can stay null until a value is set.
     */
    protected Integer mValue;

    public abstract void setSubtitle(String newSubtitle);

    public abstract void setTitle(String newTitle);

    public abstract void setValue(Integer newValue);

    protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Marked deprecated; the three-argument form above is the one to call.
        return (SettingsItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutSettingsItem, root, attachToRoot, component);
    }
}
