/*
 * Abstract binding for the item card layout. Its views are final non-null fields, and it carries
 * one bindable variable, a WarningDialogUI view model. getViewModel reads the protected field,
 * while setting it is left to a concrete subclass that decides how the value reaches the views.
 * The static inflate methods build an instance from the layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import savings.warningpaused.WarningDialogUI;

import app.di6.LayoutIds;

public abstract class ItemCardBinding extends ViewDataBinding {

    /**
     * Starts null and is read by getViewModel; subclasses assign it.
     */
    protected WarningDialogUI viewModel;
    @NonNull
    public final android.widget.Button actionButton;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    /**
     * Assigns each view to its field in the order received; subclasses must pass them in this
     * order.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button actionButton, android.widget.ImageView iconView, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView labelText, android.widget.TextView hintText, android.widget.TextView statusText, android.widget.TextView detailText, android.widget.TextView footerText, android.view.View divider, androidx.cardview.widget.CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.divider = divider;
        this.cardView = cardView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCardBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates layout item_card; the cast throws ClassCastException if the binding built for
        // it is not an ItemCardBinding.
        return (ItemCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_card, root, attachToRoot, component);
    }

    @Nullable
    public savings.warningpaused.WarningDialogUI getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so each concrete binding of this layout defines how a new view model is stored and
     * applied.
     */
    abstract public void setViewModel(@Nullable savings.warningpaused.WarningDialogUI viewModel);

}
