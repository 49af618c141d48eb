/*
 * Abstract binding for a row layout that exposes its icon, label and badge views as final fields
 * and declares no bound variables.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding extends ViewDataBinding {

    protected IconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, TextView label, ImageView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.badge = badge;
    }

    public final ImageView icon;

    public final TextView label;

    public final ImageView badge;

}
