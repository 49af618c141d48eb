/*
 * Declares the data-binding holder for the form layout. Each view of that layout is a public final
 * field, filled once by the subclass constructor. The class also holds three bindable values:
 * pageIndex, enabled and isEditing. inflate resolves the layout through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result, so the
 * data-binding runtime picks the concrete subclass. setPageIndex and setEnabled are abstract, so
 * the subclass decides how those values reach the views. setIsEditing forwards its value to
 * setEnabled.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di6.LayoutIds;

public abstract class FormBinding extends ViewDataBinding {

    public final EditText inputField;
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton confirmButton;
    public final AppCompatButton fourthButton;
    public final AppCompatButton fifthButton;
    public final AppCompatButton sixthButton;
    public final AppCompatButton seventhButton;
    public final Button firstActionButton;
    public final Button secondActionButton;
    public final Button thirdActionButton;
    public final LinearLayout buttonsLayout;
    public final ImageView logoView;
    public final TextView headingView;
    public final TextView bodyView;
    public final TextView captionView;
    public final CardView cardView;
    public final GridLayout gridLayout;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView hintView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
     * view arguments are stored as given, without checks.
     */
    protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText inputField, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton confirmButton, AppCompatButton fourthButton, AppCompatButton fifthButton, AppCompatButton sixthButton, AppCompatButton seventhButton, Button firstActionButton, Button secondActionButton, Button thirdActionButton, LinearLayout buttonsLayout, ImageView logoView, TextView headingView, TextView bodyView, TextView captionView, CardView cardView, GridLayout gridLayout, ImageView imageView, ProgressBar progressBar, TextView valueView, TextView labelView, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.confirmButton = confirmButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.seventhButton = seventhButton;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.thirdActionButton = thirdActionButton;
        this.buttonsLayout = buttonsLayout;
        this.logoView = logoView;
        this.headingView = headingView;
        this.bodyView = bodyView;
        this.captionView = captionView;
        this.cardView = cardView;
        this.gridLayout = gridLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.valueView = valueView;
        this.labelView = labelView;
        this.hintView = hintView;
    }

    /**
     * Uses the process-wide default binding component. Call inflateWithObjects only when a
     * specific component must be supplied.
     */
    public static FormBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflateWithObjects(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormBinding inflateWithObjects(LayoutInflater inflater, ViewGroup container, boolean attachToParent, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for LayoutIds.form is not a
        // FormBinding.
        return (FormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.form, container, attachToParent, bindingComponent);
    }

    public abstract void setPageIndex(Integer pageIndex);

    /**
     * Only reads the protected field. Nothing in this class writes pageIndex, so its value is
     * whatever the subclass's setPageIndex stores.
     */
    public Integer getPageIndex() {
        return pageIndex;
    }

    protected Integer pageIndex;

    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }

    protected Boolean enabled;

    /**
     * True when the form edits an existing wallet's amount rather than setting up a new one.
     */
    public void setIsEditing(Boolean isEditing) {
        this.isEditing = isEditing;
        // Passes the same Boolean on, null included, so setting isEditing also changes enabled. A
        // later direct setEnabled call overrides enabled without touching isEditing.
        setEnabled(isEditing);
    }

    public Boolean getIsEditing() {
        return isEditing;
    }

    protected Boolean isEditing;
}
