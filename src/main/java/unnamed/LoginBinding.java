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

/**
 * Base for the login screen binding. It only holds the views and the view model; a subclass
 * supplies setViewModel and the binding logic.
 */
public abstract class LoginBinding extends ViewDataBinding {
    public final CountDownTextView countDownView;
    public final EditText etCode;
    public final EditText etPassword;
    public final EditText etPhone;
    public final ImageView imageView;
    public final LinearLayout layoutCode;
    public final LinearLayout layoutPhone;
    public final NestedScrollView scrollView;
    public final TextView textTitle;
    protected LoginViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields, so callers must pass views in exactly
     * this sequence. Swapping two of the same type, such as the three EditTexts or two
     * LinearLayouts, compiles but wires the wrong view.
     */
    protected LoginBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, EditText editText, LinearLayout linearLayout2, CountDownTextView countDownTextView, EditText editText2, ImageView imageView, EditText editText3, NestedScrollView nestedScrollView) {
        super(obj, view, i);
        this.textTitle = textView;
        this.layoutPhone = linearLayout;
        this.etPhone = editText;
        this.layoutCode = linearLayout2;
        this.countDownView = countDownTextView;
        this.etCode = editText2;
        this.imageView = imageView;
        this.etPassword = editText3;
        this.scrollView = nestedScrollView;
    }

    public static LoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(View view, Object obj) {
        // bind and both inflate paths must pass the same constant; if one differs, the cast fails
        // or the result belongs to another layout.
        return (LoginBinding) ViewDataBinding.bind(obj, view, R.layout.activity_login);
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, viewGroup, z, obj);
    }

    public static LoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and no attach, the root's layout params are not resolved against any
        // container.
        return (LoginBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_login, null, false, obj);
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);

    public LoginViewModel getViewModel() {
        // Null until setViewModel has run.
        return this.viewModel;
    }
}
