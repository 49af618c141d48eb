/*
 * Abstract binding for the button row layout. It exposes the layout's buttons, progress bar, text
 * views, container and divider as final non-null fields. LoadingButtonBinding supplies the
 * concrete views to the protected constructor, and the static inflate methods build an instance
 * from the layout.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di6.LayoutIds;

public abstract class ButtonRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button closeButton;
    @NonNull
    public final com.google.android.material.button.MaterialButton confirmButton;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    @NonNull
    public final android.widget.TextView errorText;
    @NonNull
    public final android.view.View divider;
    /**
     * Every parameter is positional, so a subclass must pass its casted views in exactly this
     * order or fields receive the wrong views. A view of the wrong type fails at the subclass's
     * cast.
     */
    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button closeButton, com.google.android.material.button.MaterialButton confirmButton, android.widget.LinearLayout container, android.widget.ImageButton backButton, android.widget.ProgressBar progressBar, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView subtitleText, android.widget.TextView errorText, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.container = container;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.divider = divider;
    }

    @NonNull
    public static ButtonRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithComponent, using the default component from DataBindingUtil.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonRowBinding inflateWithComponent(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates layout button_row; the cast throws ClassCastException if the binding created
        // for that layout is some other type.
        return (ButtonRowBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.button_row, root, attachToRoot, component);
    }

}
