/*
 * Binds a login screen layout to a LoginViewModel in both directions. Three
 * InverseBindingListeners copy what the user types in the phone, captcha and SMS code fields back
 * into the view model's ObservableFields. executeBindings writes those fields, the agreement state
 * and the click commands forward into the views. Each of the four observable fields is registered
 * in its own slot, and a change to one sets only its bit in mDirtyFlags, so the next pass redoes
 * only that field's work. Bit 0x10 (view model replaced) redoes every part except attaching the
 * text watchers, which only the full-rebind bit 0x20 does.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lihang.ShadowLayout;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.login.login.LoginViewModel;
import com.tallarex.szgt.view.CountDownTextView;

public class ActivityLoginBinding extends LoginBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to slots 8–12 of the mapped array, so the
     * constructor can hand them to the base class.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // writes the text of etSmsCode back into viewModel.smsCode
    private InverseBindingListener smsCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etSmsCode);
            // The view model is looked up when the text changes rather than captured, so the
            // listener keeps working after setViewModel swaps the view model, without being
            // attached again.
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            if (viewModel != null) {
                // This must pair with the forward binding, where etSmsCode is filled from
                // viewModel.smsCode.
                ObservableField<String> viewModelCode = viewModel.smsCode;
                if (viewModelCode != null) {
                    viewModelCode.set(textString);
                }
            }
        }
    };
    // writes the text of etCaptcha back into viewModel.captcha
    private InverseBindingListener captchaWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etCaptcha);
            // Same pattern as smsCodeWatcher. If the view model or its captcha field is null, the
            // typed text goes nowhere.
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            if (viewModel != null) {
                // This must pair with the forward binding, where etCaptcha is filled from
                // viewModel.captcha.
                ObservableField<String> viewModelImgCode = viewModel.captcha;
                if (viewModelImgCode != null) {
                    viewModelImgCode.set(textString);
                }
            }
        }
    };
    // writes the text of etPhone back into viewModel.phone
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPhone);
            // For example, typing a digit into etPhone sets viewModel.phone. The field then
            // reports a change, bit 8 is set, and the next pass writes the same text back, which
            // setText ignores.
            LoginViewModel viewModel = ActivityLoginBinding.this.viewModel;
            if (viewModel != null) {
                // This must pair with the forward binding, where etPhone is filled from
                // viewModel.phone.
                ObservableField<String> viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    viewModelPhone.set(textString);
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20, and every
     * mask in executeBindings includes that bit.
     */
    private long mDirtyFlags =-1L;
    private final FrameLayout rootLayout;
    /**
     * These views carry binding expressions but have no field in the base class. They are kept
     * here to receive click commands and the agreement icon.
     */
    private final TextView refreshCaptchaText;
    private final com.lihang.ShadowLayout loginButton;
    private final android.widget.ImageView agreeIcon;
    static {
        sViewsWithIds.put(R.id.layoutPhone, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.layoutCode, 10);
        sViewsWithIds.put(R.id.countDownView, 11);
        sViewsWithIds.put(R.id.textTitle, 12);
    }
    /**
     * 13 views in total: slots 0–7 are found by their binding tags, and slots 8–12 through
     * sViewsWithIds.
     */
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each handler sets only its own field's bit: captcha 1, smsCode 2, agreeChecked 4, phone 8. It
     * returns true so a rebind is scheduled. Other property ids are ignored.
     */
    private boolean onChangeViewModelImgCode(ObservableField<String> ViewModelImgCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAcceptAgreement(ObservableField<Boolean> ViewModelAcceptAgreement, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Holds the agreement icon chosen below. It is only assigned and only written to agreeIcon
        // when bit 0x4, 0x10 or 0x20 is set.
        android.graphics.drawable.Drawable viewModelAcceptAgreementIsTrueAgreeIconAndroidXAppCompatContentContextCompatGetDrawableAgreeIconGetContextR2DrawableCheckboxCheckedAgreeIconAndroidXAppCompatContentContextCompatGetDrawableAgreeIconGetContextR2DrawableCheckboxUnchecked = null;
        Command viewModelLoginCommand = null;
        Command viewModelToggleAgreeCommand = null;
        java.lang.String viewModelImgCode = null;
        java.lang.String viewModelPhone = null;
        java.lang.String viewModelCode = null;
        // Read once into a local, so the whole pass works on one view model even if setViewModel
        // replaces the field while it runs.
        LoginViewModel viewModel = this.viewModel;
        Command viewModelRefreshCaptchaCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImgCode1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode1 = null;
        java.lang.Boolean viewModelAcceptAgreementGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAcceptAgreement = null;
        boolean viewModelAcceptAgreementIsTrue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone1 = null;

        // 0x3f covers the four field bits plus 0x10 and 0x20. Bits 0x40 and 0x80 are only ever set
        // in the local copy inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The three commands are plain fields with no change notification, so they are
                // read only when the view model itself changed or on a full rebind.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.loginCommand
                    viewModelLoginCommand = viewModel.loginCommand;
                    // read viewModel.toggleAgreeCommand
                    viewModelToggleAgreeCommand = viewModel.toggleAgreeCommand;
                    // read viewModel.refreshCaptchaCommand
                    viewModelRefreshCaptchaCommand = viewModel.refreshCaptchaCommand;
                }
                // Each block tests its own bit plus 0x30. For example, 0x31 means captcha changed,
                // the viewModel was replaced, or a full rebind.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                                // read viewModel.captcha
                                viewModelImgCode1 = viewModel.captcha;
                    }

                    // Moves slot 0 onto the current captcha field, so a later set() on it reaches
                    // onChangeViewModelImgCode.
                    updateRegistration(0, viewModelImgCode1);


                    if (viewModelImgCode1 != null) {
                        // read viewModel.captcha.get()
                        viewModelImgCode = viewModelImgCode1.get();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                                // read viewModel.smsCode
                                viewModelCode1 = viewModel.smsCode;
                    }

                    // Same as slot 0 but for the SMS code field. When the view model is null this
                    // passes null, which releases the slot's earlier registration.
                    updateRegistration(1, viewModelCode1);


                    if (viewModelCode1 != null) {
                        // read viewModel.smsCode.get()
                        viewModelCode = viewModelCode1.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                                // read viewModel.agreeChecked
                                viewModelAcceptAgreement = viewModel.agreeChecked;
                    }

                    // Slot 2 follows the current agreeChecked field, so toggling it sets bit 4
                    // through onChangeViewModelAcceptAgreement.
                    updateRegistration(2, viewModelAcceptAgreement);


                    if (viewModelAcceptAgreement != null) {
                        // read viewModel.agreeChecked.get()
                        viewModelAcceptAgreementGet = viewModelAcceptAgreement.get();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.agreeChecked.get())
                    viewModelAcceptAgreementIsTrue = ViewDataBinding.safeUnbox(viewModelAcceptAgreementGet);
                    // safeUnbox turned a null Boolean into false, so a missing view model or an
                    // unset agreeChecked shows icon_agree_normal. The 0x80 or 0x40 bit records in
                    // the local copy which branch was taken.
                    if(viewModelAcceptAgreementIsTrue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }


                    // checked or unchecked agreement icon
                    viewModelAcceptAgreementIsTrueAgreeIconAndroidXAppCompatContentContextCompatGetDrawableAgreeIconGetContextR2DrawableCheckboxCheckedAgreeIconAndroidXAppCompatContentContextCompatGetDrawableAgreeIconGetContextR2DrawableCheckboxUnchecked = ((viewModelAcceptAgreementIsTrue) ? (AppCompatResources.getDrawable(agreeIcon.getContext(), R.drawable.icon_agree_check)) : (AppCompatResources.getDrawable(agreeIcon.getContext(), R.drawable.icon_agree_normal)));
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                                // read viewModel.phone
                                viewModelPhone1 = viewModel.phone;
                    }

                    // Slot 3 follows the current phone field, the same way as the other three
                    // slots.
                    updateRegistration(3, viewModelPhone1);


                    if (viewModelPhone1 != null) {
                        // read viewModel.phone.get()
                        viewModelPhone = viewModelPhone1.get();
                    }
                }
        }
        // Runs for an smsCode change, a new view model or a full rebind. viewModelCode is null
        // when the view model or its field is null, and that clears the field.
        if ((dirtyFlags & 0x32L) != 0) {

            // Typing in etSmsCode writes viewModel.smsCode, which sets bit 2 and leads back here.
            // TextViewBindingAdapter.setText leaves the view alone when the text is equal, so the
            // round trip stops.
            TextViewBindingAdapter.setText(this.etSmsCode, viewModelCode);
        }
        // Only bit 0x20 reaches here, so the watchers are attached after construction and after
        // each invalidateAll. Setting a watcher again replaces the earlier one on that view rather
        // than adding a second.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etSmsCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, smsCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etCaptcha, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, captchaWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneWatcher);
        }
        // For example, a captcha change sets 0x1. Since 0x1 & 0x31 is nonzero, etCaptcha is
        // refreshed, while 0x1 & 0x32, 0x34 and 0x38 are all zero, so the other fields are
        // untouched.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.etCaptcha, viewModelImgCode);
        }
        // Both imageView and refreshCaptchaText get the same refresh command. With a null view
        // model every command passed here is null.
        if ((dirtyFlags & 0x30L) != 0) {

            ClickBindingAdapter.onClickCommand(this.imageView, viewModelRefreshCaptchaCommand, false);
            ClickBindingAdapter.onClickCommand(this.refreshCaptchaText, viewModelRefreshCaptchaCommand, false);
            ClickBindingAdapter.onClickCommand(this.loginButton, viewModelLoginCommand, false);
            // The agree icon passes true as the third argument, where the other three calls pass
            // false.
            ClickBindingAdapter.onClickCommand(this.agreeIcon, viewModelToggleAgreeCommand, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        // For example, agreeChecked.set(true) sets 0x4; the block above picks icon_agree_check,
        // loaded with agreeIcon's own context, and this call shows it.
        if ((dirtyFlags & 0x34L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.agreeIcon, viewModelAcceptAgreementIsTrueAgreeIconAndroidXAppCompatContentContextCompatGetDrawableAgreeIconGetContextR2DrawableCheckboxCheckedAgreeIconAndroidXAppCompatContentContextCompatGetDrawableAgreeIconGetContextR2DrawableCheckboxUnchecked);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelPhone);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count here, as it holds no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: this one bit already matches every mask in executeBindings,
            // so leftover field bits would add nothing.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 captcha, 1 smsCode, 2 agreeChecked
        // and 3 phone. The casts rely on that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgCode((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelAcceptAgreement((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if the value passed for BR.viewModel is not a
            // LoginViewModel.
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void setViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 makes every field block re-read from the new view model and move its slot, and
            // makes the commands be reapplied. The text watchers are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots. The casts take the base-class views from the
        // mapped array by slot number, with slots 8–12 being the id-only views listed in
        // sViewsWithIds.
        super(bindingComponent, root, 4, (TextView) bindings[12], (LinearLayout) bindings[8], (EditText) bindings[5], (LinearLayout) bindings[10],
                (CountDownTextView) bindings[11], (EditText) bindings[2], (ImageView) bindings[3], (EditText) bindings[1],
                (NestedScrollView) bindings[9]);
        // Clears the binding tags that mapBindings used to find these views; setRootTag then marks
        // the root with this binding.
        this.etSmsCode.setTag(null);
        this.etCaptcha.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshCaptchaText = (TextView) bindings[4];
        this.refreshCaptchaText.setTag(null);
        this.loginButton = (ShadowLayout) bindings[6];
        this.loginButton.setTag(null);
        this.agreeIcon = (ImageView) bindings[7];
        this.agreeIcon.setTag(null);
        this.etPhone.setTag(null);
        setRootTag(root);
        // The first pass runs through every block, since 0x20 matches each mask.
        invalidateAll();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.captcha
        flag 1 (0x2L): viewModel.smsCode
        flag 2 (0x4L): viewModel.agreeChecked
        flag 3 (0x8L): viewModel.phone
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): agreement unchecked
        flag 7 (0x80L): agreement checked
    flag mapping end*/
}
