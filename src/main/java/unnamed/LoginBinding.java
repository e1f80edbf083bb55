/*
 * Typed view holder for the activity_login layout that exposes its phone, SMS code and captcha
 * inputs, count-down view, image, title and scroll container as final fields. The static bind and
 * inflate overloads all resolve through ViewDataBinding against R.layout.activity_login and cast
 * the result. The shorter overloads fill in DataBindingUtil's default component. Subclasses supply
 * setViewModel, while getViewModel only reads the protected field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.login.login.LoginViewModel;
import com.tallarex.szgt.view.CountDownTextView;

public abstract class LoginBinding extends ViewDataBinding {
    public final CountDownTextView countDownView;
    public final EditText etCaptcha;
    public final EditText etPhone;
    public final EditText etSmsCode;
    public final ImageView imageView;
    public final LinearLayout layoutCode;
    public final LinearLayout layoutPhone;
    public final NestedScrollView scrollView;
    public final TextView textTitle;
    /**
     * Never assigned in this class, so getViewModel returns null until a subclass stores a model
     * here.
     */
    protected LoginViewModel viewModel;

    /**
     * The views arrive in a different order from the field declarations, so each argument must be
     * matched to its parameter by position.
     */
    protected LoginBinding(Object bindingComponent, View view, int localFieldCount, TextView textTitle, LinearLayout layoutPhone, EditText etSmsCode, LinearLayout layoutCode, CountDownTextView countDownView, EditText etCaptcha, ImageView imageView, EditText etPhone, NestedScrollView scrollView) {
        super(bindingComponent, view, localFieldCount);
        this.textTitle = textTitle;
        this.layoutPhone = layoutPhone;
        this.etSmsCode = etSmsCode;
        this.layoutCode = layoutCode;
        this.countDownView = countDownView;
        this.etCaptcha = etCaptcha;
        this.imageView = imageView;
        this.etPhone = etPhone;
        this.scrollView = scrollView;
    }

    public static LoginBinding bind(View view) {
        // Delegates with the default component, so behaviour matches calling the deprecated
        // overload with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(View view, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for this layout is not a
        // LoginBinding.
        return (LoginBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, viewGroup, attachToRoot, bindingComponent);
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToRoot false inflates a detached root, so the caller must add
        // getRoot() to a view hierarchy itself.
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, null, false, bindingComponent);
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);

    public LoginViewModel getViewModel() {
        return this.viewModel;
    }
}
