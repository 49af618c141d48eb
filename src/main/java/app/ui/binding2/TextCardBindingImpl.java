/*
 * Binds fourteen nullable variables onto a form of text fields, containers, check boxes, a phone
 * field and status texts. Each setter stores its value in a field, ORs one bit into mDirtyFlags
 * under the lock, notifies property listeners and requests a rebind. executeBindings snapshots and
 * clears the flags, then derives visibilities, drawables, a tint and check states from the
 * variables whose bits are set. It touches only the views whose masks match. Bit 0x4000, set by
 * invalidateAll, is part of every mask, so a full invalidation recomputes and reapplies every
 * view.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.PhoneNumberRoundedBindingsKt;
import app.adapters.BindingAdapters;
import app.adapters.CardBindingAdapter;
import app.res.BindingVariables;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.ViewIds;
import app.rental.VehicleOwnerType;
import app.ui.widget.CheckBoxBinding;
import app.util.ContextDrawables;
import app.widgets.BackgroundTint;
import app.widgets.LetterOnlyFilter;
import com.gartara.presentation.ui.customview.boda_card_checkbox.BodaCardCheckBox;
import com.gartara.presentation.ui.customview.rounded_phone_number_field.BodaPhoneNumberRounded;

public class TextCardBindingImpl extends FormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives avatar, helperText and errorText slots 20 to 22 of the 23-slot array from mapBindings.
     * Slot 0 is the root, and slots 1 to 19 are the other bound views the constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.avatar, 20);
        sViewsWithIds.put(ViewIds.helperText, 21);
        sViewsWithIds.put(ViewIds.errorText, 22);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Views held only by this class, each taken from a fixed slot of the mapped array.
     */
    private final TextView statusText;
    private final TextView titleText;
    private final TextView subtitleText;
    private final ProgressBar progressBar;
    private final TextView errorText2;
    private final TextView helperText2;
    /**
     * Starts with all bits set, then the constructor's invalidateAll narrows it to 0x4000. Each
     * setter ORs in its own bit, from 0x1 up to 0x2000.
     */
    private long mDirtyFlags = -1L;

    public TextCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private TextCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots go to the base constructor in its parameter order, so each slot number here
        // must match the view that mapBindings put there. For example, slot 19 is cast to Button
        // and slot 3 to BodaCardCheckBox.
        super(bindingComponent, root, 0
                , (Button) bindings[19]
                , (LinearLayout) bindings[15]
                , (AppCompatEditText) bindings[16]
                , (BodaCardCheckBox) bindings[3]
                , (LinearLayout) bindings[9]
                , (AppCompatEditText) bindings[10]
                , (LinearLayout) bindings[12]
                , (AppCompatEditText) bindings[13]
                , (AppCompatEditText) bindings[4]
                , (ImageView) bindings[20]
                , (LinearLayout) bindings[6]
                , (BodaPhoneNumberRounded) bindings[7]
                , (BodaCardCheckBox) bindings[2]
                , (TextView) bindings[22]
                , (BodaCardCheckBox) bindings[1]
                , (TextView) bindings[21]
        );
        // Clears the tag each bound view carried for mapping. The same is done below for every
        // view this class holds itself.
        this.submitButton.setTag(null);
        this.formContainer.setTag(null);
        this.emailField.setTag(null);
        this.termsCheckBox.setTag(null);
        this.nameContainer.setTag(null);
        this.nameField.setTag(null);
        this.addressContainer.setTag(null);
        this.addressField.setTag(null);
        this.extraField.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[11];
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[17];
        this.subtitleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[18];
        this.progressBar.setTag(null);
        this.errorText2 = (TextView) bindings[5];
        this.errorText2.setTag(null);
        this.helperText2 = (TextView) bindings[8];
        this.helperText2.setTag(null);
        this.phoneContainer.setTag(null);
        this.phoneField.setTag(null);
        this.marketingCheckBox.setTag(null);
        this.rememberCheckBox.setTag(null);
        // invalidateAll comes last, so every view field a rebind reads is already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. 0x4000 alone is enough because every
            // mask in executeBindings includes it, so the next rebind recomputes every group and
            // also reapplies the letters-only filters, which only this bit triggers.
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any set bit counts, including a setter's bit whose value has not yet reached the
                // views.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAddress(@Nullable String Address) {
        // Stores the value in the name field and ORs bit 0x80. executeBindings writes it into
        // titleText when the flags meet mask 0x4080. Only the flag update is synchronized; the
        // field write is outside the lock.
        this.name = Address;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingVariables.address);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        // Stored in password with bit 0x8. Mask 0x4008 then writes it into statusText.
        this.password = Name;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.name);
        super.requestRebind();
    }

    @Override
    public void setPassword(@Nullable String Password) {
        // Stored in address with bit 0x40. Mask 0x4040 writes it into subtitleText.
        this.address = Password;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.password);
        super.requestRebind();
    }

    @Override
    public void setEmail(@Nullable String Email) {
        // Stored in phoneNumber with bit 0x100. Mask 0x4100 passes it to bindCountryCode on
        // phoneField.
        this.phoneNumber = Email;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingVariables.email);
        super.requestRebind();
    }

    @Override
    public void setNotifications(@Nullable Boolean Notifications) {
        // Stored in rememberMe with bit 0x1. Under mask 0x4001, true hides helperText2, while
        // false or null shows it.
        this.rememberMe = Notifications;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.notifications);
        super.requestRebind();
    }

    @Override
    public void setCountryCode(@Nullable String Country) {
        // Stored in countryCode with bit 0x2. Mask 0x4002 passes it to bindPhoneNumber on
        // phoneField.
        this.countryCode = Country;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.countryCode);
        super.requestRebind();
    }

    @Override
    public void setTermsAccepted(@Nullable Boolean TermsAccepted) {
        // Stored in isLoading with bit 0x400. Under mask 0x4400 it picks the emailField icon and
        // the subtitleText visibility.
        this.isLoading = TermsAccepted;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BindingVariables.termsAccepted);
        super.requestRebind();
    }

    @Override
    public void setRememberMe(@Nullable Boolean MarketingAccepted) {
        // Stored in notifications with bit 0x4. Under mask 0x4004 it picks the addressField icon
        // and hides titleText when true.
        this.notifications = MarketingAccepted;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.rememberMe);
        super.requestRebind();
    }

    @Override
    public void setMarketingAccepted(@Nullable Boolean NotificationsAccepted) {
        // Stored in newsletter with bit 0x200. Under mask 0x4200 it picks the nameField icon and
        // hides statusText when true.
        this.newsletter = NotificationsAccepted;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BindingVariables.marketingAccepted);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Stored in termsAccepted with bit 0x10. Under mask 0x4010, true shows progressBar and
        // hides submitButton, while false or null does the reverse.
        this.termsAccepted = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingVariables.isLoading);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String Hint) {
        // Stored in email with bit 0x20. Mask 0x4020 writes it into helperText2.
        this.email = Hint;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariables.hint);
        super.requestRebind();
    }

    @Override
    public void setPhoneModel(@Nullable VehicleOwnerType PhoneModel) {
        // Stored in model with bit 0x2000, and the notification uses BindingVariables.model. Mask
        // 0x6000 sets the three owner check boxes and the containers' visibility from it.
        this.model = PhoneModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }

    @Override
    public void setPhoneNumber(@Nullable String PhoneNumber) {
        // Stored in hint with bit 0x800. Mask 0x4800 writes it into errorText2.
        this.hint = PhoneNumber;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BindingVariables.phoneNumber);
        super.requestRebind();
    }

    @Override
    public void setNewsletter(@Nullable Boolean Newsletter) {
        // Stored in marketingAccepted with bit 0x1000. Mask 0x5000 sets extraField's icon and tint
        // and errorText2's visibility from it.
        this.marketingAccepted = Newsletter;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BindingVariables.newsletter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the id to the matching setter and returns false only for ids it does not
        // know. A value of the wrong type throws ClassCastException at the cast, while null passes
        // through to the setter.
        boolean variableSet = true;
        if (BindingVariables.notifications == variableId) {
            setNotifications((Boolean) variable);
        }
        else if (BindingVariables.countryCode == variableId) {
            setCountryCode((String) variable);
        }
        else if (BindingVariables.rememberMe == variableId) {
            setRememberMe((Boolean) variable);
        }
        else if (BindingVariables.name == variableId) {
            setName((String) variable);
        }
        else if (BindingVariables.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (BindingVariables.hint == variableId) {
            setHint((String) variable);
        }
        else if (BindingVariables.password == variableId) {
            setPassword((String) variable);
        }
        else if (BindingVariables.address == variableId) {
            setAddress((String) variable);
        }
        else if (BindingVariables.email == variableId) {
            setEmail((String) variable);
        }
        else if (BindingVariables.marketingAccepted == variableId) {
            setMarketingAccepted((Boolean) variable);
        }
        else if (BindingVariables.termsAccepted == variableId) {
            setTermsAccepted((Boolean) variable);
        }
        else if (BindingVariables.phoneNumber == variableId) {
            setPhoneNumber((String) variable);
        }
        else if (BindingVariables.newsletter == variableId) {
            setNewsletter((Boolean) variable);
        }
        else if (BindingVariables.model == variableId) {
            setPhoneModel((VehicleOwnerType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, because the constructor passes a local field count of 0,
        // so no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock. A setter that runs afterwards
            // therefore leaves its bit for the next rebind instead of having it cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies every variable into a local, so each group below works from a single read of each
        // field.
        java.lang.Boolean rememberMe = this.rememberMe;
        java.lang.String countryCode = this.countryCode;
        java.lang.Boolean notifications = this.notifications;
        java.lang.String password = this.password;
        java.lang.Boolean termsAccepted = this.termsAccepted;
        java.lang.String email = this.email;
        java.lang.String address = this.address;
        java.lang.String name = this.name;
        java.lang.String phoneNumber = this.phoneNumber;
        java.lang.Boolean newsletter = this.newsletter;
        java.lang.Boolean isLoading = this.isLoading;
        java.lang.String hint = this.hint;
        java.lang.Boolean marketingAccepted = this.marketingAccepted;
        app.rental.VehicleOwnerType model = this.model;

        // each block only runs when one of its variables is marked dirty
        long rememberMeFlags = dirtyFlags & 0x4001L;
        int helperTextVisibility;
        // Worked case: setNotifications(true) sets bit 0x1, so 0x1 & 0x4001 is non-zero and
        // helperText2 gets GONE. A null value unboxes to false through safeUnbox and gives
        // VISIBLE.
        if (rememberMeFlags != 0L) {
            boolean rememberMeValue = ViewDataBinding.safeUnbox(rememberMe);
            if (rememberMeFlags != 0L) {
                dirtyFlags |= rememberMeValue ? 0x10000L : 0x8000L;
            }
            helperTextVisibility = rememberMeValue ? View.GONE : View.VISIBLE;
        } else {
            // The zero in each else branch is never applied, because the matching apply step below
            // tests the same mask.
            helperTextVisibility = 0;
        }

        long notificationsFlags = dirtyFlags & 0x4004L;
        Drawable addressFieldBackground;
        int titleTextVisibility;
        if (notificationsFlags != 0L) {
            boolean notificationsValue = ViewDataBinding.safeUnbox(notifications);
            if (notificationsFlags != 0L) {
                if (notificationsValue) {
                    dirtyFlags |= 0x4000000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L | 0x8000000000L;
                }
            }
            addressFieldBackground = ContextDrawables.getDrawable(addressField.getContext(),
                    notificationsValue ? DrawableIds.checkedIcon : DrawableIds.uncheckedIcon);
            titleTextVisibility = notificationsValue ? View.GONE : View.VISIBLE;
        } else {
            titleTextVisibility = 0;
            addressFieldBackground = null;
        }

        long termsAcceptedFlags = dirtyFlags & 0x4010L;
        int progressBarVisibility;
        int submitButtonVisibility;
        if (termsAcceptedFlags != 0L) {
            boolean termsAcceptedValue = ViewDataBinding.safeUnbox(termsAccepted);
            if (termsAcceptedFlags != 0L) {
                if (termsAcceptedValue) {
                    dirtyFlags |= 0x400000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x800000000L;
                }
            }
            // Example: setIsLoading(true) sets bit 0x10. Since 0x10 & 0x4010 is non-zero,
            // progressBar becomes VISIBLE and submitButton GONE.
            progressBarVisibility = termsAcceptedValue ? View.VISIBLE : View.GONE;
            submitButtonVisibility = termsAcceptedValue ? View.GONE : View.VISIBLE;
        } else {
            progressBarVisibility = 0;
            submitButtonVisibility = 0;
        }

        long newsletterFlags = dirtyFlags & 0x4200L;
        Drawable nameFieldBackground;
        int statusTextVisibility;
        if (newsletterFlags != 0L) {
            boolean newsletterValue = ViewDataBinding.safeUnbox(newsletter);
            if (newsletterFlags != 0L) {
                if (newsletterValue) {
                    dirtyFlags |= 0x4000000L | 0x400000000L;
                } else {
                    dirtyFlags |= 0x2000000L | 0x200000000L;
                }
            }
            statusTextVisibility = newsletterValue ? View.GONE : View.VISIBLE;
            // The icon is loaded again on every rebind of this group, using nameField's context.
            if (newsletterValue) {
                nameFieldBackground = ContextDrawables.getDrawable(nameField.getContext(), DrawableIds.checkedIcon);
            } else {
                nameFieldBackground = ContextDrawables.getDrawable(nameField.getContext(), DrawableIds.uncheckedIcon);
            }
        } else {
            statusTextVisibility = 0;
            nameFieldBackground = null;
        }

        long isLoadingFlags = dirtyFlags & 0x4400L;
        Drawable emailFieldBackground;
        int subtitleTextVisibility;
        if (isLoadingFlags != 0L) {
            boolean isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            if (isLoadingFlags != 0L) {
                if (isLoadingValue) {
                    dirtyFlags |= 0x100000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x800000L;
                }
            }
            subtitleTextVisibility = isLoadingValue ? View.GONE : View.VISIBLE;
            if (isLoadingValue) {
                emailFieldBackground = ContextDrawables.getDrawable(emailField.getContext(), DrawableIds.checkedIcon);
            } else {
                emailFieldBackground = ContextDrawables.getDrawable(emailField.getContext(), DrawableIds.uncheckedIcon);
            }
        } else {
            subtitleTextVisibility = 0;
            emailFieldBackground = null;
        }

        long marketingAcceptedFlags = dirtyFlags & 0x5000L;
        int errorTextVisibility;
        int extraFieldTint;
        Drawable extraFieldBackground;
        if (marketingAcceptedFlags != 0L) {
            boolean marketingAcceptedValue = ViewDataBinding.safeUnbox(marketingAccepted);
            if (marketingAcceptedFlags != 0L) {
                if (marketingAcceptedValue) {
                    dirtyFlags |= 0x40000L | 0x10000000L | 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x8000000L | 0x20000000L;
                }
            }
            errorTextVisibility = marketingAcceptedValue ? View.GONE : View.VISIBLE;
            // Resolves the color through extraField's resources. BackgroundTint applies it in the
            // apply step, after the icon is set as background.
            extraFieldTint = ViewDataBinding.getColorFromResource(extraField,
                    marketingAcceptedValue ? ColorIds.colorChecked : ColorIds.colorUnchecked);
            extraFieldBackground = ContextDrawables.getDrawable(extraField.getContext(),
                    marketingAcceptedValue ? DrawableIds.checkedIcon : DrawableIds.uncheckedIcon);
        } else {
            extraFieldTint = 0;
            extraFieldBackground = null;
            errorTextVisibility = 0;
        }

        // This mask covers setPhoneModel's bit 0x2000 and the full-rebind bit.
        long modelFlags = dirtyFlags & 0x6000L;
        boolean rentedOwner;
        boolean selfOwner;
        boolean employerOwner;
        int ownerDetailsVisibility;
        if (modelFlags != 0L) {
            // Identity comparison works for enum constants. A null model matches none of them, so
            // all three check boxes end up unchecked and the containers VISIBLE.
            rentedOwner = model == VehicleOwnerType.RENTED;
            selfOwner = model == VehicleOwnerType.SELF;
            employerOwner = model == VehicleOwnerType.EMPLOYER;
            if (modelFlags != 0L) {
                dirtyFlags |= selfOwner ? 0x100000000L : 0x80000000L;
            }
            // Only SELF hides the containers. RENTED, EMPLOYER and null all show them.
            ownerDetailsVisibility = selfOwner ? View.GONE : View.VISIBLE;
        } else {
            selfOwner = false;
            ownerDetailsVisibility = 0;
            employerOwner = false;
            rentedOwner = false;
        }

        // Each block writes to views only when its mask meets the snapshot, using the values
        // computed above under that same mask.
        if ((dirtyFlags & 0x4010L) != 0) {
            this.submitButton.setVisibility(submitButtonVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            this.formContainer.setVisibility(ownerDetailsVisibility);
            // termsCheckBox tracks EMPLOYER, marketingCheckBox RENTED and rememberCheckBox SELF,
            // so at most one of the three is checked for any model.
            CheckBoxBinding.bindChecked(this.termsCheckBox, employerOwner);
            this.nameContainer.setVisibility(ownerDetailsVisibility);
            this.addressContainer.setVisibility(ownerDetailsVisibility);
            this.phoneContainer.setVisibility(ownerDetailsVisibility);
            CheckBoxBinding.bindChecked(this.marketingCheckBox, rentedOwner);
            CheckBoxBinding.bindChecked(this.rememberCheckBox, selfOwner);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            CardBindingAdapter.setBackground(this.emailField, emailFieldBackground);
            this.subtitleText.setVisibility(subtitleTextVisibility);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            CardBindingAdapter.setBackground(this.nameField, nameFieldBackground);
            this.statusText.setVisibility(statusTextVisibility);
        }
        // Only the full-rebind bit meets 0x4000. The letters-only filters therefore go onto
        // nameField and addressField after invalidateAll, including the constructor's call, and
        // never after a setter alone.
        if ((dirtyFlags & 0x4000L) != 0) {
            LetterOnlyFilter.applyLettersOnly(this.nameField, true);
            LetterOnlyFilter.applyLettersOnly(this.addressField, true);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            CardBindingAdapter.setBackground(this.addressField, addressFieldBackground);
            this.titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            CardBindingAdapter.setBackground(this.extraField, extraFieldBackground);
            BackgroundTint.tintBackground(this.extraField, extraFieldTint);
            this.errorText2.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            BindingAdapters.setText(this.statusText, password);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            BindingAdapters.setText(this.titleText, name);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            BindingAdapters.setText(this.subtitleText, address);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            BindingAdapters.setText(this.errorText2, hint);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.helperText2.setVisibility(helperTextVisibility);
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            BindingAdapters.setText(this.helperText2, email);
        }
        // bindCountryCode receives the value set through setEmail. bindPhoneNumber, below,
        // receives the value set through setCountryCode.
        if ((dirtyFlags & 0x4100L) != 0) {
            PhoneNumberRoundedBindingsKt.bindCountryCode(this.phoneField, phoneNumber);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            PhoneNumberRoundedBindingsKt.bindPhoneNumber(this.phoneField, countryCode);
        }
    }
}
