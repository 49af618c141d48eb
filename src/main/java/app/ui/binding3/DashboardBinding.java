/*
 * Gives screen code typed references to every view of the savings account details layout, so no
 * lookup by id is needed. A concrete subclass maps the inflated views and passes them to the
 * protected constructor. That constructor hands the root and the count of observed local fields to
 * ViewDataBinding, then stores each view in a final field. The static inflate method is the way
 * in: it inflates fragment_savings_account_details through the data binding runtime and returns
 * the binding as this type. The class keeps no state beyond these references and declares no
 * rebinding of its own.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.di6.LayoutIds;

/**
 * Base for the savings account details screen: header, balance summary, wallet card, deposit and
 * withdraw actions, the auto-credit controls, the transactions list and the close-account button.
 * No variables.
 */
public abstract class DashboardBinding extends ViewDataBinding {
  /**
   * NonNull is a contract only: the constructor copies its arguments without a check, so each
   * subclass must supply a view for every field here.
   */
  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout autoCreditsSwitch;

  @NonNull
  public final TextView collapseContainer;

  @NonNull
  public final MaterialButton closeAccountBtn;

  @NonNull
  public final MaterialButton withdrawBtn;

  @NonNull
  public final MaterialButton autoCreditsPause;

  @NonNull
  public final MaterialButton autoCreditsResume;

  @NonNull
  public final MaterialButton depositBtn;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final ImageButton onBackViewContainer;

  @NonNull
  public final ImageView walletLogoIv;

  @NonNull
  public final TextView accountTitleTv;

  @NonNull
  public final RecyclerView transactionsRv;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final LinearLayout resumeHelpLl;

  @NonNull
  public final TextView summaryAmount;

  @NonNull
  public final TextView balanceInfoTv;

  @NonNull
  public final TextView autoCreditsTv;

  @NonNull
  public final TextView summaryCaption;

  @NonNull
  public final TextView titleListTv;

  @NonNull
  public final TextView detailValue;

  @NonNull
  public final TextView dailyAutoCreditsTv;

  @NonNull
  public final TextView openingDateTv;

  @NonNull
  public final TextView accountSubtitleTv;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalValue;

  /**
   * Parameters are matched by position, and most share the types TextView, MaterialButton or
   * ConstraintLayout, so a subclass that swaps two of the same type still compiles but points
   * those fields at the wrong views.
   */
  protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout summaryLayout, ConstraintLayout autoCreditsSwitch, TextView
      collapseContainer, MaterialButton closeAccountBtn, MaterialButton withdrawBtn, MaterialButton
      autoCreditsPause, MaterialButton autoCreditsResume, MaterialButton depositBtn, CardView
      logoCard, ImageButton onBackViewContainer, ImageView walletLogoIv, TextView accountTitleTv,
      RecyclerView transactionsRv, ConstraintLayout navBar, LinearLayout resumeHelpLl, TextView
      summaryAmount, TextView balanceInfoTv, TextView autoCreditsTv, TextView summaryCaption,
      TextView titleListTv, TextView detailValue, TextView dailyAutoCreditsTv, TextView
      openingDateTv, TextView accountSubtitleTv, TextView totalLabel, TextView totalValue) {
    // Java requires the base constructor first; it records the root view and the local field count
    // before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLayout = summaryLayout;
    this.autoCreditsSwitch = autoCreditsSwitch;
    this.collapseContainer = collapseContainer;
    this.closeAccountBtn = closeAccountBtn;
    this.withdrawBtn = withdrawBtn;
    this.autoCreditsPause = autoCreditsPause;
    this.autoCreditsResume = autoCreditsResume;
    this.depositBtn = depositBtn;
    this.logoCard = logoCard;
    this.onBackViewContainer = onBackViewContainer;
    this.walletLogoIv = walletLogoIv;
    this.accountTitleTv = accountTitleTv;
    this.transactionsRv = transactionsRv;
    this.navBar = navBar;
    this.resumeHelpLl = resumeHelpLl;
    this.summaryAmount = summaryAmount;
    this.balanceInfoTv = balanceInfoTv;
    this.autoCreditsTv = autoCreditsTv;
    this.summaryCaption = summaryCaption;
    this.titleListTv = titleListTv;
    this.detailValue = detailValue;
    this.dailyAutoCreditsTv = dailyAutoCreditsTv;
    this.openingDateTv = openingDateTv;
    this.accountSubtitleTv = accountSubtitleTv;
    this.totalLabel = totalLabel;
    this.totalValue = totalValue;
  }

  /**
   * With attachToRoot true and root non-null, the inflated layout is added to root; with false,
   * root only supplies layout parameters and the caller attaches the view later.
   */
  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The cast holds only if the
    // fragment_savings_account_details layout's binding extends this type.
    return (DashboardBinding) inflateInternal(inflater, LayoutIds.fragment_savings_account_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
