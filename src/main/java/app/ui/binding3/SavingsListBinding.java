/*
 * Declares the data-binding holder for the savings list layout. The save button, card,
 * RecyclerView, title and empty-state text are public final fields, and the included toolbar is a
 * nested ToolbarBinding. Its one bindable value, enabled, is stored in a protected field that the
 * abstract setEnabled is left to write. inflate creates the concrete subclass for
 * LayoutIds.savings_list through the data-binding runtime.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.di6.LayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class SavingsListBinding extends ViewDataBinding {

    public final MaterialButton saveButton;
    public final MaterialCardView cardView;
    public final RecyclerView itemsList;
    public final ToolbarBinding toolbarBinding;
    public final TextView titleView;
    public final TextView emptyView;
    /**
     * No getter is declared, so subclasses read this field directly when binding.
     */
    protected Boolean enabled;

    protected SavingsListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton saveButton, MaterialCardView cardView, RecyclerView itemsList, ToolbarBinding toolbarBinding, TextView titleView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.itemsList = itemsList;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
        this.emptyView = emptyView;
    }

    public static SavingsListBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithObjects(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SavingsListBinding inflateWithObjects(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        return (SavingsListBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.savings_list, container, attachToParent, bindingComponent);
    }

    public abstract void setEnabled(Boolean enabled);
}
