/*
 * Abstract binding that holds a FrameLayout container and a title string, and declares setTitle
 * for subclasses to store and apply the title.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    protected String title;

    public final FrameLayout container;

    public abstract void setTitle(String title);

}
