/*
 * Abstract binding for the balance card layout. It exposes the layout's views, including two
 * nested bindings for an amount input and a toolbar, as final non-null fields. A concrete subclass
 * such as SavingsDetailBinding resolves the views and passes them to the protected constructor.
 * The static inflate methods create an instance from the layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di6.LayoutIds;

public abstract class BalanceCardBinding extends ViewDataBinding {

    @NonNull
    public final app.ui.binding3.AmountInputBinding amountInput;
    @NonNull
    public final com.gartara.android_core_ui.presentation.views.BalanceView balanceView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final app.ui.binding3.ToolbarBinding savingsToolbar;
    @NonNull
    public final android.widget.LinearLayout container;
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
    public final android.view.View divider;
    protected BalanceCardBinding(Object _bindingComponent, View _root, int _localFieldCount, app.ui.binding3.AmountInputBinding amountInput, com.gartara.android_core_ui.presentation.views.BalanceView balanceView, androidx.constraintlayout.widget.ConstraintLayout rootLayout, com.google.android.material.button.MaterialButton actionButton, com.google.android.material.card.MaterialCardView cardView, app.ui.binding3.ToolbarBinding savingsToolbar, android.widget.LinearLayout container, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView valueText, android.widget.TextView labelText, android.widget.TextView hintText, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountInput = amountInput;
        this.balanceView = balanceView;
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.savingsToolbar = savingsToolbar;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.divider = divider;
    }

    @NonNull
    public static BalanceCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers need not supply
        // one.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BalanceCardBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout balance_card and builds the binding registered for it.
        // The cast throws ClassCastException if that binding is not a BalanceCardBinding. When
        // attachToRoot is true, the inflated view is added to root.
        return (BalanceCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.balance_card, root, attachToRoot, component);
    }

}
