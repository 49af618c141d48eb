/*
 * Base binding for a card holding a check box and a label, driven by two variables, a checked
 * state and a text. It exposes the three views and the stored values, and its inflate helpers
 * build the layout through the data-binding library and cast the result to this type, whose
 * concrete subclass implements the setters.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class CheckableCardBinding extends ViewDataBinding {
    public final CardView card;
    public final CheckBox checkBox;
    /**
     * May be null; the subclass unboxes it with safeUnbox, so null reads as unchecked.
     */
    protected Boolean mChecked;
    protected String mText;
    public final TextView label;

    public abstract void setChecked(Boolean newChecked);

    public abstract void setText(String newText);

    protected CheckableCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, CheckBox checkBox, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.checkBox = checkBox;
        this.label = label;
    }

    public static CheckableCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckableCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the layout behind LayoutIds.layoutCheckableCard is bound to a subclass
        // of this type.
        return (CheckableCardBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutCheckableCard, root, attachToRoot, component);
    }

    public Boolean getChecked() {
        return this.mChecked;
    }
}
