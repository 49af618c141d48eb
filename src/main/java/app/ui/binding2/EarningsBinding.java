/*
 * Abstract binding for an earnings screen. It holds final references to the screen's views,
 * including a nested GreenTotalEarningBinding for an included total section, plus a title string
 * and an EarningsBreakDownUi summary. The static inflate methods create a concrete binding for
 * LayoutIds.earnings. Subclasses push the title and summary into the views through setStatus and
 * setSummary.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.earnings.EarningsBreakDownUi;
import app.res.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.gartara.presentation.ui.customview.earnings_date_picker.CustomDatePickerView;

public abstract class EarningsBinding extends ViewDataBinding {

    /**
     * The view fields are final and are assigned only here, from the views the subclass located.
     */
    protected EarningsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView amountText, TextView percentText, LinearLayout infoLayout, TextView dateText, LinearLayout totalLayout, ShimmerFrameLayout shimmerView, TextView labelText, TextView valueText, TextView subtitleText, TextView dateTitleText, TextView currencyText, LinearLayout chartLayout, CustomDatePickerView datePicker, ConstraintLayout rootLayout, View divider, GreenTotalEarningBinding includedTotal, TextView footerText, TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.amountText = amountText;
        this.percentText = percentText;
        this.infoLayout = infoLayout;
        this.dateText = dateText;
        this.totalLayout = totalLayout;
        this.shimmerView = shimmerView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.dateTitleText = dateTitleText;
        this.currencyText = currencyText;
        this.chartLayout = chartLayout;
        this.datePicker = datePicker;
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.includedTotal = includedTotal;
        this.footerText = footerText;
        this.headerText = headerText;
    }

    public final ImageView icon;

    /**
     * The subclass passes this as the first argument of each formatted order and bonus line.
     */
    protected String title;

    public final TextView amountText;

    public final TextView percentText;

    public final LinearLayout infoLayout;

    public final TextView dateText;

    public final LinearLayout totalLayout;

    public final ShimmerFrameLayout shimmerView;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView subtitleText;

    public final TextView dateTitleText;

    public final TextView currencyText;

    public final LinearLayout chartLayout;

    public final CustomDatePickerView datePicker;

    public final ConstraintLayout rootLayout;

    public final View divider;

    /**
     * Binding of the included total layout. The subclass forwards refreshes, pending-state checks
     * and the lifecycle owner to it.
     */
    public final GreenTotalEarningBinding includedTotal;

    public final TextView footerText;

    public final TextView headerText;

    /**
     * Source of the ratio, order and bonus values. It may be null, in which case the subclass
     * shows 0% ratios and passes null values into the formatted lines.
     */
    protected EarningsBreakDownUi summary;

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static EarningsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EarningsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the earnings layout into root, attaching it when attachToRoot
        // is true, and returns the binding for it.
        return ViewDataBinding.<EarningsBinding>inflateInternal(inflater, LayoutIds.earnings, root, attachToRoot, component);
    }

    public abstract void setStatus(String title);

    public abstract void setSummary(EarningsBreakDownUi summary);

}
