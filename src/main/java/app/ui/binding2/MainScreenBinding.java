/*
 * Base binding for the main screen layout: it keeps final references to the screen's views, from
 * the toolbar and app bar to its buttons, texts, avatar and progress indicator, plus a view-model
 * variable typed as RideStateHolder. A concrete subclass supplies the views and implements
 * setViewModel, and the inflate helpers build the layout with the data-binding library and cast
 * the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.gartara.presentation.ui.customview.service.RideOriginDestinationItem;
import com.gartara.presentation.ui.customview.sliderbutton.BodaSlideButton;

import app.res.LayoutIds;
import app.ride3.RideStateHolder;

public abstract class MainScreenBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button button;
    public final ShapeableImageView avatarImage;
    public final MaterialButton materialButton;
    public final RideOriginDestinationItem originDestination;
    public final CircularProgressIndicator progressIndicator;
    /**
     * Written only by a subclass's setViewModel; nothing in this class reads it.
     */
    protected RideStateHolder viewModel;
    public final TextView subtitleText;
    public final BodaSlideButton slideButton;
    public final MaterialTextView titleText;
    public final Toolbar toolbar;

    public abstract void setViewModel(RideStateHolder newViewModel);

    /**
     * The parameter order differs from the field declaration order: a subclass must pass views in
     * this constructor order, starting with the slide button and ending with the app bar, or views
     * land in the wrong fields.
     */
    protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, BodaSlideButton slideButton, Button button, MaterialButton materialButton, ShapeableImageView avatarImage, RideOriginDestinationItem originDestination, CircularProgressIndicator progressIndicator, MaterialTextView titleText, TextView subtitleText, Toolbar toolbar, AppBarLayout appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slideButton = slideButton;
        this.button = button;
        this.materialButton = materialButton;
        this.avatarImage = avatarImage;
        this.originDestination = originDestination;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        this.appBar = appBar;
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, so callers do not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Marked deprecated, so the three-argument form is the one to call. The cast holds only if
        // LayoutIds.layoutMainScreen is bound to a subclass of this type.
        return (MainScreenBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layoutMainScreen, root, attachToRoot, component);
    }
}
