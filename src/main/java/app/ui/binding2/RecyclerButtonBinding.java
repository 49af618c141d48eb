/*
 * Abstract binding for a layout with an image, a material button, a text input and a progress bar,
 * and it exposes each view through a public final field. The static inflate methods build the
 * concrete binding through ViewDataBinding.inflateInternal and cast the result to this type.
 * Subclasses implement setText. getText only returns the protected text field, so it reflects
 * setText only when the subclass assigns that field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class RecyclerButtonBinding extends ViewDataBinding {

    public final MaterialButton button;
    /**
     * getText returns this field. Nothing in this class assigns it, so it is null until a subclass
     * does.
     */
    protected String text;
    public final ImageView imageView;
    public final TextInputEditText inputField;
    public final ProgressBar progressBar;

    /**
     * Subclasses must pass the views in this parameter order (image, button, input, progress),
     * which differs from the field declaration order.
     */
    protected RecyclerButtonBinding(Object _bindingComponent, View root, int localFieldCount
        , ImageView buttonImage
        , MaterialButton button
        , TextInputEditText input
        , ProgressBar progress
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.imageView = buttonImage;
        this.button = button;
        this.inputField = input;
        this.progressBar = progress;
    }

    public abstract void setText(@Nullable String Text);
    @Nullable
    public String getText() {
        return text;
    }


    @NonNull
    public static RecyclerButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, which
        // is null unless one was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot
        , Object component) {
        // The cast holds only if the ride_editable_cancelation_reasons_screen layout's binding class extends
        // RecyclerButtonBinding.
        return ((RecyclerButtonBinding)inflateInternal(inflater,LayoutIds.ride_editable_cancelation_reasons_screen,root,attachToRoot,component));
    }
}
